/*
 * Turns Android bitmaps into black-and-white or grey images and scales, crops, rotates, joins,
 * saves and Base64-encodes them; it also renders views and label elements. The pixel converters
 * copy every ARGB value into an int array with getPixels, rewrite it in row-major order (index =
 * row * width + column), then write the array into a newly created bitmap. The error-diffusion
 * converters push each pixel's quantization error onto pixels not yet visited, so their scan order
 * is part of the result. DrawElement scales a Label's elements in place and draws them, adding a
 * flipped copy for mirrored elements. No state is kept between calls.
 */
package com.telrovex.app.uitls;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.os.Build;
import android.util.Base64;
import android.view.View;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.IndustryElement;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Holds no fields; every member except the private cropBitmap(Bitmap) is static.
 */
public class BitmapUtils {

    /**
     * Produces an inverted two-level image: dark pixels become opaque white and light pixels
     * opaque black.
     */
    public static Bitmap convertAntWhite(Bitmap grayBitmap) {
        int wide = grayBitmap.getWidth();
        int high = grayBitmap.getHeight();

        Bitmap binaryBitmap = null;

        int[] pixs = new int[wide * high];
        grayBitmap.getPixels(pixs, 0, wide, 0, 0, wide, high);

        for (int j = 0; j < high; j++) {
            for (int i = 0; i < wide; i++) {

                int index = j * wide + i;
                int col = pixs[index];

                int a = Color.alpha(col);
                // Weighted grey level; pure red (255, 0, 0) gives 255 * 0.3 = 76.
                int grey = (int) ((float) Color.red(col) * 0.3 + (float) Color.green(col) * 0.59 + (float) Color.blue(col) * 0.11);
                // In effect a pixel turns white when its grey is at most 192, unless it is fully
                // transparent black (alpha 0 and grey 0). Opaque black gives 255, opaque white
                // gives 0, and 0x00000000 gives 0.
                if ((a > 1 && grey == 0) || ((a != 0 || grey != 0) && grey <= 192)) {
                    grey = 255;
                } else {
                    grey = 0;
                }
                pixs[index] = Color.argb(255, grey, grey, grey);
            }
        }
        // Keeps createBitmap from receiving a zero size.
        if (wide <= 0)
            wide = 1;
        if (high <= 0)
            high = 1;

        // Only the levels 0 and 255 are written, and both fit the 4-bit channels of ARGB_4444.
        binaryBitmap = Bitmap.createBitmap(wide, high, Bitmap.Config.ARGB_4444);
        binaryBitmap.setPixels(pixs, 0, wide, 0, 0, wide, high);
        return binaryBitmap;
    }

