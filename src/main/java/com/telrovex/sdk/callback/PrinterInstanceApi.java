/*
 * Declares the printer contract: Bluetooth scanning, connecting and sending raw bytes, label
 * printing through methods grouped by Esc, Tspl and Cpcl name suffixes, and status reads that come
 * back as byte arrays. Discovery reports through DeviceFoundImp and connection events through
 * registered PutySppCallbacksImp objects. Many label-print methods report through an
 * OnPrintStatusListener, and file transfer reports through OnFirmwareUpgrade. The interface fixes
 * no call order, so sequencing is left to implementations.
 */
package com.telrovex.sdk.callback;

import android.graphics.Bitmap;

import com.telrovex.sdk.CustomBluetoothDevice;
import com.telrovex.sdk.utils.PAlign;

public interface PrinterInstanceApi {

    /**
     * 查询版本号
     *
     * @return 版本号
     */
    String getQueryVersionEsc();

    /**
     * 设置关机时间
     *
     * @param min 单位min
     */
    void setShutdownTime(int min);

    /**
     * 开启当前打印机的搜索功能
     */
    void startScan();

    /**
     * 停止当前打印机的搜索功能
     */
    void stopScan();

    /**
     * 进入固件升级模式
     */
    int enterUpdateMode();

    /**
     * 是否支持固件升级
     */
    boolean isSupportUpgrade();

    /**
     * 发送数据到蓝牙通道
     *
     * @param bytes 要发送的数据
     */
    int sendBytesData(byte[] bytes);

    /**
     * 发送数据到蓝牙通道
     *
     * @param bytes 要发送的数据
     */
    int sendBytesData(byte[] bytes, int timeout, int streamDelay);

    /**
     * 设置要连接的蓝牙设备
     *
     * @param selectedDevice 蓝牙设备
     */
    void setBluetoothDevice(CustomBluetoothDevice selectedDevice);

    /**
     * Registration takes a PutySppCallbacksImp. Its sppConnected and sppDisconnected have no
     * default and must be implemented, while sendPacketProgress and packetReceived default to
     * empty bodies. Removal takes the same object type.
     */
    void addPutySppCallbacksImp(PutySppCallbacksImp putySppCallbacksImp);

    void removePutySppCallbacksImp(PutySppCallbacksImp putySppCallbacksImp);

    /**
     * 设置打印机扫描到设备的回调，回调里返回设备信息
     */
    void setDeviceFoundImp(DeviceFoundImp sppDeviceBeenFound);

    /**
     * 释放资源
     */
    void release();

    /**
     * 连接设备蓝牙
     *
     * @param macAddress 设备的蓝牙地址
     */
    void connect(String macAddress);

    /**
     * 连接设备蓝牙
     *
     * @param macAddress 设备的蓝牙地址
     */
    void connect(String macAddress, boolean noTest);

    /**
     * 关闭设备连接
     */
    void closeConnection();

    /**
     * Takes separate read and write frequencies and returns an int, as the sendBytesData overloads
     * do.
     */
    int setReadWriteFrequency(int readFrequency, int writeFrequency);


    boolean isConnected();

    boolean isSendData();

    /**
     * Unlike most label methods, this one takes no OnPrintStatusListener. It passes width and
     * labelHeight explicitly beside the bitmap, along with sticker_number, accelerationRate and
     * density.
     */
    void printLabelPT80(Bitmap labelBackgroundImage, int width, int labelHeight, int sticker_number, int accelerationRate, int density);

    void printLabelT32Esc(Bitmap bitmap, boolean hasInput, boolean cut, boolean needTimes, int pagings, int labelHeight, int copies);

    void printLabelT3280Esc(Bitmap bitmap, boolean cutting, boolean reverse, boolean hasInput, int paper, int labelHeight, int copies);

    void printLabelT6000ACEsc(Bitmap bitmap, int lineDirection, int pageDirection, int labelHeight);

