/*
 * Lists nearby Bluetooth printers and connects to the one the user taps. A scan starts from
 * initData, a pull-to-refresh or the search-again button, but only once location services are on,
 * all Bluetooth permissions are granted and the adapter is enabled. It ends on a tap, in finish or
 * after a fifteen-second timeout. Devices reported through the shared BluetoothUtil callback are
 * filtered against the machine models of the saved series and merged into the adapter by address.
 * Tapping a row stores the printer with LitePal if needed, starts the connection behind a progress
 * dialog, and closes the screen once the link to that address is up.
 */
package com.telrovex.app.module.my.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.my.adapter.PrinterConnectionAdapter;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.LocationUtils;
import com.telrovex.app.uitls.RecycleViewDivider;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.callback.DeviceFoundImp;
import com.telrovex.sdk.utils.LogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.LitePal;

public class PrinterConnectionActivity extends BKBaseActivity {
    /**
     * Printers already stored in the LitePal table, filled on a background thread by
     * getBluetoothList; addDevice checks it to decide whether a tapped printer must be saved or
     * replaced.
     */
    ArrayList<BlueTooch> blueToochList = new ArrayList<>();
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_smart_refresh_layout)
    SmartRefreshLayout srlSmartRefreshLayout;
    @BindView(R.id.tvScanTip)
    TextView tvScanTip;

    public PrinterConnectionAdapter printerConnectionAdapter;
    private View emptyView;
    private NewProgressDialog connectingDialog;
    /**
     * Address of the printer last tapped; sppConnected only closes the screen for a connection to
     * this address.
     */
    private String selectAddress;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_printer_connection;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        connectingDialog = new NewProgressDialog(this, getString(R.string.connection));
        // If the dialog is dismissed while no link is up, by the user or by sppDisconnected, the
        // pending Bluetooth connection is closed, so cancelling the dialog aborts the attempt;
        // after sppConnected the link is up and stays open.
        connectingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (!BluetoothUtil.getInstance().isConnected()) { //没有连接成功关闭连接
                    LogUtils.i("ondismiss");
                    AppUtil.closeBluetoothConnect();
                }
            }
        });
        tvBreakTitle.setText(getString(R.string.printer_connection));

        // The adapter must exist before the found-device callback is set, since that callback
        // feeds addBlueToochBean, which drops results while the adapter is null.
        initRecyclerView();
        setCallBacks();
        getBluetoothList();

        tvScanTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogUtils.showTipDialog(PrinterConnectionActivity.this, R.string.scan_tip_content, 2, R.string.go_it);
            }
        });
        LogUtils.i("test", "PrinterConnectionActivity");
    }

    private void setCallBacks() {
        // Replaces whatever found-device callback BluetoothUtil held; finish sets it back to null
        // so results stop reaching this screen.
        BluetoothUtil.getInstance().setDeviceFoundImp(new DeviceFoundImp() {
            @Override
            public void sppDeviceFound(BluetoothDevice bluetoothDevice, int rssi) {
                if (bluetoothDevice == null) {
                    return;
                }
                String name = bluetoothDevice.getName();
                // Unnamed devices and reports with an RSSI of 0 are ignored.
                if (TextUtils.isEmpty(name) || rssi == 0) {
                    return;
                }

                // The printer saved as current is hidden while a Bluetooth link is reported up, so
                // it is not offered again.
                if (TextUtils.equals(bluetoothDevice.getAddress(), SharePreUtil.getBluetoothAdress()) && AppUtil.isBluetoothConnected()) {
                    return;
                }
                LogUtils.i("found device:" + name);

                List<ModelBase> modelBase = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
                for (ModelBase base : modelBase) {
                    // A device is kept only if its name contains both the model's Bluetooth name
                    // and the fixed MHT-P5800 substring; the first model that matches supplies
                    // series id, index and image, and the loop ends there.
                    if (!name.contains(base.getBluetoothName()) || !name.contains("MHT-P5800")) {
                        continue;
                    }
                    LogUtils.i("add device:" + name);
                    BlueTooch blueTooch = new BlueTooch(name, bluetoothDevice.getAddress(), base.getSeriesId(), base.getIndex(), base.getImgUrl());
                    blueTooch.setRssi(rssi);
                    addBlueToochBean(blueTooch);
                    return;
                }
            }
        });
    }

    /**
     * Merges a scan result by exact address: a known address only gets its RSSI updated, a new one
     * is appended, and either way the data is re-sorted by resetSort. For example, the same
     * printer reported at -60 and then at -50 stays one row, now showing -50.
     */
    void addBlueToochBean(BlueTooch blueTooch) {
        if (printerConnectionAdapter == null || blueTooch == null) {
            return;
        }
        boolean isSaved = false;
        for (int i = 0; i < printerConnectionAdapter.getItemCount(); i++) {
            if (blueTooch.getAdress().equals(printerConnectionAdapter.getItem(i).getAdress())) {
                printerConnectionAdapter.getItem(i).setRssi(blueTooch.getRssi());
                printerConnectionAdapter.resetSort(printerConnectionAdapter.getData());
                isSaved = true;
                break;
            }
        }
        if (isSaved == false) {
            printerConnectionAdapter.addData(blueTooch);
            printerConnectionAdapter.resetSort(printerConnectionAdapter.getData());
        }
    }

    /**
     * Runs the LitePal query off the UI thread and appends to blueToochList without clearing it
     * first.
     */
    private void getBluetoothList() {
        new Thread(new Runnable() {
            public void run() {
                //从数据库读取已保存的打印机
                List<BlueTooch> lists = LitePal.findAll(BlueTooch.class);
                blueToochList.addAll(lists);
            }
        }).start();
    }

    private void initRecyclerView() {
        // Load-more is off, so only the pull-to-refresh gesture is used.
        srlSmartRefreshLayout.setEnableAutoLoadMore(true);
        srlSmartRefreshLayout.setEnableLoadMore(false);
        srlSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.finishLoadMore();
                refreshLayout.resetNoMoreData();
                // Clears the current results before rescanning, so the list is rebuilt from the
                // new scan alone.
                printerConnectionAdapter.getData().clear();
                printerConnectionAdapter.notifyDataSetChanged();
                searchBluetooth();
            }
        });

        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        printerConnectionAdapter = new PrinterConnectionAdapter();
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayout.HORIZONTAL, DpUtil.dip2px(this, 1.0F), Color.parseColor("#E5E5E5")));
        rvRecyclerView.setAdapter(printerConnectionAdapter);

        printerConnectionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                addDevice(printerConnectionAdapter.getItem(position));
                // Scanning stops once a printer is chosen, so it does not keep running during the
                // connection.
                stopScan();
            }
        });
    }

    /**
     * Makes sure the printer is stored, then starts connecting. A stored row with the same address
     * (ignoring case) and the same name counts as known. With the same address but another name,
     * the stored row is deleted and the device is saved again. With no stored row, it is saved.
     * Only the first stored entry with that address is checked.
     */
    void addDevice(BlueTooch device) {
        LogUtils.d("BlueTooch", "Name: " + device.getName() + " RSSI: " + device.getRssi() + "," + device);
        //是否已经连过的打印机，存到数据库
        boolean hasConnect = false;
        for (int m = 0; m < blueToochList.size(); m++) {
            if (blueToochList.get(m).getAdress().equalsIgnoreCase(device.getAdress())) {
                if (blueToochList.get(m).getName().equalsIgnoreCase(device.getName())) {
                    hasConnect = true;
                } else {
                    List<BlueTooch> list = LitePal.where("adress = ?", device.getAdress()).find(BlueTooch.class);
                    if (list != null && list.size() > 0) {
                        LitePal.delete(BlueTooch.class, list.get(0).getId());
                    }
                    hasConnect = false;
                }
                break;
            }
        }
        if (!hasConnect) { //没有链接过这个打印机,进行数据存储
            LogUtils.i("save device:" + device.getName());
            device.save();
        }

        // The dialog stays up until sppConnected, sppDisconnected or the user dismisses it.
        connectingDialog.show();
        selectAddress = device.getAdress();
        AppUtil.setDisconnectFromUser(false);
        AppUtil.connectBluetooth(device.getName(), device.getAdress());
        BasePrinter.resetCurrentPrinter();
    }


    @Override
    protected void initData() {
        searchBluetooth();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Every scan passes through here: location services must be on, then all requested Bluetooth
     * permissions granted, then the adapter enabled. The location and denial exits end the refresh
     * animation; a partial grant returns silently, and the enable request hands off to
     * onActivityResult.
     */
    private void searchBluetooth() {
        if(!LocationUtils.isGpsEnabled()){
            DialogUtils.showConfirmDialog(this, R.string.request_location_permission, R.string.request_location_permission_content,
                    R.string.no_setting, R.string.do_setting, new DialogUtils.OnSelectedListener() {
                        @Override
                        public void onConfirm() {
                            LocationUtils.openGpsSettings();
                        }

                        @Override
                        public void onCancel() {
                        }
                    });
            // Ends the refresh spinner, since no scan will start; the user must turn on location
            // and search again.
            srlSmartRefreshLayout.finishRefresh();
            return;
        }

        //蓝牙权限
        PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (!all) {
                    return;
                }
                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                    bluetoothScan();
                } else {
                    // The system enable prompt returns through onActivityResult, which reruns
                    // searchBluetooth only on RESULT_OK.
                    Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                    startActivityForResult(intent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                }
            }

            @Override
            public void onDenied(List<String> permissions, boolean never) {
                srlSmartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * True while no scan runs; it makes stopScan a no-op after the first call.
     */
    private boolean scanStoped = true;
    private final static int MSG_STOP_SCAN = 1;
    /**
     * Bound to the looper of the thread that builds the activity, so the timeout message calls
     * stopScan on that thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_STOP_SCAN) {
                stopScan();
            }
        }
    };

    private void bluetoothScan() {
        LogUtils.i("start scan bluetooth");
        BluetoothUtil.getInstance().startScan();
        scanStoped = false;
        // Shows the refresh animation without firing onRefresh, which would clear the list and
        // search again.
        srlSmartRefreshLayout.autoRefreshAnimationOnly();
        // The scan stops by itself after 15000 ms unless stopScan cancels this message earlier.
        handler.sendEmptyMessageDelayed(MSG_STOP_SCAN, 15000L);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result for request code 101 reruns the search whatever its result code.
        if (requestCode == 101) {
            searchBluetooth();
        } else if (requestCode == StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE) {
            if (resultCode == RESULT_OK) {
                searchBluetooth();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void stopScan() {
        if (scanStoped) {
            return;
        }
        scanStoped = true;
        LogUtils.i("stop bluetooth scan");
        // Drops the pending timeout, so a later scan is not cut short by an old message.
        handler.removeMessages(MSG_STOP_SCAN);
        BluetoothUtil.getInstance().stopScan();

        // Guards against a call after the views were unbound.
        if (srlSmartRefreshLayout != null) {
            srlSmartRefreshLayout.finishRefresh();
        }
    }

    @Override
    public void sppConnected(BluetoothDevice device) {
        // Connections to other addresses are ignored; a match closes the dialog and this screen.
        if (TextUtils.equals(selectAddress, device.getAddress())) {
            connectingDialog.dismiss();
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    @Override
    public void sppDisconnected(String address) {
        // Compares with the address saved in preferences, not with selectAddress.
        if (TextUtils.equals(address, SharePreUtil.getBluetoothAdress())) {
            connectingDialog.dismiss();
        }
    }

    @Override
    public void finish() {
        // Before closing, stops any scan and detaches the found-device callback so no further
        // result reaches this activity.
        stopScan();
        BluetoothUtil.getInstance().setDeviceFoundImp(null);
        super.finish();
    }

    /**
     * Wired to the back icon and the search-again button by the ViewBinding class.
     */
    @OnClick({R.id.iv_back, R.id.btn_search_again})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_search_again:
                searchBluetooth();
                break;
            default:
                break;
        }
    }
}
