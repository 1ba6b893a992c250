/*
 * Bluetooth SPP callback that changes the given NewHomeFragment's device-list icon when the saved
 * printer address connects or disconnects, using the fragment's view field directly.
 */
package com.telrovex.app.module.home.fragment;

import android.bluetooth.BluetoothDevice;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.callback.PutySppCallbacksImp;

class NewHomeSppCallbacks implements PutySppCallbacksImp {
    final NewHomeFragment fragment;

    /**
     * The constructor
     *
     * @param fragment the home fragment whose device icon is updated
     */
    NewHomeSppCallbacks(NewHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void sppConnected(BluetoothDevice device) {
        if (SharePreUtil.getBluetoothAdress().equals(device.getAddress())) {
            // Runs on whatever thread delivers the connect event.
            fragment.ivDeviceList.setImageResource(R.mipmap.ic_align_right_n);
        }
    }

    @Override
    public void sppDisconnected(String device) {
        // The icon change is posted to the activity's UI thread; TextUtils.equals allows null on
        // either side of the address check.
        fragment.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.equals(device, SharePreUtil.getBluetoothAdress())) {
                    fragment.ivDeviceList.setImageResource(R.mipmap.ic_align_left_s);
                }
            }
        });
    }
}
