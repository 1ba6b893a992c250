package com.telrovex.fastPrint.sdk.interfaces;

import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataPack;

/**
 * 数据包句柄
 */
public interface IDataPackHandler {
    /**
     * 当收到一个完整的命令数据时执行
     * @param cmdDataPack CMD命令数据
     */
    void OnDataPackCallback(PutyCmdDataPack cmdDataPack);
}
