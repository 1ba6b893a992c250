/*
 * Extends the U10 label printer with extra queries after connecting, for consumable info and
 * battery voltage, plus a cached shutdown time and its own battery scale and transfer sizes.
 * Values read from the device are held in fields that a disconnect resets to -1.
 */
package com.telrovex.app.printer;

import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.sdk.PrintUtils;

import org.greenrobot.eventbus.EventBus;

public class PrinterU20 extends PrinterU10 {
    private boolean rfidLable;


    public void setRfidLable(boolean rfidLable) {
        this.rfidLable = rfidLable;
    }

    @Override
    protected void queryAtConnected() {
        super.queryAtConnected();
        queryLableInfo();
        queryBatteryVoltage();
    }

    public void queryShutdownTime() {
        shutdownTime = dataSendUtil.getShutdownTime();
    }

    /**
     * -1 means not yet read; queryShutdownTime fills it in and sppDisconnected resets it.
     */
    protected int shutdownTime = -1;

    public int getShutdownTime() {
        return shutdownTime;
    }

    public void queryLableInfo() {
        byte[] bytes = sendBytesData(PrintUtils.QUERY_LABEL_INFO, 2000);
        // Only a two-byte reply is accepted; its second byte, read unsigned, becomes
        // consumablesId, and an EventMessage with code 3 is posted so listeners can refresh.
        if (bytes != null && bytes.length == 2) {
            consumablesId = (int) bytes[1] & 0xFF;
            EventBus.getDefault().post(new EventMessage(3));
        }
    }

    private int consumablesId;

    public int getConsumablesId() {
        return consumablesId;
    }

    @Override
    public void sppDisconnected(String MACAddress) {
        super.sppDisconnected(MACAddress);
        consumablesId = -1;
        shutdownTime = -1;
    }

    @Override
    public float getBatteryLevel() {
        // Below 3.4 V the result is -1; otherwise the voltage is capped at 3.9 V (which also
        // overwrites batteryVoltage), scaled to tenths of that range, formatted with no decimals
        // and multiplied by 10, so results move in steps of 10 up to 100.
        if (batteryVoltage < 3.4f) {
            return -1;
        }
        batteryVoltage = Math.min(3.9f, batteryVoltage);
        return Float.parseFloat(NumberUtil.format((batteryVoltage - 3.4f) / 0.5f * 100 / 10, 0)) * 10f;
    }

    @Override
    protected int getPackageSize() {
        return 1024;
    }

    @Override
    protected int getTimeInterval() {
        return 60;
    }
}
