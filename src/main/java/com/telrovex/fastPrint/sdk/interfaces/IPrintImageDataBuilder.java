package com.telrovex.fastPrint.sdk.interfaces;

import android.graphics.Bitmap;

import com.telrovex.fastPrint.sdk.image.PrintImageData;

/**
 * 生成打印图片数据的建造者（通过Bitmap生成打印的图片数据）
 */
public interface IPrintImageDataBuilder {
    /**
     * 生成打印图片数据
     * @param bitmap 打印的图片
     * @return 打印图片的数据
     */
    PrintImageData GenerateImageData(Bitmap bitmap);
}
