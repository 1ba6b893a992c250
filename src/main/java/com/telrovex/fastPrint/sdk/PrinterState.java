package com.telrovex.fastPrint.sdk;

//打印机状态
public enum PrinterState {
    //空闲状态，打印机除错误消息其他上报均代表Idle;打印机可以发送命令。
    Idle,
    //处于打印任务中，打印机不可以发送打印任务命令。
    Working,
    //故障状态，打印机可以发送命令或者查询状态。
    Fault;
}
