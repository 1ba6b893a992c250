/*
 * Turns a label bitmap into printer raster data and sends it to the shared PrinterInstance once
 * per copy. print optionally crops the bitmap by the print head offset, dithers it to black and
 * white with convertGreyImgByFloyd, and packs each row into bytes with bitmap2PrinterBytes. It
 * then sends the image followed by fixed command bytes that depend on paperType. The helpers are
 * bitmap or byte transforms; device output goes through PrinterInstance.getInstance().
 */
package com.telrovex.app.mht;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.utils.LogUtils;

@Deprecated
public class MHTOperator {

    private static final String TAG = "MHTOperator";

    @Deprecated
    public static void print(
            Bitmap mBitmap,
            int paperType,
            int qty,
            boolean isStop,
            ModelBase printHeadModel,
            Label labelShape
    ) {
        // Counts failed feed sends; at most three of them each lower qty by one.
        int retry = 0;
        for (int i = 0; i < qty; i++) {
            if (isStop) {
                break;
            }
            // Integer division: a 384-pixel-high bitmap gives 48 and still gets these bytes, while
            // 392 gives 49 and does not.
            if (paperType == 1 && (mBitmap.getHeight() / 8) <= 48) {
                byte[] btPrintInterval = {0x1a, 0x23};
                PrinterInstance.getInstance().sendBytesData(btPrintInterval, 20, 512);
            }

            float offsetHeight = 0;
            float offsetWidth = 0;
            if (printHeadModel != null) {
                offsetHeight = printHeadModel.getPrintHeadY() * 8;
                offsetWidth = printHeadModel.getPrintHeadX() * 8;
            }

            // 是否有元素超出去掉打印头偏移后的标签高度
            boolean needAllPrint = false;
            // Example: Height 30 and head Y 2 give 240 - 16 = 224; an element with height 230 and
            // top 2 gives 230 - 4 = 226, which exceeds it and turns on cropping.
            for (int j = 0; j < labelShape.elements.size(); j++) {
                if (labelShape.elements.get(j).height - labelShape.elements.get(j).top * 2 > labelShape.Height * 8 - offsetHeight) {
                    needAllPrint = true;
                }
            }

            LogUtils.i(TAG, "flag:" + needAllPrint + ",paperType:" + paperType);

            Bitmap newMBitmap = null;
            if (needAllPrint) {
                // The requested size removes the offset from both sides, so width and height each
                // shrink by twice the offset.
                newMBitmap = BitmapUtils.cropBitmap(mBitmap, (int) (mBitmap.getWidth() - offsetWidth * 2), (int) (mBitmap.getHeight() - offsetHeight * 2));
            } else {
                newMBitmap = mBitmap;
            }

            // Called with the bitmap's own size, so both scale factors are 1 and the result is a
            // same-sized copy.
            newMBitmap = resetBitmapSize(newMBitmap.getWidth(), newMBitmap.getHeight(), newMBitmap);
            Bitmap tempBitmap = convertGreyImgByFloyd(newMBitmap, 128);
            /**直接转成符合的byte[]打印数据*/
            byte[] mByte = bitmap2PrinterBytes(tempBitmap, 0);
            PrinterInstance.getInstance().sendBytesData(mByte, 0, mByte.length);

            try {
                // Blocks the calling thread for 500 ms per copy, so printing qty copies takes at
                // least qty × 0.5 s.
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }

            if (paperType == 1) {
                byte[] btZigzag = {0x1a, 0x22, 0x1a, 0x24};
                PrinterInstance.getInstance().sendBytesData(btZigzag, 20, 512);
            } else {
                PrinterInstance.getInstance().sendBytesData("\n\n\n".getBytes());
            }

            byte[] btFeed = {0x10, 0x04, 0x04};
            int btLength = PrinterInstance.getInstance().sendBytesData(btFeed, 500, 512);

            if (btLength < 0) {
                if (retry < 3) {
                    retry++;
                    qty--;
                }
            }

        }
    }

    /**
     * Scales bitmap by w/width and h/height through a Matrix and returns a new filtered bitmap;
     * for example, w 200 on a 400-pixel-wide bitmap halves its width.
     */
    private static Bitmap resetBitmapSize(float w, float h, Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        float scaleWidth = w / width;
        float scaleHeight = h / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bitmap;
    }

    private static void printfWrap(int n) {
        try {
            StringBuilder multiS = new StringBuilder();
            for (int i = 0; i < n; i++) {
                multiS.append(" \n");
            }
            PrinterInstance.getInstance().sendBytesData(multiS.toString().getBytes());
        } catch (Exception e) {
            LogUtils.i(TAG, "printfWrap e:" + e);
        }
    }

    /**
     * Error diffusion: grays first holds each pixel's weighted luminance, then each pixel becomes
     * white if above threshold or black otherwise, and the leftover error is added to neighbouring
     * grays.
     */
    private static Bitmap convertGreyImgByFloyd(Bitmap img, int threshold) {
        int width = img.getWidth();         //获取位图的宽
        int height = img.getHeight();       //获取位图的高

        int[] pixels = new int[width * height]; //通过位图的大小创建像素点数组

        img.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] grays = new int[width * height];
        for (int i = 0; i < height; i++) {
            for (int j = 0; j < width; j++) {

                int color = pixels[width * i + j];

                int red = ((color & 0x00FF0000) >> 16);
                int green = ((color & 0x0000FF00) >> 8);
                int blue = (color & 0x000000FF);
                //权值法求灰度：r*0.299+g*0.587+b*0.114==gray
                grays[width * i + j] = (int) (red * 0.299 + green * 0.587 + blue * 0.114);
            }
        }

