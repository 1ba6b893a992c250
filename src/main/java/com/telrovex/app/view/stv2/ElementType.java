package com.telrovex.app.view.stv2;

/**
 * Element type codes. The values are not in order (14, 15 and 16 are assigned out of sequence) and
 * must not be renumbered, because code compares them numerically, for example type <= 3.
 */
public interface ElementType {
    int TEXT = 1;          //文字
    int BAR_CODE = 2;      //条形码
    int QR_CODE = 3;       //二维码
    int IMAGE = 4;         //图曾
    int TABLE = 5;         //表格
    int LINE = 6;          //直线
    int SHAPE = 7;         //矩形
    int LOGO = 8;          //Logo
    int DATE = 9;          //时间
    int FRAME_IMAGE = 16;  //边框图片
    int TERMINAL = 14;  //终端
    int SYMBOL = 17;  //符号
    int SERIAL_NUMBER = 15;  //序号
    int BACKGROUND = 100;  //背景
}
