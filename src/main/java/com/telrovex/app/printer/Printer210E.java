/*
 * Converts a rendered label bitmap row by row into a packet array and sends it after density,
 * paper type, cut and black-mark settings. sendPrintData configures the device, builds packets
 * through generateLabelInstructions, sends them and reports the current sequence number through
 * the callback. Both the black-mark value and the row byte width depend on is8F, which queries the
 * firmware version on demand.
 */
package com.telrovex.app.printer;

import android.bluetooth.BluetoothDevice;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.utils.LogUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Arrays;

public class Printer210E extends BaseFamilyPrinter {
    @Override
    public boolean is8F() {
        // With no cached version and a live connection, the version is queried first; an empty
        // version or one lacking the given prefix counts as 8F, so 8F is the default.
        if(TextUtils.isEmpty(queryVersion) && dataSendUtil.isConnected()) {
            queryDeviceVersion();
        }
        if(TextUtils.isEmpty(queryVersion) || !queryVersion.startsWith("_01.001")){
            return true;
        }
        return false;
    }

    @Override
    public void sppConnected(BluetoothDevice bluetoothDevice) {
        super.sppConnected(bluetoothDevice);
        // Label height is read on a separate thread so the connection callback returns without
        // waiting for it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                getLabelHeight();
            }
        }).start();
    }


    @Override
    protected void sendPrintData() {
        // The black-mark value is the converted blankArea times 8 or 7 depending on is8F,
        // truncated; if getBlankAreaF returns 2.5, this gives 20 or 17.
        int blankAreaensityPercent = (int)(Util.getBlankAreaF(_lb.printInfo.blankArea) * (is8F()?8:7));
        //设置标签密度和打印速度
        setDesityAndSpeed(false);
        //纸张类型指令 - 坐标间隙 位置
        setPaperType(convertPaperType(_lb.printInfo.PageType), false);
        //设置切刀方式
        setCutPaperEsc(_lb.printInfo.cutPaper);
        //黑标偏移量
        setBlankAreaEsc(blankAreaensityPercent);
        byte[][] printorder = generateLabelInstructions(mBitmap,
                _lb.printInfo.PageType, totalPrintCount, currentSeq);
        sendDataByCache(printorder);

        PrintStatus printStatus = new PrintStatus();
        printStatus.printType = 0;
        printStatus.currentPrintingNumber = currentSeq;
        // When setPrintStatusAndCallback returns true, the method returns before the direct
        // onPrintStatusChanged call.
        if (setPrintStatusAndCallback(printStatus, true, callback)) {
            return;
        }

        if (null != callback) {
            callback.onPrintStatusChanged(printStatus);
        }
    }

    /**
     * Slot 0 holds the header and later slots one packet per row; blank rows at the top are sent
     * at once, blank rows after content are held and replayed only when more content follows, and
     * trailing blank rows are trimmed from the height unless labelType is 2.
     */
    private byte[][] generateLabelInstructions(Bitmap bitmap, int labelType, int pagePrintCount, int copies) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        LogUtils.i("getWidth " + bitmap.getWidth() + "getHeight" + bitmap.getHeight());
        int width;
        // Row byte width divides pixel width by 8 or 7.09, so 384 pixels gives 48 or 54.
        if(is8F()){
            width =  (int)(bitmap.getWidth()/8f);
        }else{
            width =  (int)(bitmap.getWidth()/7.09f);
        }

        int labelheight = bitmap.getHeight();
        // Sized as rows plus two for the header and the final packet; slots not reached stay null.
        byte[][] index = new byte[labelheight + 2][];//需要传输的数据包总包数+2个其它指令
        int packetindex = 1;//包结构初始值

        //准备数据结构
        int erweima = 0;
        try {
            boolean startContent = true;
            int startBlankCount = 0;
            int startBlankIndex = 0;
            for (int i = 0; i < labelheight; i++) {//循环读取图片
                byte[] values = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, i, false);

                // A row encoded as two bytes starting with 0x15 is treated as blank.
                if (2==values.length&&values[0]==0x15){
                    // startContent stays true until the first non-blank row, so startBlankIndex
                    // ends at the last leading blank row.
                    if (startContent) {
                        index[packetindex] = PrintUtils.ORDER_ONE_LINE;
                        out.write(index[packetindex]);
                        index[packetindex] = out.toByteArray();
                        startBlankIndex=i;
                        out.close();
                        out = new ByteArrayOutputStream();
                        packetindex++;
                    }else {
                        //空行，做标记，不写到流里
                        startBlankCount++;
                    }
                }else {
                    //非空行，开启内容标记，并循环输出之前的空行
                    startContent = false;
                    // Blank rows held since the previous content are written now, keeping interior
                    // gaps while blank rows after the last content are never written here.
                    while (startBlankCount > 0) {//补充之前的空白行
                        index[packetindex] = PrintUtils.ORDER_ONE_LINE;
                        out.write(index[packetindex]);
                        startBlankCount--;
                        index[packetindex] = out.toByteArray();
                        out.close();
                        out = new ByteArrayOutputStream();
                        packetindex++;
                    }
                    //非空行正常处理
                    index[packetindex] = values;
                    out.write(index[packetindex]);
                    //第一次非空行时,不可拆分),包结构向下移位,新包入包结构
                    index[packetindex] = out.toByteArray();
                    out.close();
                    out = new ByteArrayOutputStream();
                    packetindex++;
                }


            }
            int max = 0;
            // 空白分割
            for (int i = labelheight-1; i > startBlankIndex; i--) {//循环读取图片
                byte[] values = PrintUtils.bitmapRowToBytesArrayNoPressed(bitmap, i, false);

                if (2==values.length&&values[0]==0x15){
                    max++;
                }else {
                    break;
                }

                if (labelType == 2) {
                    index[packetindex] =PrintUtils.ORDER_ONE_LINE;
                    out.write(index[packetindex]);
                    index[packetindex] = out.toByteArray();
                    out.close();
                    out = new ByteArrayOutputStream();
                    packetindex++;
                }

            }
            // out is empty after each per-row reset, so this slot gets an empty packet that later
            // receives the end command.
            index[packetindex] = out.toByteArray();
            packetindex++;
            int heightwithoutblock = labelheight-max;

            //写入打印头信息
            int pregap1 = heightwithoutblock % 256;
            int pregap2 = heightwithoutblock / 256;
            if (labelType == 2) {
                pregap1 = labelheight % 256;
                pregap2 = labelheight / 256;
            }
            // The four length bytes come from out, which is empty here, so all are 0.
            index[0] = PrintUtils.initPrintOrder(pregap1, pregap2,
                    0, 0, width, erweima, pagePrintCount, copies,
                    out.toByteArray().length & 0xFF,
                    out.toByteArray().length >> 8 & 0xFF,
                    out.toByteArray().length >> 16 & 0xFF,
                    out.toByteArray().length >> 24 & 0xFF);//预留数据+指令

            //写入打印结束指令
            byte[] padding = new byte[0];
            Arrays.fill(padding, (byte) 0);
            // The end command is appended to the last filled slot.
            index[packetindex - 1] = PrintUtils.byteMerger(index[packetindex - 1], PrintUtils.ORDER_END_CMD);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return index;
    }

    @Override
    public float getBatteryLevel() {
        // Returns -1 whenever a version string is cached; only when none has been read does the
        // superclass supply the level.
        if (!TextUtils.isEmpty(queryVersion)) {
            return -1f;
        }
        return super.getBatteryLevel();
    }

    /**
     * Package size and interval overrides, 512 and 200.
     */
    @Override
    protected int getPackageSize() {
        return 512;
    }

    @Override
    protected int getTimeInterval() {
        return 200;
    }
}