        for (int row = 0; row < height; row++) {
            // Rows alternate direction, but in both directions the error goes to the pixel at col
            // + 1, the one below and the one below-right.
            if (row % 2 == 1) {  //奇数行，从右往左
                for (int col = width - 1; col >= 0; col--) {
                    int idx = row * width + col;
                    // 计算误差像素
                    int err = grays[idx];
                    // Example: gray 200 turns white with err -55, so the right and lower pixels
                    // each get 3 * -55 / 8 = -20 and the diagonal gets -13; gray 100 turns black
                    // and passes on +37, +37 and +25.
                    if (err > threshold) {
                        pixels[idx] = 0xFFFFFFFF;
                        err -= 255;
                    } else {
                        pixels[idx] = 0xFF000000;
                    }

                    // Weights 3/8, 3/8 and 1/4 sum to the whole error; edge pixels pass on only
                    // the parts whose targets exist, and the last pixel passes on none.
                    if (col < width - 1 && row < height - 1) {  // 非最后一列且非最后一行
                        grays[idx + 1] += 3 * err / 8;
                        grays[idx + width] += 3 * err / 8;
                        grays[(idx + 1) + width] += 1 * err / 4;
                    } else if (col == width - 1 && row < height - 1) { // 最后一列
                        grays[idx + width] += 3 * err / 8;
                    } else if (col < width - 1 && row == height - 1) {  // 最后一行
                        grays[idx + 1] += 3 * err / 8;
                    }
                }
            } else {   //偶数行，从左往右
                for (int col = 0; col < width; col++) {
                    int idx = row * width + col;
                    // 计算误差像素
                    int err = grays[idx];
                    if (err > threshold) {
                        pixels[idx] = 0xFFFFFFFF;
                        err -= 255;
                    } else {
                        pixels[idx] = 0xFF000000;
                    }

                    if (col < width - 1 && row < height - 1) {  // 非最后一列且非最后一行
                        grays[idx + 1] += 3 * err / 8;
                        grays[idx + width] += 3 * err / 8;
                        grays[(idx + 1) + width] += 1 * err / 4;
                    } else if (col == width - 1 && row < height - 1) { // 最后一列
                        grays[idx + width] += 3 * err / 8;
                    } else if (col < width - 1 && row == height - 1) {  // 最后一行
                        grays[idx + 1] += 3 * err / 8;
                    }
                }
            }
        }
        // RGB_565 has no alpha channel; only the black and white values written above end up in
        // the result.
        Bitmap mBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        mBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return mBitmap;
    }

    /**
     * Packs each row with the leftmost pixel in the high bit, using a 1 bit for gray of at most
     * 128; each row takes allWidth + 4 bytes, matching the size of data.
     */
    private static byte[] bitmap2PrinterBytes(Bitmap bmp, int printerWidth) {
        int width = bmp.getWidth();
        int height = bmp.getHeight();

        // Pixels past the last full group of 8 are dropped; a 385-pixel row gives 48 bytes, the
        // same as 384.
        int widthBytes = width / 8;
        int allWidth = widthBytes + printerWidth;
        byte[] data = new byte[(allWidth + 4) * height];
        int[] colorUnit = new int[8];

        byte[] lineData = new byte[widthBytes];
        int index = 0;
        for (int h = 0; h < height; h++) {
            for (int w = 0; w < widthBytes; w++) {
                int color = 0;
                for (int bit = 0; bit < 8; bit++) {
                    int mid = w * 8 + bit;
                    int clr = bmp.getPixel(mid, h);
                    // 灰度不大于128视为黑点
                    colorUnit[bit] = (int) (((clr & 0xFF0000) >> 16) * 0.299
                            + ((clr & 0xFF00) >> 8) * 0.587
                            + (clr & 0xFF) * 0.114) <= 128 ? 1 : 0;
                    // Recomputed after every bit, so the value left after bit 7 holds all eight;
                    // pixels 1,0,0,0,0,0,0,1 give 129.
                    color = colorUnit[0] * 128
                            + colorUnit[1] * 64
                            + colorUnit[2] * 32
                            + colorUnit[3] * 16
                            + colorUnit[4] * 8
                            + colorUnit[5] * 4
                            + colorUnit[6] * 2
                            + colorUnit[7];
                }
                lineData[w] = (byte) color;
            }

            // 每行: 0x16 行字节数 点阵数据 0x15 0x01
            if (h != 0)
                data[index++] = (byte) 0x16;
            else
                data[index++] = (byte) 0x16;
            // The count must stay at most 255 because the cast keeps only the low eight bits.
            data[index++] = (byte) allWidth;

            // printerWidth zero bytes pad the left of each row; print passes 0, so no padding is
            // added.
            for (int i = 0; i < printerWidth; i++) {
                data[index++] = (byte) 0x00;
            }

            for (int i = 0; i < widthBytes; i++) {
                data[index++] = lineData[i];
            }
            data[index++] = (byte) 0x15;
            data[index++] = (byte) 0x01;

        }
        return data;
    }
}
