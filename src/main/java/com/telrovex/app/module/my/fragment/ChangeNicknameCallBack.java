/*
 * Applies the server's reply to a nickname change made from MyFragment. Every outcome first
 * dismisses the progress dialog passed in by the caller. A success stores the new nickname and
 * shows it in the fragment's login-status text; a refused or failed request only shows a message.
 */
package com.telrovex.app.module.my.fragment;

import android.text.TextUtils;

import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;

class ChangeNicknameCallBack extends HttpCallBack<Object> {

    private final String nickname;
    private final NewProgressDialog progressDialog;
    private final MyFragment myFragment;

    ChangeNicknameCallBack(MyFragment myFragment, NewProgressDialog progressDialog, String nickname) {
        this.myFragment = myFragment;
        this.progressDialog = progressDialog;
        this.nickname = nickname;
    }

    @Override
    public void callBackWhenSuccess(SimpleResponse<Object> simpleResponse) {
        progressDialog.dismiss();
        // A reply can arrive without a transport failure and still be refused, so only isSuccess()
        // lets the nickname be saved and shown; a refusal passes its code and description to
        // ReturnCodeUtils.
        if (simpleResponse.isSuccess()) {
            // An empty nickname is not written to preferences, but the text view is still set to
            // it.
            if (!TextUtils.isEmpty(nickname)) SharePreUtil.setNickname(nickname);
            myFragment.tvLoginType.setText(nickname);
        } else {
            ReturnCodeUtils.show(myFragment.getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
        }
    }

    @Override
    public void callBackWhenFail(String msg) {
        // Transport failures also end the progress dialog, so it never stays open after the
        // request ends.
        progressDialog.dismiss();
        TubeToast.show(msg);
    }
}
