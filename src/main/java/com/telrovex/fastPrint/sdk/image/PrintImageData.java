package com.telrovex.fastPrint.sdk.image;

/**
 * 打印图片的数据
 */
public class PrintImageData {
    public byte[][] Data;

    /**
     * 宽度（byte表示的宽度）
     */
    private int _width;
    /**
     * 高度
     */
    private int _height;

    /**
     * 打印图片的数据
     * @param width 宽度（byte表示的宽度）
     * @param height 高度
     */
    public PrintImageData(int width, int height) {
        // Each row holds width bytes, and each byte packs 8 horizontal pixels.
        Data = new byte[height][];
        for (int i = 0; i < height; i++) {
            Data[i] = new byte[width];
        }

        // Width is counted in bytes, not pixels, so a 384-pixel row has width 48.
        this._width = width;
        this._height = height;
    }

    /**
     * 获取宽度
     * @return 宽度（byte表示的宽度）
     */
    public int getWidth() {
        return _width;
    }
    /**
     * 获取高度
     * @return 高度
     */
    public int getHeight() {
        return _height;
    }
}
