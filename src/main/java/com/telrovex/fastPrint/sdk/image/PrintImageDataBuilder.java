/*
 * Turns a Bitmap into packed one-bit rows for printing. Each pixel is reduced to a weighted gray
 * level and thresholded to black or white. Eight pixels are packed per byte, with the leftmost
 * pixel in the high bit. The row width in bytes is capped by the value given to the constructor,
 * and subclasses can change the black test by overriding IsBlackPoint.
 */
package com.telrovex.fastPrint.sdk.image;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.telrovex.fastPrint.sdk.interfaces.IPrintImageDataBuilder;

/**
 * 生成打印图片数据的建造者（灰度算法）
 */
public class PrintImageDataBuilder implements IPrintImageDataBuilder {

    /**
     * 允许的最大数据宽度（byte 为单位）
     */
    protected int _maxRowDataWidth;

    /**
     * 生成打印图片数据的建造者（灰度算法）
     * @param maxRowDataWidth 允许的最大数据宽度（以byte为单位）
     */
    public PrintImageDataBuilder(int maxRowDataWidth) {
        _maxRowDataWidth = maxRowDataWidth;
    }

    /**
     * 获取允许的最大数据宽度
     * @return 允许的最大数据宽度（以byte为单位）
     */
    public int getMaxRowDataWidth() {
        return _maxRowDataWidth;
    }

    protected int getPrintColorFlag() {
        return 0x96;
    }

    protected boolean IsBlackPoint(int color) {
        // 根据灰度判断该点是打印的黑点还是白点（灰度越小越黑，越大越白）
        int gray = toGray(color);
        // Pixels with a gray level up to 192 print black, so light grays still print.
        return gray <= 192;
    }

    public static int toGray(int color) {
        // 将像素转换为红绿蓝，再按权重计算灰度值（0~255）
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        // The weights sum to 65536, so shifting right by 16 gives a weighted mean from 0 to 255;
        // pure white gives 255.
        return ((r * 19661 + g * 38666 + b * 7209 >> 16) & 0xFF);
    }

    @Override
    public PrintImageData GenerateImageData(Bitmap bitmap){
        // 一行输出需要的byte数量 = 像素点的个数的1/8 = (宽度 / 8)
        int dataNum = (int) Math.ceil(bitmap.getWidth() / 8.0);
        // Example: a width of 100 gives 13 bytes; if the cap is smaller, pixels beyond cap × 8 are
        // dropped.
        dataNum = Math.min(dataNum, getMaxRowDataWidth());
        PrintImageData printData = new PrintImageData(dataNum, bitmap.getHeight());

        for (int y = 0; y < bitmap.getHeight(); y++) {
            // 当前行的byte集合
            byte[] data = printData.Data[y];
            // 遍历当前行的每个byte（每个byte包含8个点）
            for (int i = 0; i < data.length; i++) {
                // 初始值是0，（每个byte）8个像素全部为空
                int value = 0;
                for (int j = 0; j < 8; j++) {
                    // 当前点的X坐标
                    int x = i * 8 + j;
                    // Stops early in a last partial byte, leaving its low bits 0, which is white.
                    if (x >= bitmap.getWidth()) {
                        break;
                    }
                    if(IsBlackPoint(bitmap.getPixel(x, y))){
                        value += 1 << (7 - j);
                    }
                }
                // Values of 128 or more become negative bytes; ByteUtil.getPositiveValue maps them
                // back to 0 to 255.
                data[i] = (byte) value;
            }
        }
        return printData;
    }
}
