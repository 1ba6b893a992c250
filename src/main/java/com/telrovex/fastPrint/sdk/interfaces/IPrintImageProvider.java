package com.telrovex.fastPrint.sdk.interfaces;

import android.graphics.Bitmap;

/**
 * 打印图片提供者
 */
public interface IPrintImageProvider {
    /**
     * 获取打印图片
     * @param pageNumber 页号
     * @return 打印的图片
     */
    Bitmap GenerateBitmap(int pageNumber);
}
