/*
 * Sends the label image held in mBitmap to a printer as framed raster rows. sendPrintData looks up
 * the printer model saved under the stored Bluetooth name and uses its print-head offsets. It
 * crops the image by those offsets when any element of _lb exceeds the printable height. It then
 * passes the image through resetBitmapSize and convertGreyImgByFloyd, packs the rows with
 * bitmap2PrinterBytes, and sends them. Extra output sent before and after the image depends on
 * _lb.printInfo.PageType.
 */
package com.telrovex.app.printer;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

public class Printer5800 extends BaseIndustryPrinter {

    @Override
    protected void sendPrintData() {
        ModelBase modelBase = StaticVariable.getModelByBluetoothName(SharePreUtil.getBluetoothName());
        int paperType = _lb.printInfo.PageType;

        // The leading extra output is sent only for paper type 1 and short images: a
        // 384-pixel-tall bitmap gives 384 / 8 = 48, which still qualifies.
        if (paperType == 1 && mBitmap.getHeight() / 8 <= 48) {
            sendBytesData(new byte[]{}, 20, 512);
        }
        float headX = 0;
        float headY = 0;
        // Without a model match both offsets stay 0, so no element can be cropped away by them.
        // The offsets are multiplied by 8 so they are in pixels, like _lb.Height * 8.
        if (modelBase != null) {
            headY = modelBase.getPrintHeadY() * 8;
            headX = modelBase.getPrintHeadX() * 8;
        }
        int isHeightOver = 0;
        Bitmap bitmap1 = mBitmap;
        // The loop never breaks, so a single element over the limit is enough to set the flag.
        for (int i = 0; i < _lb.elements.size(); i++) {
            float elementHeight = _lb.elements.get(i).height - 2 * _lb.elements.get(i).top;
            //crop the print head margins when an element is taller than the printable height
            if (elementHeight > _lb.Height * 8 - headY) {
                isHeightOver = 1;
            }

        }
        LogUtils.i("paperType:" + paperType);

        if (isHeightOver == 1)
            bitmap1 = BitmapUtils.cropBitmap(mBitmap, (int) (mBitmap.getWidth() - 2 * headX), (int) (mBitmap.getHeight() - 2 * headY));
        // The target size equals the bitmap's own size, so the scale is 1 on both axes. The result
        // is a same-size image that is then dithered at threshold 128.
        Bitmap bitmap = convertGreyImgByFloyd(resetBitmapSize(bitmap1.getWidth(), bitmap1.getHeight(), bitmap1), 128);

        // A left value of 0 adds no padding bytes before each row.
        byte[] bMapArr = bitmap2PrinterBytes(bitmap, 0);
        sendBytesData(bMapArr, 0, bMapArr.length);
        try {
            // An interruption is only printed, and the trailing output is still sent.
            Thread.sleep(1550);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        if (paperType == 1) {
            sendBytesData(new byte[]{}, 20, 512);
        } else {
            // Paper other than type 1 ends with three newline bytes, encoded with the platform
            // default charset.
            sendBytesData("\n\n\n".getBytes());
        }
        sendBytesData(new byte[]{}, 500, 512);
    }


    /**
     * The scale factors are the requested size divided by the current size, and the filter flag is
     * set for the resample.
     */
    private Bitmap resetBitmapSize(float newWidth, float newHeight, Bitmap bitmap) {
        int imgWidth = bitmap.getWidth();
        int imgHeight = bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale((newWidth / imgWidth), newHeight / imgHeight);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                bitmap.getHeight(), matrix, true);
    }


