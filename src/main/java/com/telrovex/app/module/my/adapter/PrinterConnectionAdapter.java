/*
 * Lists scanned Bluetooth devices by name and signal strength; resetSort reorders a new scan
 * result before it replaces the shown data.
 */
package com.telrovex.app.module.my.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.sdk.utils.LogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PrinterConnectionAdapter extends BaseQuickAdapter<BlueTooch, BaseViewHolder> {

    public PrinterConnectionAdapter() {
        super(R.layout.listview_item_printer_connection);
    }

    public void resetSort(List<BlueTooch> list){
        // Sorts the caller's list in place, strongest signal first, so an RSSI of -40 comes before
        // -70; Integer.compare avoids the overflow a subtraction could hit.
        Collections.sort(list, new Comparator<BlueTooch>() {
            @Override
            public int compare(BlueTooch o1, BlueTooch o2) {
                return Integer.compare(o2.getRssi(), o1.getRssi());
            }
        });

        for (BlueTooch blu : list) {
            LogUtils.d("BlueTooch", "Name: " + blu.getName() + " RSSI: " + blu.getRssi() +","+blu);
        }
        replaceData(list);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlueTooch item) {
        helper.setText(R.id.blueName, item.getName());
        helper.setText(R.id.tv_rssi, String.valueOf(item.getRssi()));
    }
}