    /**
     * @param bitmap           bitmap
     * @param horizontalOffset horizontalOffset 水平偏移
     * @param verticalOffset   verticalOffset 垂直偏移
     * @param dotInterval      dotInterval 点距
     * @param labelHeight      labelHeight 标签高度
     * @param copies           copies 打印份数
     */
    void printLabelEsc2026New(Bitmap bitmap, int horizontalOffset, int verticalOffset, int dotInterval, int labelHeight, int copies, OnPrintStatusListener listener);

    /**
     * The two overloads share every parameter; the second adds a leading String command before the
     * bitmap.
     */
    void printLabelEsc(Bitmap bitmap, int horizontalDisplacement, int verticalDisplacement, int dotSpacing, int labelHeight, int copies, OnPrintStatusListener listener);

    void printLabelEsc(String command, Bitmap bitmap, int horizontalDisplacement, int verticalDisplacement, int dotSpacing, int labelHeight, int copies, OnPrintStatusListener listener);

    void printLabelPT801Tspl(Bitmap bitmap, int horizontalDisplacement, int verticalDisplacement, int dotSpacing, int labelHeight, int copies, OnPrintStatusListener listener);

    void printLabelPT2026Esc(Bitmap bitmap, int direction, int oolour, int dotSpacing, int labelHeight, int copies, OnPrintStatusListener listener);

    /**
     * printLabelT320ProEsc and printLabelOP380Cpcl take only a bitmap, orientation-style ints and
     * labelHeight, with no copies count or listener.
     */
    void printLabelT320ProEsc(Bitmap bitmap, int stickerDirection, int dotSpacing, int labelHeight);

    void printLabelOP380Cpcl(Bitmap bitmap, int direction, int labelHeight);

    /**
     * 打印标签（Q1用这个打印）
     */
    void printLabelQ1Esc(Bitmap bitmap, int direction, int deviation, int paper, int width, int density, int labelHeight, int copies, OnPrintStatusListener listener);

    /**
     * 打印标签（PT210用这个打印）
     */
    void printLabelPT210Esc(Bitmap bitmap, int direction, int deviation, int paper, int width, int density, int labelHeight, int copies, OnPrintStatusListener listener);

    /**
     * 打印标签（PT210-XIN用这个打印）
     */
    void printLabelPT210EscXin(Bitmap bitmap, int direction, int deviation, int paper, int width, int density, int labelHeight, int copies, OnPrintStatusListener listener);

    /**
     * 打印标签（PT2026用这个打印）
     */
    void printLabelPT2026EscNew(Bitmap bitmap, int direction, int deviation, int paper, int width, int labelHeight, int copies, OnPrintStatusListener listener);

    /**
     * The String-command overload takes an int named oolour where the first overload takes
     * fontSize; all other parameters line up.
     */
    void printLabelNewEsc(Bitmap bitmap, int direction, int fontSize, int deviation, int labelWidth, int labelHeight, int copies, OnPrintStatusListener listener);

    void printLabelNewEsc(String command, Bitmap bitmap, int direction, int oolour, int deviation, int labelWidth, int labelHeight, int copies, OnPrintStatusListener listener);

    /**
     * Both the 60DC and 68DC variants take two bitmaps, a String value and a trailing boolean
     * alongside the listener.
     */
    void printLabel60DCEsc(Bitmap bitmap, Bitmap bitmap1, int direction, int deviation, int mHeight, String number, int Bolt, int Dense, int copie, boolean paper, OnPrintStatusListener listener);

    void printLabel68DCEsc(Bitmap bi2, Bitmap bi1, int dire, int kongge, int lin_length, String pochong, int paper_len, int speed, int pcount, boolean donehome, OnPrintStatusListener onPrintStatusListener);

    void setCenterAlignmentCpcl(int i);

    /**
     * 设置标签宽
     *
     * @param dots 标签宽度（点）
     */
    void setLabelWidthCpcl(int dots);

    /**
     * startCpcl alone takes density, speed and label length, while the text, QR, box, line, bitmap
     * and barcode Cpcl calls each take their own coordinates.
     */
    void startCpcl(int density, int speed, int labelLength);

    /**
     * 绘制文本
     *
     * @param textData 文本内容
     */
    void pringTextCpcl(int density, int rotation, int Y, int X, int textUnderline, String textData);

