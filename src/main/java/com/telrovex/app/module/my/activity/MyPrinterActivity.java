/*
 * Lists the saved Bluetooth printers from the LitePal database in a two-column grid, where the
 * user can add, connect, disconnect, configure or delete them. onResume and every EventMessage
 * reload the list off the main thread. The reload puts an extra entry at index 0, which opens the
 * add-printer flow, and keeps only devices whose name contains the Bluetooth name of one of the
 * current series' machine types. Connecting or adding first needs GPS on, Bluetooth permissions
 * and an enabled adapter. When the adapter is off, an enable request is sent and onActivityResult
 * continues according to its request code. The connecting dialog is dismissed by the spp callbacks
 * for the stored address.
 */
package com.telrovex.app.module.my.activity;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.my.adapter.MyPrinterAdapter;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ClickUtils;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.LocationUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StaggeredDividerItemDecoration;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class MyPrinterActivity extends BKBaseActivity {
    private static final String TAG = "MyPrinterActivity";

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    /**
     * Backing list passed to the adapter; the adapter's getData() is what getBlueTooch later
     * clears and refills, so this list only supplies the first contents.
     */
    ArrayList<BlueTooch> myPrinters = new ArrayList<>();
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    private MyPrinterAdapter myPrinterAdapter;
    @BindView(R.id.btn_feed)
    Button btnFeed;
    @BindView(R.id.tvConnectTip)
    TextView tvConnectTip;
    /**
     * Shown by connectSelectedPrintDevice and dismissed by sppConnected or sppDisconnected when
     * the reported address matches the one saved in preferences.
     */
    private NewProgressDialog connectingDialog;

    @Override
    protected void initData() {
    }

    @Override
    protected int getLayoutResID() {
        // Registration for onGetResult; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        return R.layout.activity_my_printer;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        connectingDialog = new NewProgressDialog(this, getString(R.string.connection));
        connectingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Dismissing the dialog while the SDK still reports no connection closes the
                // pending Bluetooth link, so a later attempt does not overlap it.
                if(!BluetoothUtil.getInstance().isConnected()){
                    LogUtils.i("ondismiss");
                    AppUtil.closeBluetoothConnect();
                }
            }
        });
        tvBreakTitle.setText(getString(R.string.my_printer));
        getIntent();
        initRecyclerView();
        // Asks for permissions as soon as the screen opens and, if Bluetooth is already on,
        // reconnects to the device saved in preferences.
        initBluetooth();
        tvConnectTip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogUtils.showTipDialog(MyPrinterActivity.this, R.string.connect_tip_content, 2, R.string.go_it);
            }
        });
    }

    /**
     * @des 初始化
     */
    private void initRecyclerView() {
        SharePreUtil.getTheme();
        btnFeed.setVisibility(View.GONE);
        // The feed button is hidden, but its enabled state still follows the connection;
        // onGetResult updates it again.
        btnFeed.setEnabled(BluetoothUtil.getInstance().isConnected());

        // Seeds one entry so the grid has an item before the onResume query replaces the data.
        myPrinters.add(new BlueTooch("xxx","xxx",0,0,""));

        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the layout manager from moving items between the two columns to
        // close gaps after data changes.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        rvRecyclerView.setLayoutManager(layoutManager);
        rvRecyclerView.addItemDecoration(new StaggeredDividerItemDecoration(DpUtil.dip2px(this,17), DpUtil.dip2px(this,10), DpUtil.dip2px(this,11)));
        myPrinterAdapter = new MyPrinterAdapter(myPrinters);
        myPrinterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated fast taps on the same child view are dropped, so a double tap cannot
                // open two screens or start two connections.
                if (ClickUtils.isFastClick(view)) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_add_printer:
                        startActivity(new Intent(MyPrinterActivity.this, PrinterConnectionActivity.class));
                        break;
                    case R.id.btn_setting:
                        jumpSetActivity(position);
                        break;
                    case R.id.iv_delete_device:
                        onPrinterDelete(position);
                        break;
                    case R.id.btn_break:
                        // The disconnect is marked as user-initiated before the link is closed;
                        // connectSelectedPrintDevice clears the flag on the next attempt.
                        AppUtil.setDisconnectFromUser(true);
                        AppUtil.closeBluetoothConnect();
                        break;
                    case R.id.btn_connect:
                        connectSelectedPrintDevice(position);
                    default:
                        break;
                }
            }
        });
        rvRecyclerView.setAdapter(myPrinterAdapter);
        myPrinterAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (isFinishing()) {
                    return;
                }
                // Index 0 is always the extra entry inserted by getBlueTooch, so tapping it starts
                // the add-printer flow instead of a connection.
                if (position == 0) {
                    //添加打印机
                    //加入前检查定位功能是否开启
                    if (!LocationUtils.isGpsEnabled()) {
                        // Location services must be on before scanning; this dialog only opens the
                        // settings screen and does not retry when the user comes back.
                        DialogUtils.showConfirmDialog(MyPrinterActivity.this, R.string.request_location_permission, R.string.request_location_permission_content, R.string.no_setting, R.string.do_setting, new DialogUtils.OnSelectedListener() {
                            @Override
                            public void onConfirm() {
                                LocationUtils.openGpsSettings();
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                    } else {
                        PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {

                            @Override
                            public void onGranted(List<String> permissions, boolean all) {
                                // If only some of the permissions are granted, nothing further
                                // happens.
                                if (all) {
                                    //判断是否已经打开蓝牙
                                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                        startActivity(new Intent(MyPrinterActivity.this, PrinterConnectionActivity.class));
                                    } else {
                                        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                        // This request code means "Bluetooth was enabled for
                                        // adding a printer". onActivityResult then opens the
                                        // connection screen.
                                        startActivityForResult(discoverableIntent, StaticVariable.REQUEST_BLUETOOTH_OPEN_AND_TO_SCAN_CODE);
                                    }
                                }
                            }
                        });
                    }
                } else {
                    PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
                        @Override
                        public void onGranted(List<String> permissions, boolean all) {
                            // A partial grant ignores the tap without any message.
                            if (all) {
                                //判断是否已经打开蓝牙
                                if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                                    connectSelectedPrintDevice(position);
                                } else {//启动蓝牙
                                    Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                                    // This request code makes onActivityResult reconnect to the
                                    // saved device, not to the printer at the tapped position.
                                    startActivityForResult(discoverableIntent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                                }
                            }
                        }
                    });

                }
            }
        });
    }

    /***
     * @des 跳转设置界面
     * @param position
     */
    private void jumpSetActivity(int position) {
        // The position counts the extra entry at index 0, so it indexes the adapter data directly.
        BlueTooch blueTooch = myPrinterAdapter.getData().get(position);
        Intent intent = new Intent(this, PrinterSetActivity.class);
        intent.putExtra("ImgUrl", blueTooch.getImgUrl());
        startActivity(intent);
    }

    /***
     * @des 删除打印机
     * @param position
     */
    private void onPrinterDelete(int position) {
        new ShowConfirmDialog(this, "", "", getString(R.string.are_you_sure_you_want_delete_printer), new ShowConfirmDialog.OnClickListener() {
            @Override
            public void onClickListener() {
                // The entry is read when the user confirms, so the position must still refer to
                // the same row at that moment.
                BlueTooch blueTooch = myPrinterAdapter.getData().get(position);
                //删除的是连接的就清楚连接状态
                String bluetoothAdress = SharePreUtil.getBluetoothAdress();
                // Deleting the currently saved device clears the stored connection and closes the
                // link before the row is removed.
                if (blueTooch.getAdress().equals(bluetoothAdress)) {
                    CloseConnection();
                }
                // Only the first row with this address is deleted, by its id.
                List<BlueTooch> blueToochList = LitePal.where("adress = ?", blueTooch.getAdress()).find(BlueTooch.class);
                if (blueToochList != null && blueToochList.size() > 0) {
                    LitePal.delete(BlueTooch.class, blueToochList.get(0).getId());
                }
                myPrinterAdapter.remove(position);
                // A size of 1 means only the extra entry is left, that is, no saved printers
                // remain, so the connection is dropped too.
                if(myPrinterAdapter.getData().size() == 1){
                    CloseConnection();
                }
                myPrinterAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * @param position
     * @des 连接选中的打印机
     */
    private void connectSelectedPrintDevice(int position) {
        if (!LocationUtils.isGpsEnabled()) {
            DialogUtils.showConfirmDialog(MyPrinterActivity.this, R.string.request_location_permission, R.string.request_location_permission_content, R.string.no_setting, R.string.do_setting, new DialogUtils.OnSelectedListener() {
                @Override
                public void onConfirm() {
                    LocationUtils.openGpsSettings();
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                BlueTooch blueTooch = myPrinterAdapter.getData().get(position);
                String connectedAddress = SharePreUtil.getBluetoothAdress();
                // Tapping the printer that is already connected only closes this screen; no
                // reconnect is started.
                if(BluetoothUtil.getInstance().isConnected() && blueTooch.getAdress().equals(connectedAddress)){
                    FinishActivityManager.getManager().finishActivity(this);
                }else if (XXPermissions.isGranted(this, PermissionUtils.BLUETOOTH_PERMISSION)) {
                    connectingDialog.show();
                    // The user-disconnect flag is cleared so this attempt is treated as a normal
                    // connection.
                    AppUtil.setDisconnectFromUser(false);
                    AppUtil.connectBluetooth(blueTooch.getName(), blueTooch.getAdress());
                    BasePrinter.resetCurrentPrinter();
                }
            } else {
                // Here a disabled adapter only shows a toast; unlike the item-click path, no
                // enable request is sent.
                TubeToast.show(R.string.bluetooth_permission_fail);
            }
        }
    }

    /**
     * @des 断开蓝牙之前连接的打印机
     */
    private void CloseConnection() {
        LogUtils.i("clear connect device");
        // The stored device is cleared before the link is closed, and the disconnect is then
        // marked as user-initiated.
        SharePreUtil.setBluetoothName("");
        SharePreUtil.setBluetoothAdress("");
        AppUtil.closeBluetoothConnect();
        AppUtil.setDisconnectFromUser(true);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The list reloads every time the screen comes back, for example after
        // PrinterConnectionActivity has added a device.
        getBlueTooch();
    }

    /**
     * @des 查询蓝牙打印机
     */
    private void getBlueTooch() {
        // The database query runs on the io scheduler, and the result is delivered on the main
        // thread, where the adapter is changed.
        Observable.just("").map(new Func1<String, List<BlueTooch>>() {
            @Override
            public List<BlueTooch> call(String s) {
                List<BlueTooch> blueToochs = LitePal.findAll(BlueTooch.class);
                // The extra entry is inserted at index 0 so it stays at adapter position 0, which
                // the click handlers depend on.
                blueToochs.add(0, new BlueTooch("xx", "xx", 0, 0, ""));
                return blueToochs;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<List<BlueTooch>>() {
                    @Override
                    public void call(List<BlueTooch> blueToochs) {
                        myPrinterAdapter.getData().clear();
                        List<BlueTooch> list = new ArrayList<>();
                        // Machine types for the series id saved in preferences; their Bluetooth
                        // names decide which saved devices are shown.
                        ArrayList<ModelBase> modelBases = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
                        for (BlueTooch tooch : blueToochs) {
                            // The extra entry passes by its name. Any other device is kept only if
                            // its name contains a model's Bluetooth name; with a model name "ABC",
                            // a device named "ABC-1234" is kept and "XYZ-1" is dropped.
                            if(tooch.getName().equalsIgnoreCase("xx")){
                                list.add(tooch);
                            }else{
                                for(ModelBase modelBase: modelBases){
                                    if(tooch.getName().contains(modelBase.getBluetoothName())){
                                        list.add(tooch);
                                        // Stopping at the first matching model stops a device from
                                        // being added once for each model that matches.
                                        break;
                                    }
                                }
                            }
                        }
                        // Data is cleared and then added within a single main-thread callback, so
                        // the grid never shows a half-built list.
                        myPrinterAdapter.addData(list);
                    }
                });
    }

    /**
     * @des eventbus 监听要走的方法
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage event) {
        // Any EventMessage, whatever its content, triggers a full reload and a fresh check of the
        // feed button state.
        getBlueTooch();
        btnFeed.setEnabled(BluetoothUtil.getInstance().isConnected());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @OnClick({R.id.btn_feed, R.id.iv_back})
    public void onViewClicked(View view) {
        // btn_feed is also bound to this method, but only the back view has a branch here.
        if(view.getId() == R.id.iv_back){
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    /**
     * @des 检查手机蓝牙是否打开
     */
    private void initBluetooth() {
        //检查权限
        PermissionUtils.requestBluetoothPermission(getActivity(), new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean all) {
                if (all) {
                    //判断是否已经打开蓝牙
                    if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
                        AppUtil.connectDeviceFromSharedPreferences();
                    } else {//启动蓝牙
                        Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                        startActivityForResult(discoverableIntent, StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE);
                    }
                }
            }
        });
    }

    @Override
    public void sppConnected(BluetoothDevice device) {
        // The dialog is closed only when the event is for the saved address; the grid is always
        // redrawn so that every row shows the new connection state.
        if (TextUtils.equals(device.getAddress(), SharePreUtil.getBluetoothAdress())) {
            connectingDialog.dismiss();
        }
        myPrinterAdapter.notifyDataSetChanged();
    }

    @Override
    public void sppDisconnected(String address) {
        if (TextUtils.equals(address, SharePreUtil.getBluetoothAdress())) connectingDialog.dismiss();
        myPrinterAdapter.notifyDataSetChanged();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If the user declines to enable Bluetooth, nothing happens.
        if (requestCode == StaticVariable.REQUEST_BLUETOOTH_OPEN__CODE && resultCode == RESULT_OK) {
            // Permissions are checked again because this result comes separately from the
            // permission callback that sent the enable request.
            if (XXPermissions.isGranted(this, PermissionUtils.BLUETOOTH_PERMISSION)) {
                AppUtil.connectDeviceFromSharedPreferences();
            }
        } else if (requestCode == StaticVariable.REQUEST_BLUETOOTH_OPEN_AND_TO_SCAN_CODE && resultCode == RESULT_OK) {
            startActivity(new Intent(this, PrinterConnectionActivity.class));
        }
    }

}
