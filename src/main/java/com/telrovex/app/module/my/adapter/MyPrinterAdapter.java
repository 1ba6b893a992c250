/*
 * Shows the saved printers as list rows, with the row at adapter position 0 always used as the
 * "add printer" entry, whatever item it holds. Other rows split the stored name into a device name
 * and address, pick an image from the known machine types, and show either connected or
 * disconnected controls. A row counts as connected when Bluetooth is connected and its address
 * equals the stored one; connected rows also show a battery icon from the current printer. Clicks
 * on the add, delete, setting, disconnect and connect views go to the adapter's child-click
 * listener.
 */
package com.telrovex.app.module.my.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;

import java.util.List;

/**
 * 我的打印机
 */
public class MyPrinterAdapter extends BaseQuickAdapter<BlueTooch, BaseViewHolder> {

    public MyPrinterAdapter(List<BlueTooch> datas) {
        super(R.layout.listview_item_my_printer, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlueTooch item) {
        helper.addOnClickListener(R.id.ll_add_printer,
                R.id.iv_delete_device,
                R.id.btn_setting,
                R.id.btn_break,
                R.id.btn_connect);

        if (helper.getAdapterPosition() != 0){
            String name = item.getName();
            // Splits at the first underscore: "P1_AA:BB" gives name "P1" and address "AA:BB".
            // Without an underscore, the whole name is shown and the address text is cleared.
            int index = name.indexOf('_');
            if(index>-1){
                helper.setText(R.id.tv_device_name,name.substring(0, index));
                helper.setText(R.id.tv_device_mac,name.substring(index+1));
            }else{
                helper.setText(R.id.tv_device_name,name);
                helper.setText(R.id.tv_device_mac, "");
            }

            helper.setGone(R.id.ll_add_printer, false);
            helper.setGone(R.id.ll_device, true);
            List<ModelBase> modelList = StaticVariable.getMachineTypeList();
            String imge="";
            // Takes the image of the first machine type whose Bluetooth name occurs in the device
            // name; if none matches, the item's own image path is used.
            for(int i=0;i<modelList.size();i++){
                if(item.getName().contains(modelList.get(i).getBluetoothName())){
                    imge=modelList.get(i).getImgUrl();
                    break;
                }
            }
            if(!TextUtils.isEmpty(imge)){
                GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + imge, (ImageView) helper.getView(R.id.iv_device_img));
            }else{
                GlideUtils.showCache(mContext, HttpUtil.httpsUrlPhoto + item.getImgUrl(), (ImageView) helper.getView(R.id.iv_device_img));
            }
            if (AppUtil.isBluetoothConnected() &&
                    item.getAdress().equals(SharePreUtil.getBluetoothAdress())) {
                helper.setText(R.id.tv_connection_status, R.string.connected);
                helper.setTextColor(R.id.tv_connection_status, mContext.getResources().getColor(R.color.green));

                ImageView iv = (ImageView)helper.getView(R.id.tv_show_battery);
                showBatteryLevel(iv);

                helper.setTextColor(R.id.tv_device_name, 0xFF333333);
                helper.setGone(R.id.tv_show_battery, true);
                helper.setGone(R.id.btn_connect, false);
                helper.setGone(R.id.btn_setting, true);
                helper.setGone(R.id.btn_break, true);
            } else {
                helper.setText(R.id.tv_connection_status, R.string.not_connected);
                helper.setTextColor(R.id.tv_connection_status, 0xFF999999);
                helper.getView(R.id.ll_device).setAlpha(0.8f);
                helper.setTextColor(R.id.tv_device_name, 0xFF777777);
                helper.setGone(R.id.tv_show_battery, false);
                helper.setGone(R.id.btn_connect, true);
                helper.setGone(R.id.btn_setting, false);
                helper.setGone(R.id.btn_break, false);
            }
        } else {
            helper.setGone(R.id.ll_add_printer, true);
            helper.setGone(R.id.ll_device, false);
        }

    }

    private void showBatteryLevel(ImageView iv) {
        BasePrinter printer = BasePrinter.getCurrentPrinter();
        // The cast to int drops any fractional part before the level is put in a bucket.
        int batteryLevel = (int) printer.getBatteryLevel();

        // Levels fall into buckets of 20: 55 is in 41 to 60 and shows battery_60. A level of -1
        // hides the view. Anything else outside 21 to 100, such as 10 or 150, shows battery_20.
        int res = 0;
        if (batteryLevel == -1) {
            iv.setVisibility(View.GONE);
        } else if (batteryLevel >=81 && batteryLevel <=100) {// 100%
            res = R.mipmap.battery_100;
        } else if (batteryLevel >= 61 && batteryLevel <= 80) {// 80%
            res = R.mipmap.battery_80;
        } else if (batteryLevel >= 41 && batteryLevel <= 60) {// 60%
            res = R.mipmap.battery_60;
        } else if (batteryLevel >=21 && batteryLevel <=40) {
            res = R.mipmap.battery_40;
        } else {
            res = R.mipmap.battery_20;
        }
        iv.setImageResource(res);
    }
}