    /**
     * Dithers to pure black and white. Only the red byte is read as the grey level, so the input
     * should already be grey, for example from toGrayscale.
     */
    public static Bitmap convertGreyImgByFloyd(Bitmap img) {
        int width = img.getWidth();
        int height = img.getHeight();

        int[] pixels = new int[width * height];

        img.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] gray = new int[width * height];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = j + width * i;
                // The mask and shift extract the red channel as 0..255.
                gray[index] = ((pixels[index] & 0x00FF0000) >> 16);
            }
        }

        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = j + width * i;
                // After diffusion, gray entries can fall outside 0..255; only the comparison with
                // 128 decides the colour.
                int error = gray[index];
                if (error >= 128) {
                    pixels[index] = Color.WHITE;
                    // A white pixel carries a negative error. For example, grey 200 gives -55, and
                    // its right neighbour then gets -55 * 3 / 8 = -20, because integer division
                    // truncates toward zero.
                    error -= 255;
                } else {
                    pixels[index] = Color.BLACK;
                }
                // spread the quantization error onto the neighbours not yet visited
                if (j < width - 1 && i < height - 1) {
                    // The weights 3/8, 3/8 and 1/4 sum to the whole error for interior pixels.
                    gray[index + 1] += error * 3 / 8;
                    gray[index + width] += error * 3 / 8;
                    gray[index + width + 1] += error / 4;
                } else if (j == width - 1 && i < height - 1) {
                    gray[index + width] += error * 3 / 8;
                } else if (j < width - 1 && i == height - 1) {
                    gray[index + 1] += error / 4;
                }
            }
        }
        Bitmap temp = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        temp.setPixels(pixels, 0, width, 0, 0, width, height);

        return temp;
    }

    /**
     * Thresholds each colour channel separately to 0 or 255 against thresh and mixes them with
     * 0.3/0.59/0.11 weights, keeping alpha. It then fits the result to the target size. With
     * thresh 128, pixel (200, 100, 50) keeps only red and gives grey 76.
     */
    public static Bitmap convertToBMW(Bitmap poBitmap, int targetWith, int targetHeight, int thresh) {
        int wide = poBitmap.getWidth();
        int high = poBitmap.getHeight();
        Bitmap bmp = null;

        int[] pixs = new int[wide * high];
        poBitmap.getPixels(pixs, 0, wide, 0, 0, wide, high);

        for (int j = 0; j < high; j++) {
            for (int i = 0; i < wide; i++) {

                int index = j * wide + i;
                int col = pixs[index];

                int a = Color.alpha(col);
                int red = Color.red(col);
                int green = Color.green(col);
                int blue = Color.blue(col);

                int ret = (int) ((float) (red > thresh ? 255 : 0) * 0.3 + (float) (green > thresh ? 255 : 0) * 0.59 + (float) (blue > thresh ? 255 : 0) * 0.11);
                // Writes the same grey into R, G and B under the pixel's original alpha.
                ret = (a << 24) | (ret << 16) | (ret << 8) | ret;
                pixs[index] = ret;
            }
        }

        if (wide <= 0)
            wide = 1;
        if (high <= 0)
            high = 1;

        bmp = Bitmap.createBitmap(wide, high, Bitmap.Config.ARGB_8888);

        bmp.setPixels(pixs, 0, wide, 0, 0, wide, high);

        // extractThumbnail scales and centre-crops to targetWith by targetHeight, so the aspect
        // ratio of the input is not kept.
        return ThumbnailUtils.extractThumbnail(bmp, targetWith, targetHeight);
    }


    /**
     * Floyd–Steinberg dithering on full colour. Each pixel becomes black or white by
     * getNearstColor, and its per-channel errors are spread right 7/16, below 5/16, below-left
     * 3/16 and below-right 1/16.
     */
    public static Bitmap convertGreyImgByDither(Bitmap bit) {
        int width = bit.getWidth();
        int height = bit.getHeight();
        int[] pixels = new int[width * height];
        bit.getPixels(pixels, 0, width, 0, 0, width, height);
        // Results go into a separate array so that pixels keeps holding the error-adjusted input
        // of pixels still to be visited.
        int[] box = new int[pixels.length];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int index = width * j + i;
                int pixel = pixels[index];
                int red = Color.red(pixel);
                int green = Color.green(pixel);
                int blue = Color.blue(pixel);
                boolean temp = getNearstColor(red, green, blue);
                if (temp) {
                    box[index] = Color.WHITE;

                    // After choosing white, the error per channel is the value minus 255, which is
                    // never positive.
                    red -= 255;
                    green -= 255;
                    blue -= 255;
                } else {
                    box[index] = Color.BLACK;
                }
                // index now points at the next pixel in row-major order; at the end of a row that
                // is the first pixel of the following row.
                index += 1;
                int indexDown = width * (j + 1) + i;
                int indexDownRight = indexDown + 1;
                int indexDownLeft = indexDown - 1;

                // The checks only compare against the array length, so on the last row the below,
                // below-left and below-right shares are skipped.
                if (index < pixels.length) {
                    pixels[index] = getPixel(pixels[index], 7f / 16f, red, green, blue);
                }
                if (indexDown < pixels.length) {
                    pixels[indexDown] = getPixel(pixels[indexDown], 5f / 16f, red, green, blue);
                }
                if (indexDownLeft < pixels.length) {
                    pixels[indexDownLeft] = getPixel(pixels[indexDownLeft], 3f / 16f, red, green, blue);
                }
                if (indexDownRight < pixels.length) {
                    pixels[indexDownRight] = getPixel(pixels[indexDownRight], 1f / 16f, red, green, blue);
                }
            }
        }
        Bitmap newBit = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        newBit.setPixels(box, 0, width, 0, 0, width, height);
        return newBit;
    }

    /**
     * Returns true when the colour is at least as close to white as to black by squared RGB
     * distance; a tie counts as white. Grey 128 gives 49152 against 48387 and returns true, while
     * grey 127 returns false.
     */
    public static boolean getNearstColor(int red, int green, int blue) {
        int temp1 = (int) (Math.pow(red, 2) + (int) Math.pow(green, 2) + (int) Math.pow(blue, 2));
        int temp2 = (int) (Math.pow((255 - red), 2) + (int) (Math.pow((255 - green), 2) + (int) Math.pow((255 - blue), 2)));
        return temp1 >= temp2;
    }

    /**
     * Adds val times the error to each channel, truncating toward zero, then clamps to 0..255 and
     * keeps the pixel's alpha. Red 100 with weight 7/16 and error -55 gets -24, giving 76.
     */
    public static int getPixel(int pixel, float val, int err1, int err2, int err3) {
        int r = Color.red(pixel);
        int g = Color.green(pixel);
        int b = Color.blue(pixel);
        int a = Color.alpha(pixel);
        r += (int) (err1 * val);
        g += (int) (err2 * val);
        b += (int) (err3 * val);

        r = clamp(r);
        g = clamp(g);
        b = clamp(b);
        return (a << 24) | (r << 16) | (g << 8) | (b << 0);
    }

    /**
     * Limits a channel value to the range 0..255.
     */
    private static int clamp(int a) {
        return a > 255 ? 255 : (a < 0 ? 0 : a);
    }

    /**
     * Converts to grey with 0.299/0.587/0.114 luma weights, keeping each pixel's alpha.
     */
    public static Bitmap toGrayscale(Bitmap bmpOriginal) {
        int width, height;
        height = bmpOriginal.getHeight();
        width = bmpOriginal.getWidth();

        int[] pixels = new int[width * height];

        bmpOriginal.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {
                int index = i * width + j;
                int col = pixels[index];

                int a = Color.alpha(col);
                int grey = (int) ((float) Color.red(col) * 0.299 + (float) Color.green(col) * 0.587 + (float) Color.blue(col) * 0.114);
                pixels[index] = (a << 24) | (grey << 16) | (grey << 8) | grey;
            }
        }

        if (width <= 0)
            width = 1;
        if (height <= 0)
            height = 1;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        // The thumbnail has the bitmap's own size, so it yields a bitmap of the same dimensions.
        return ThumbnailUtils.extractThumbnail(bitmap, width, height);
    }

    public static void saveBitmap(Bitmap bitmap, String fileName) {
    }

    /**
     * Writes the bitmap as PNG into the application's external files directory, replacing any file
     * of that name. Returns the file, or null if opening or writing it throws.
     */
    public static File saveBitmapFile(Bitmap bitmap, String fileName) {
        File file = new File(PrintApplication.getInstance().getExternalFilesDir(null) + "/" + fileName);
        if (file.exists()) {
            file.delete();
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect here.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
            LogUtils.i("bit", "保存成功");
            return file;
        } catch (FileNotFoundException e) {
            LogUtils.i("bit", "e:" + e);
            e.printStackTrace();
        } catch (IOException e) {
            LogUtils.i("bit", "e2:" + e);
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Measures the view with UNSPECIFIED specs so it takes its desired size, lays it out at the
     * origin, and returns the view's drawing cache.
     */
    public static Bitmap convertViewToBitmap(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());

        view.buildDrawingCache();
        return view.getDrawingCache();
    }

    /**
     * Draws the view at its current laid-out size; returns null when either dimension is 0.
     */
    public static Bitmap getBitmapFromView(View view) {
        Bitmap returnedBitmap = null;
        int width = view.getWidth(), height = view.getHeight();
        if (width > 0 && height > 0) {
            returnedBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(returnedBitmap);
            // Re-applies the view's current bounds before drawing.
            view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
            final Drawable bgDrawable = view.getBackground();
            // The background drawable, or white when there is none, is painted first so that
            // transparent parts of the view are not left empty.
            if (bgDrawable != null) {
                bgDrawable.draw(canvas);
            } else {
                canvas.drawColor(Color.WHITE);
            }
            view.draw(canvas);
        }
        return returnedBitmap;
    }

    /**
     * Same as the three-argument form without a backdrop bitmap.
     */
    public static Bitmap verticalMosaicPictures(Bitmap aBottom, Bitmap aTop) {
        return verticalMosaicPictures(aBottom, aTop, null);
    }

    /**
     * Places aTop under aBottom in one bitmap that has aBottom's width; aTop is scaled
     * proportionally to that width. If aBottom is 400 wide and aTop is 200x100, aTop becomes
     * 400x200 and the result is 400 by aBottom's height + 200.
     */
    public static Bitmap verticalMosaicPictures(Bitmap aBottom, Bitmap aTop, Bitmap baseBit) {
        Bitmap bitmap = null;
        int width = aBottom.getWidth();
        if (aTop.getWidth() != width) {
            int h = aTop.getHeight() * width / aTop.getWidth();
            Bitmap bmAn = resizeBitmap(aTop, width, h);
            bitmap = Bitmap.createBitmap(width, aBottom.getHeight() + h, Bitmap.Config.ARGB_8888);
            Canvas canvasLine = new Canvas(bitmap);
            // baseBit, when given, is stretched over the whole result and drawn first as a
            // backdrop.
            if (baseBit != null) {
                Bitmap bitmap1 = resizeBitmap(baseBit, bitmap.getWidth(), bitmap.getHeight());
                canvasLine.drawBitmap(bitmap1, 0, 0, null);
            }
            canvasLine.drawBitmap(aBottom, 0, 0, null);
            canvasLine.drawBitmap(bmAn, 0, aBottom.getHeight(), null);
        } else {
            bitmap = Bitmap.createBitmap(width, aBottom.getHeight() + aTop.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvasLine = new Canvas(bitmap);
            if (baseBit != null) {
                Bitmap bitmap1 = resizeBitmap(baseBit, bitmap.getWidth(), bitmap.getHeight());
                canvasLine.drawBitmap(bitmap1, 0, 0, null);
            }
            canvasLine.drawBitmap(aBottom, 0, 0, null);
            canvasLine.drawBitmap(aTop, 0, aBottom.getHeight(), null);
        }
        return bitmap;
    }

    public static Bitmap levelMosaicPictures(Bitmap aBottom, Bitmap aTop) {
        return levelMosaicPictures(aBottom, aTop, null);
    }

    /**
     * Places aTop to the right of aBottom at aBottom's height, scaling aTop proportionally; for
     * example, 100x50 against a height of 200 becomes 400x200. baseBit is handled as in the
     * vertical version.
     */
    public static Bitmap levelMosaicPictures(Bitmap aBottom, Bitmap aTop, Bitmap baseBit) {
        Bitmap bitmap = null;
        int height = aBottom.getHeight();
        if (aTop.getHeight() != height) {
            int w = aTop.getWidth() * height / aTop.getHeight();
            Bitmap bmAn = resizeBitmap(aTop, w, height);
            bitmap = Bitmap.createBitmap(aBottom.getWidth() + w, height, Bitmap.Config.ARGB_8888);
            Canvas canvasLine = new Canvas(bitmap);
            if (baseBit != null) {
                Bitmap bitmap1 = resizeBitmap(baseBit, bitmap.getWidth(), bitmap.getHeight());
                canvasLine.drawBitmap(bitmap1, 0, 0, null);
            }
            canvasLine.drawBitmap(aBottom, 0, 0, null);
            canvasLine.drawBitmap(bmAn, aBottom.getWidth(), 0, null);
        } else {
            bitmap = Bitmap.createBitmap(aBottom.getWidth() + aTop.getWidth(), height, Bitmap.Config.ARGB_8888);
            Canvas canvasLine = new Canvas(bitmap);
            if (baseBit != null) {
                Bitmap bitmap1 = resizeBitmap(baseBit, bitmap.getWidth(), bitmap.getHeight());
                canvasLine.drawBitmap(bitmap1, 0, 0, null);
            }
            canvasLine.drawBitmap(aBottom, 0, 0, null);
            canvasLine.drawBitmap(aTop, aBottom.getWidth(), 0, null);
        }
        return bitmap;
    }

    /**
     * Rotates about the centre. createBitmap with a matrix sizes the result to the rotated bounds,
     * so 90 degrees turns 300x100 into 100x300.
     */
    public static Bitmap rotatingPicture(Bitmap bitmap, int rotate) {
        Matrix matrix = new Matrix();
        matrix.setRotate(rotate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    /**
     * Keeps the leftmost width columns at full height; returns the input itself when width exceeds
     * the bitmap's width.
     */
    public static Bitmap cropBitmapX(Bitmap bitmap, int width) {
        if (width > bitmap.getWidth()) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int retX;
        if (w < h) {
            retX = w / 2;
        } else {
            retX = h / 2;
        }
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, width, h, null,
                false);
        return bmp;
    }

    /**
     * Keeps the top height rows at full width; returns the input itself when height exceeds the
     * bitmap's height.
     */
    public static Bitmap cropBitmapY(Bitmap bitmap, int height) {
        if (height > bitmap.getHeight()) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int retY;
        if (w < h) {
            retY = w / 2;
        } else {
            retY = h / 2;
        }
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, w, height, null,
                false);
        return bmp;
    }

    /**
     * Cuts a region that starts a third of the way across at the top edge. Its width is half the
     * shorter side and its height is that width divided by 1.2; for 600x400 this gives x 200 and a
     * 200x166 region.
     */
    private Bitmap cropBitmap(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int retX, retY;
        int nw, nh;
        int temp = (w < h ? w : h) / 2;
        retX = w / 3;
        retY = 0;
        nw = temp;
        nh = (int) (temp / 1.2);
        return Bitmap.createBitmap(bitmap, retX, retY, nw, nh, null, false);
    }

    /**
     * Crops a w by h region centred in the bitmap; 400x300 cropped to 200x100 starts at (100,
     * 100). createBitmap rejects regions larger than the source.
     */
    public static Bitmap cropBitmap(Bitmap bitmap, int w, int h) {
        int retX, retY;
        retX = (bitmap.getWidth() - w) / 2;
        retY = (bitmap.getHeight() - h) / 2;
        return Bitmap.createBitmap(bitmap, retX, retY, w, h, null, false);
    }

    /**
     * Stretches to w by h independently on each axis, so the aspect ratio changes when the ratios
     * differ.
     */
    public static Bitmap resizeBitmap(Bitmap bitmap, int w, int h) {
        float scaleWidth = (float) w / bitmap.getWidth();
        float scaleHeight = (float) h / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }

    /**
     * Scales by the given factors rather than to target sizes.
     */
    public static Bitmap resizeBitmap2(Bitmap bitmap, float scaleWidth, float scaleHeight) {
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizeBmp = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return resizeBmp;
    }


    /**
     * Fits inside the box keeping the aspect ratio by using the smaller factor. For 100x200 into
     * 300x300 the bitmap is taller than the box, so it scales by 1.5 to 150x300.
     */
    public static Bitmap scaleBitmap(Bitmap bitmap, int mBitmapMatrixWidth, int mBitmapMatrixHeight) {
        float bwRatio = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        float sdRatio = (float) mBitmapMatrixWidth / (float) mBitmapMatrixHeight;
        float scaleRatio = (float) mBitmapMatrixWidth / (float) bitmap.getWidth();
        float scale2 = (float) mBitmapMatrixHeight / (float) bitmap.getHeight();
        Matrix matrix = new Matrix();
        if (bwRatio < sdRatio) {
            matrix.postScale(scale2, scale2);
        } else {
            matrix.postScale(scaleRatio, scaleRatio);
        }
        Bitmap mTagImgBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return mTagImgBitmap;
    }

    /**
     * PNG and Base64 encoding after shrinking each side to a seventh; base64ToBitmapLabel scales
     * back by 7. Both sides need at least 7 pixels, or the scaled size is zero.
     */
    public static String bitmapToBase64Label(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                // Integer division drops remainders: 703x350 becomes 100x50 and comes back as
                // 700x350.
                Bitmap b = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() / 7, bitmap.getHeight() / 7, true);
                b.compress(Bitmap.CompressFormat.PNG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                // Base64.DEFAULT inserts line breaks into the output.
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Decodes and enlarges by 7 on each side, reversing bitmapToBase64Label up to the dropped
     * remainders.
     */
    public static Bitmap base64ToBitmapLabel(String base64Data) {
        byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
        Bitmap o1 = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        return Bitmap.createScaledBitmap(o1, o1.getWidth() * 7, o1.getHeight() * 7, true);
    }

    /**
     * Encodes as JPEG at quality 100. While the data is over 100 KB, it re-encodes at 90, 80 and
     * down to 10, then returns the last attempt even if that is still larger.
     */
    public static ByteArrayOutputStream compressIo(Bitmap bitmap) {

        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        int options = 90;
        // The kilobyte count is truncated, so up to 103423 bytes still passes as 100.
        while (baos.toByteArray().length / 1024 > 100 && options >= 10) {
            baos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, options, baos);
            options -= 10;
        }
        return baos;
    }

    /**
     * Full-size PNG encoded as Base64; returns null for a null bitmap.
     */
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream baos = null;
        try {
            if (bitmap != null) {
                baos = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);

                baos.flush();
                baos.close();

                byte[] bitmapBytes = baos.toByteArray();
                result = Base64.encodeToString(bitmapBytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (baos != null) {
                    baos.flush();
                    baos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Returns a blank transparent 20x20 bitmap when decoding throws, for example on invalid
     * Base64. decodeByteArray itself returns null for bytes it cannot decode.
     */
    public static Bitmap base64ToBitmap(String base64Data) {
        try {
            byte[] bytes = Base64.decode(base64Data, Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888);
    }


    /**
     * Like resizeBitmap but takes float target sizes.
     */
    public static Bitmap scaleMatrix(Bitmap bitmap, float dstWidth, float dstHeight) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = dstWidth / width;
        float scaleHeight = dstHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
    }

    /**
     * Measures the view to exactly width by height and lays it out at the origin so it can be
     * drawn off-screen.
     */
    public static void layoutView(View v, int width, int height) {
        v.layout(0, 0, width, height);
        int measuredWidth = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
        int measuredHeight = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
        v.measure(measuredWidth, measuredHeight);
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
    }

    /**
     * Copies the drawing cache before disabling it, so the returned bitmap does not depend on the
     * view's cache. Returns null, leaving caching enabled, when no cache was produced.
     */
    public static Bitmap getCacheBitmapFromView(View view) {
        final boolean drawingCacheEnabled = true;
        view.setDrawingCacheEnabled(drawingCacheEnabled);
        view.buildDrawingCache(drawingCacheEnabled);
        final Bitmap drawingCache = view.getDrawingCache();
        Bitmap bitmap = null;
        if (drawingCache != null) {
            bitmap = Bitmap.createBitmap(drawingCache);
            view.setDrawingCacheEnabled(false);
        }
        return bitmap;
    }

    /**
     * Byte size by platform level: the allocation size on KitKat and later, which can exceed the
     * bytes in use, then getByteCount, and otherwise row bytes times height.
     */
    public static int getBitmapSize(Bitmap bit) {
        int result;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = bit.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            result = bit.getByteCount();
        } else {
            result = bit.getRowBytes() * bit.getHeight();
        }
        return result;
    }

    /**
     * Draws the bitmap over opaque white with the same config, so transparent areas become white.
     */
    public static Bitmap setWhiteBackground(Bitmap bitmap) {
        Integer color = Color.WHITE;
        Paint paint = new Paint();
        Bitmap bmp = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(color);
        canvas.drawBitmap(bitmap, 0, 0, paint);
        return bmp;
    }

    /**
     * Returns a mutable ARGB_8888 copy in which every pixel exactly equal to oldColor, alpha
     * included, becomes newColor.
     */
    public static Bitmap convertBitmap(Bitmap slice, int oldColor, int newColor) {
        Bitmap op = slice.copy(Bitmap.Config.ARGB_8888, true);
        final int width = op.getWidth();
        final int height = op.getHeight();
        int[] pixs = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int color = op.getPixel(x, y);
                if (color == oldColor) {
                    op.setPixel(x, y, newColor);
                }
            }
        }
        return op;
    }


    /**
     * Draws each element of the label. The scale is multiplied into the element's own fields, so a
     * second call on the same label scales them again. Each element is cast to IndustryElement.
     */
    public static void DrawElement(Canvas canvas, Label label, float renderScale, boolean isScan) {
        for (int i = 0; i < label.elements.size(); i++) {
            IndustryElement element = (IndustryElement) label.elements.get(i);
            element.setRenderScale(renderScale);
            element.textCellSpace *= renderScale;
            element.left *= renderScale;
            element.top *= renderScale;
            element.width *= renderScale;
            element.height *= renderScale;
            // The font size comes from the table entry at the absolute fontIndex, so indexes -2
            // and 2 share an entry, times 8, label.scale and renderScale.
            element.fontSize = Global.fontSize[Math.abs(element.fontIndex)] * 8.0F * label.scale * renderScale;

            // A flipped copy is drawn only when mirrorLabelType is neither 1 nor 2.
            if (element.isMirror && label.mirrorLabelType != 1 && label.mirrorLabelType != 2) {
                try {
                    // A clone is drawn so the original keeps its own position and rate for the
                    // normal pass below.
                    Element temp = element.clone();
                    temp.isShow = false;
                    // Reflects the box through the centre of the Width*8 by Height*8 area. With a
                    // width of 50 the area is 400 wide, so left 20 and width 100 give left 280.
                    temp.left = label.Width * 8.0F - element.width - element.left;
                    temp.top = label.Height * 8.0F - element.height - element.top;

                    // For cable labels the mirrored copy is shifted by tailLengthDouble * 8: down
                    // for direction 1, up for 2, right for 3 and left for 4.
                    if (label.isCableLabelInt == 1) {
                        if (label.tailDirectionInt == 1) {
                            temp.top = (label.Height * 8.0F - element.height - element.top) + (float) label.tailLengthDouble * 8.0F;
                        } else if (label.tailDirectionInt == 2) {
                            temp.top = (label.Height * 8.0F - element.height - element.top) - (float) label.tailLengthDouble * 8.0F;
                        } else if (label.tailDirectionInt == 3) {
                            temp.left = (label.Width * 8.0F - element.width - element.left) + (float) label.tailLengthDouble * 8.0F;
                        } else if (label.tailDirectionInt == 4) {
                            temp.left = (label.Width * 8.0F - element.width - element.left) - (float) label.tailLengthDouble * 8.0F;
                        }
                    }
                    // The rate values 0, 90, 180 and 270 map to the value 180 apart; any other
                    // value keeps the clone's own.
                    if (element.rate == 0) {
                        temp.rate = 180;
                    } else if (element.rate == 90) {
                        temp.rate = 270;
                    } else if (element.rate == 180) {
                        temp.rate = 0;
                    } else if (element.rate == 270) {
                        temp.rate = 90;
                    }
                    temp.fontSize = element.fontSize;
                    temp.init();
                    if (temp.type == 4) {
                        temp.draw(canvas,isScan);
                    } else {
                        temp.draw(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // Rounds the scaled box up to whole pixels, for example 12.2 to 13.
            element.left = (float) Math.ceil((double) element.left);
            element.top = (float) Math.ceil((double) element.top);
            element.width = (float) Math.ceil((double) element.width);
            element.height = (float) Math.ceil((double) element.height);

            // Only elements with isPrinter equal to 1 are drawn. Type 1 elements are cast to
            // TextIndustryElement and fit their text to the width instead of calling init.
            if (1 == element.isPrinter) {
                element.isShow = false;
                if (element.type == 1) {
                    ((TextIndustryElement) element).adjustTextSizeByWidth();
                } else {
                    element.init();
                }
                element.rate(element.rate);
                // Type 4 elements receive the scan flag.
                if (element.type == 4) {
                    if (!isScan) {
                        element.draw(canvas,false);
                    } else {
                        element.draw(canvas,true);
                    }
                } else {
                    element.draw(canvas);
                }
            }
        }
    }

}
