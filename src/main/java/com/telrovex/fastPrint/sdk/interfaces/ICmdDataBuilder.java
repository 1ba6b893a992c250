package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.fastPrint.sdk.image.DifferentRowInfo;
import com.telrovex.fastPrint.sdk.image.PrintImageData;

import java.io.IOException;
import java.util.List;

/**
 * CMD 数据建造器
 * 主要用于生成发往打印机的数据
 */
public interface ICmdDataBuilder {

    /**
     * 获取向打印机打印的命令数据
     * @param density 打印浓度
     * @param printImageData 打印的图片数据
     * @param speed 打印速度
     * @param isContinuousPrinting 是否连续打印
     * @return 打印机的命令数据
     */
    byte[] GetPrintCmdData(int density, PrintImageData printImageData, int speed, boolean isContinuousPrinting) throws IOException;

    /**
     * 生成不同行数据的CMD命令
     * @param density 打印浓度
     * @param differentRowInfos 不同行数据
     * @param speed 打印速度
     * @return CMD命令
     */
    byte[] GetChangPrintCmdData(int density, List<DifferentRowInfo> differentRowInfos, int speed) throws IOException;

}