    /**
     * By use of Floyd-Steinberg dithering algorithm to handle Bitmap.
     * The algorithm scans the rows from top to bottom, alternating the direction on each row.
     * Volume reception and distribution of errors.
     *
     * @param bitmap Bitmap pending.
     * @param t      Threshold.
     * @return Handled Bitmap.
     */
    private Bitmap convertGreyImgByFloyd(Bitmap bitmap, int t) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] imgRgbData = new int[width * height];
        bitmap.getPixels(imgRgbData, 0, width, 0, 0, width, height);

        int[] imgGreyData = new int[imgRgbData.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int r = (imgRgbData[index] & 0x00ff0000) >> 16;
                int g = (imgRgbData[index] & 0x0000ff00) >> 8;
                int b = imgRgbData[index] & 0x000000ff;
                // Each pixel's grey value is built with the 0.299, 0.587 and 0.114 weights, and
                // alpha is ignored.
                imgGreyData[index] = (int) (r * 0.299 + g * 0.587 + b * 0.114);
            }
        }

        for (int y = 0; y < height; y++) {
            if (y % 2 == 1) {
                for (int x = width - 1; x >= 0; x--) {
                    int index = y * width + x;
                    int v = imgGreyData[index];
                    // Above the threshold the pixel turns white and carries a negative error. For
                    // example, 200 becomes white with error -55, and its right neighbour gets -55
                    // * 3 / 8, which is -20 after integer truncation.
                    if (v > t) {
                        imgRgbData[index] = 0xffffffff;
                        v = v - 255;
                    } else
                        imgRgbData[index] = 0xff000000;
                    // Error is split 3/8 right, 3/8 below and 1/4 below-right. The last column
                    // only feeds downward, the last row only feeds rightward, and the bottom-right
                    // pixel's error is dropped.
                    if (x < width - 1 && y < height - 1) {
                        imgGreyData[index + 1] += v * 3 / 8;
                        imgGreyData[(y + 1) * width + x] += v * 3 / 8;
                        imgGreyData[(y + 1) * width + x + 1] += v / 4;
                    } else if (x == width - 1 && y < height - 1) {
                        imgGreyData[(y + 1) * width + x] += v * 3 / 8;
                    } else if (x < width - 1 && y == height - 1) {
                        imgGreyData[index + 1] += v * 3 / 8;
                    }
                }
            } else {
                for (int x = 0; x < width; x++) {
                    int index = y * width + x;
                    int v = imgGreyData[index];
                    if (v > t) {
                        imgRgbData[index] = 0xffffffff;
                        v = v - 255;
                    } else
                        imgRgbData[index] = 0xff000000;
                    if (x < width - 1 && y < height - 1) {
                        imgGreyData[index + 1] += v * 3 / 8;
                        imgGreyData[(y + 1) * width + x] += v * 3 / 8;
                        imgGreyData[(y + 1) * width + x + 1] += v / 4;
                    } else if (x == width - 1 && y < height - 1) {
                        imgGreyData[(y + 1) * width + x] += v * 3 / 8;
                    } else if (x < width - 1 && y == height - 1) {
                        imgGreyData[index + 1] += v * 3 / 8;
                    }
                }
            }
        }

        // The pure black and white pixels are written into a new RGB_565 bitmap, replacing the
        // parameter reference.
        bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        bitmap.setPixels(imgRgbData, 0, width, 0, 0, width, height);

        return bitmap;
    }


    /**
     * Convert Bitmap to printer line data.
     * Each row is sent as 0x16, the row length, the row bits, then 0x15 0x01.
     *
     * @param sourceBitmap source image.
     * @param left         Number of zero bytes put before the bits of each row.
     * @return bits from image.
     */
    private byte[] bitmap2PrinterBytes(Bitmap sourceBitmap, int left) {

        int width = sourceBitmap.getWidth();
        int height = sourceBitmap.getHeight();
        int desWidth = width / 8 + left;
        // Each row takes desWidth data bytes plus 4 framing bytes. For example, width 384 with
        // left 0 gives 48 + 4 = 52 bytes per row.
        int bitsNill = desWidth * height + 4 * height;
        byte[] bits = new byte[bitsNill];

        int pos = 0;
        byte mbyte = 0;
        int[] temp = new int[8];
        byte[] bm = new byte[width / 8];
        for (int i = 0; i < height; i++) {
            // Only width / 8 whole bytes are read, so any leftover columns when the width is not a
            // multiple of 8 are skipped.
            for (int j = 0; j < width / 8; j++) {
                for (int n = 0; n < 8; n++) {
                    int color = sourceBitmap.getPixel(j * 8 + n, i);
                    // A pixel whose grey value is 128 or less becomes a 1 bit, that is, a printed
                    // dot.
                    temp[n] = (int) (((color & 0x00ff0000) >> 16) * 0.299 + ((color & 0x0000ff00) >> 8) * 0.587 + (color & 0x000000ff) * 0.114) <= 128 ? 1 : 0;
                }
                // The first pixel of each group of eight becomes the most significant bit.
                mbyte = (byte) (temp[0] * 128 + temp[1] * 64 + temp[2] * 32 + temp[3] * 16 + temp[4] * 8 + temp[5] * 4 + temp[6] * 2 + temp[7]);
                bm[j] = mbyte;
            }
            // Both branches write 0x16 at pos, since pos is still 0 on the first row.
            if (i != 0) {
                bits[pos] = 0x16;
                pos++;
            } else {
                bits[0] = 0x16;
                pos++;
            }
            bits[pos] = (byte) desWidth;
            pos++;
            for (int k = 0; k < left; k++) {
                bits[pos] = 0x00;
                pos++;
            }
            for (byte mBm : bm) {
                bits[pos] = mBm;
                pos++;
            }
            bits[pos] = 0x15;
            pos++;
            bits[pos] = 0x01;
            pos++;
        }
        return bits;
    }
}