    /**
     * 绘制二维码
     *
     * @param textData 文本内容
     */
    void pringQrCpcl(int gap, int X, int Y, int line, String textData, String filePath);

    void printCpcl();

    boolean isBtEnabled();

    void printTextEsc(String data);

    /**
     * model is a byte, the same type as the BarcodeType constants.
     */
    void printCodeEsc(byte model, int lineHeight, int moreLines, int position, String data);

    void setPrintDesityEsc(int density);

    void setPrintSpeedEsc(int speed);

    void printLeftTextEsc(String data);

    void printCenteredTextEsc(String data);

    void printRightTextEsc(String data);

    void printTheLowerFigureEsc(int bold);

    void setTheLowerFigureEsc(int zonghenggeshu, Bitmap bitmap);

    void setPrintQulityEsc(int dushu);

    void setUnderlineModeEsc(int font);

    void setTextSizeEsc(int font);

    /**
     * These query and status methods return raw byte arrays, not parsed values; PrintStatus holds
     * parsed flags, but no method in this interface returns one.
     */
    byte[] queryPrinterInformationEsc(int ribbonType);

    void closePrinterEsc();

    void initializePrinterEsc(); //初始化打印机

    /**
     * Takes a position int, unlike the parameterless status getters that follow.
     */
    byte[] getPrinterTransmissionStatusEsc(int position);

    /**
     * 获取打印机状态
     *
     * @return 打印机状态
     */
    byte[] getPrinterStatusEsc();

    /**
     * 获取打印机异常状态
     *
     * @return 打印机异常状态
     */
    byte[] getPrinterErrorStatusEsc();

    /**
     * 获取墨带信息
     *
     * @return 墨带信息
     */
    byte[] getRibbonMessageEsc();

    byte[] getEpcSpaceSize(int mode);

    /**
     * Both image methods take the same PAlign position, int mode and boolean check parameters and
     * differ only in name.
     */
    void printImageEsc(Bitmap bitmap, PAlign position, int mode, boolean check);

    void printColorImg2GrayEsc(Bitmap bitmap, PAlign position, int mode, boolean check);

    /**
     * Read-side counterpart of setShutdownTime, whose parameter is documented in minutes.
     */
    int getShutdownTime();

    void enterEsc();

    void goToTheNextPageEsc();

    void feedToCutterEsc();

    void lineFeedEsc(int moreLines);

    void drawLineEsc(int y, int height, int rotation);

    /**
     * rectangularBoxCpcl and lineSegmentCpcl share an identical parameter list: position, start
     * coordinates, paperWidth and lineWidth.
     */
    void rectangularBoxCpcl(int position, int startX, int startY, int paperWidth, int lineWidth);

    void lineSegmentCpcl(int position, int startX, int startY, int paperWidth, int lineWidth);

    void pringBmpCpcl(int X, int Y, Bitmap bitmap);

    void pringCodeCpcl(boolean underline, String textContent, int X, int Y, int direction, int barcodeWidth, int height, String content);

    void stopSendPrintData();

    /**
     * Returns nothing; the only feedback channel in the signature is the OnPrintStatusListener.
     */
    void sendPrintWhetherContinueData(String command, boolean pause, OnPrintStatusListener listener);

    /**
     * Takes a file path and returns an int; OnFirmwareUpgrade.onProgress receives a float progress
     * value.
     */
    int sendData(String filePath, OnFirmwareUpgrade listener);

    /**
     * clearReturnData and getReturnData form one pair, and the 6068 variants form a second,
     * separate pair.
     */
    void clearReturnData();

    byte[] getReturnData();

    byte[] getReturnData6068();

    void clearReturnData6068();

    byte[] getPrinterCacheSizeEsc();

    void resetPrintStatus();

    float getBatteryVoltage();

    boolean goToTheAntenna();

    /**
     * boldFontStartCpcl takes a mode and is paired by name with the parameterless boldFontEndCpcl.
     */
    void boldFontStartCpcl(int mode);

    void boldFontEndCpcl();

    void calibrateCpcl();

    void calibrateQ1Esc(OnPrintStatusListener listener);

    void setPageTypeEsc(int fontWidth);
}
