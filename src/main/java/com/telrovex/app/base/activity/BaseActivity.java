/*
 * Common base for screens. onCreate runs a fixed sequence of steps, and subclasses fill in the
 * hooks for layout, views, listeners and data. Each live activity is registered with
 * FinishActivityManager and added as a Bluetooth SPP callback listener. onDestroy undoes both and
 * drops pending handler messages. It also offers a reusable loading popup and shortcuts for
 * starting activities by class.
 */
package com.telrovex.app.base.activity;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.action.ClickAction;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.callback.PutySppCallbacksImp;
import com.telrovex.sdk.utils.LogUtils;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public abstract class BaseActivity extends RxAppCompatActivity implements PutySppCallbacksImp, ClickAction {
    protected String mTag;
    protected Handler handler;
    protected LoadingPopupView loadingView;

    public BaseActivity() {
        // getClass resolves to the runtime type, so mTag holds the concrete subclass name, not
        // BaseActivity.
        mTag = getClass().getSimpleName();
    }

    /**
     * activity是否可用
     */
    protected boolean isAlive() {
        //判断当前页面是否存活
        return !isFinishing() && !isDestroyed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Order matters: the layout is set before status bar styling and before initView, so views
        // exist when subclasses look them up, and the handler and registrations are ready before
        // initView, initListener and initData run.
        LogUtils.i("onCreate," + getClass().getName());
        //设置布局内容
        setContentView();
        //设置状态栏
        initStatusBar();
        //初始化handler
        handler = new Handler(getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Messages posted to this main-looper handler are forwarded to handleMessage,
                // which subclasses override.
                getActivity().handleMessage(msg);
            }
        };
        //添加到栈中
        FinishActivityManager.getManager().addActivity(this);
        //添加监听
        BluetoothUtil.getInstance().addPutySppCallbacksImp(this);
        //初始化控件
        initView(savedInstanceState);
        //初始化监听
        initListener();
        //初始化数据
        initData();
    }

    protected void showLoading(String title) {
        // The popup is built once with isDestroyOnDismiss(false), so the same instance can be
        // shown again and later calls only change its title.
        if (loadingView == null) {
            loadingView = new XPopup.Builder(this)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(false)
                    .asLoading(title);
        } else {
            loadingView.setTitle(title);
        }
        //设置xpopup回调为null
        loadingView.popupInfo.xPopupCallback = null;
        // The callback is cleared on every call so one passed earlier is not reused; show runs
        // only when the popup is not already showing, so repeated calls just update the title.
        if (!loadingView.isShow()) {
            loadingView.show();
        }
    }

    protected void showLoading(String title, XPopupCallback xPopupCallback) {
        // The callback must be set after showLoading(title), because that call clears it.
        showLoading(title);
        //设置xpopup回调
        loadingView.popupInfo.xPopupCallback = xPopupCallback;
    }

    protected void showLoading() {
        showLoading("");
        //设置xpopup回调为null
        loadingView.popupInfo.xPopupCallback = null;
    }

    protected void hideLoading() {
        // Does nothing if no popup was ever created or it is already dismissed.
        if (loadingView != null && !loadingView.isDismiss()) {
            loadingView.dismiss();
        }
    }

    protected void initStatusBar() {
        StatusBarUtils.setStatusBar(this, R.color.white);
    }

    public void startActivity(Class mClass) {
        Intent intent = new Intent();
        intent.setClass(this, mClass);
        startActivity(intent);
    }

    public void startActivity(Class mClass, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, mClass);
        // The bundle's entries become the intent's extras.
        intent.putExtras(bundle);
        startActivity(intent);
    }

    public void startActivityForResult(Class mClass, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, mClass);
        startActivityForResult(intent, requestCode);
    }

    public void startActivityForResult(Class mClass, Bundle bundle, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(this, mClass);
        intent.putExtras(bundle);
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        //从栈中移除
        FinishActivityManager.getManager().removeActivity(this);
        //移除监听
        BluetoothUtil.getInstance().removePutySppCallbacksImp(this);
        //清除所有的handle
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
        // Removal from the manager and the Bluetooth listener list, and the clearing of queued
        // messages, all happen before super.onDestroy.
        super.onDestroy();
    }

    protected BaseActivity getActivity() {
        return this;
    }

    /**
     * The default does nothing; subclasses override it to receive messages sent through handler.
     */
    public void handleMessage(Message msg) {

    }

    /**
     * Empty defaults let subclasses override only the connection events they need.
     */
    @Override
    public void sppConnected(BluetoothDevice mDevice) {

    }

    @Override
    public void sppDisconnected(String address) {

    }

    /**
     * Called first in onCreate, so the layout is in place before every other setup step.
     */
    protected abstract void setContentView();

    protected abstract void initView(Bundle savedInstanceState);

    protected abstract void initListener();

    protected abstract void initData();

}
