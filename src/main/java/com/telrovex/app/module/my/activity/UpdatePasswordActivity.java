/*
 * Lets a user change their password. There are three password fields, and each has a checkbox that
 * shows or hides its text and a clear icon that appears only while the field has text. Tapping the
 * submit button runs updatePassword, which checks the entries in a fixed order and then posts a
 * password.reset request through HttpUtil while a progress dialog is shown. On success it clears
 * login status and cache, posts a REFRESH_LOGIN_STATUS EventBus message and closes both
 * ProfileActivity and this screen. On failure it shows the error and may close the keyboard.
 */
package com.telrovex.app.module.my.activity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.RomUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

/**
 * 修改密码页面
 */
public class UpdatePasswordActivity extends BKBaseActivity {
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_old_password)
    EditText etOldPassword;
    @BindView(R.id.iv_delete_old_password)
    ImageView ivDeleteOldPassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.cb_show_password_new)
    CheckBox cbShowPasswordNew;
    @BindView(R.id.cb_show_two_password_new)
    CheckBox cbShowPasswordNewTwo;
    @BindView(R.id.et_new_password1)
    EditText etNewPassword1;
    @BindView(R.id.iv_delete_new_password1)
    ImageView ivDeleteNewPassword1;
    @BindView(R.id.et_new_password2)
    EditText etNewPassword2;
    @BindView(R.id.iv_delete_new_password2)
    ImageView ivDeleteNewPassword2;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;

    /**
     * Created in initView and shown while the reset request runs, so updatePassword needs initView
     * to have run first.
     */
    private NewProgressDialog newProgressDialog;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_password;
    }

    @Override
    protected void initStatusBar() {
        // A translucent status bar lets content draw beneath it, so the top placeholder is given
        // the status-bar height to push the layout below it; viewPlaceHolder must already be bound
        // here.
        StatusBarCompat.translucentStatusBar(this, true);
        viewPlaceHolder.getLayoutParams().height
                = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        initEditText();
        initCheckBox();
        newProgressDialog = new NewProgressDialog(this);
        LogUtils.i("test", "UpdatePasswordActivity");
    }

    /**
     * Each of the three password fields gets its own show/hide toggle, and the three listeners
     * differ only in the field they act on.
     */
    private void initCheckBox() {
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the displayed characters change, not the stored text, so updatePassword
                // reads the same value whether the field is shown or hidden.
                if (isChecked) {
                    //设置EditText文本为可见的
                    etOldPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏的
                    etOldPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //切换后将EditText光标置于末尾
                CharSequence charSequence = etOldPassword.getText();
                // length() is always a valid cursor position, and it is 0 for an empty field.
                etOldPassword.setSelection(charSequence.length());
            }
        });
        cbShowPasswordNew.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置EditText文本为可见的
                    etNewPassword1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏的
                    etNewPassword1.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //切换后将EditText光标置于末尾
                CharSequence charSequence = etNewPassword1.getText();
                etNewPassword1.setSelection(charSequence.length());
            }
        });
        cbShowPasswordNewTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    //设置EditText文本为可见的
                    etNewPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    //设置EditText文本为隐藏的
                    etNewPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                //切换后将EditText光标置于末尾
                CharSequence charSequence = etNewPassword2.getText();
                etNewPassword2.setSelection(charSequence.length());
            }
        });
    }

    /**
     * afterTextChanged also fires for setText, so clearing a field through its icon hides the icon
     * here as well.
     */
    private void initEditText() {
        etOldPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etOldPassword.getText().toString())) {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout.
                    ivDeleteOldPassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteOldPassword.setVisibility(View.VISIBLE);
                }
            }
        });
        etNewPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etNewPassword1.getText().toString())) {
                    ivDeleteNewPassword1.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNewPassword1.setVisibility(View.VISIBLE);
                }
            }
        });
        etNewPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etNewPassword2.getText().toString())) {
                    ivDeleteNewPassword2.setVisibility(View.INVISIBLE);
                } else {
                    ivDeleteNewPassword2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onResume() {
        super.onResume();


    }

    /**
     * Each id listed here needs a matching listener in the binding class. The delete icons empty
     * their field and hide the icon that was tapped, and back closes the screen through
     * FinishActivityManager.
     */
    @OnClick({R.id.iv_back, R.id.btn_registered,
            R.id.iv_delete_old_password, R.id.iv_delete_new_password1, R.id.iv_delete_new_password2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_registered:
                updatePassword();
                break;
            case R.id.iv_delete_old_password:
                etOldPassword.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_new_password1:
                etNewPassword1.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_new_password2:
                etNewPassword2.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }

    /**
     * Checks stop at the first failure and show one toast. The order is: old password present, new
     * password present, at least 6 characters, full match of the password_regularity pattern, and
     * then both new entries equal. Only after all pass is the request sent.
     */
    void updatePassword() {
        String userOldPassword = etOldPassword.getText().toString();
        String userNewPassword1 = etNewPassword1.getText().toString();
        String userNewPassword2 = etNewPassword2.getText().toString();

        if (TextUtils.isEmpty(userOldPassword)) {
            TubeToast.show(getString(R.string.old_password_cannot_be_empty));
            return;
        }
        if (TextUtils.isEmpty(userNewPassword1)) {
            TubeToast.show(getString(R.string.new_password_cannot_be_empty));
            return;
        }
        // For example, "abc12" has 5 characters and stops here, before the pattern is compiled.
        if (userNewPassword1.length() < 6) {
            TubeToast.show(getString(R.string.new_password_cannot_be_lower_than_6_digits));
            return;
        }

        // matches() needs the whole password to fit the pattern, not just a part of it.
        Pattern pattern = Pattern.compile(getString(R.string.password_regularity));
        Matcher matcher = pattern.matcher(userNewPassword1);
        if (!matcher.matches()) {
            TubeToast.show(getString(R.string.the_new_password_format_is_incorrect));
            return;
        }
        // The second entry is never checked for length or pattern on its own, because it has to
        // equal the first entry, which was already checked.
        if (!userNewPassword1.equals(userNewPassword2)) {
            TubeToast.show(getString(R.string.two_passwords_are_inconsistent));
            return;
        }
        // Shown before the request; both callbacks dismiss it first, so it closes on every
        // outcome.
        newProgressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        // The method key names the server operation, and both copies of the new password are sent
        // along with the old one.
        map.put("method", "password.reset");
        map.put("password", userOldPassword);
        map.put("new_password1", userNewPassword1);
        map.put("new_password2", userNewPassword2);
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse data) {
                newProgressDialog.dismiss();
                // callBackWhenSuccess means a response arrived; isSuccess decides whether the
                // server accepted the change.
                if (data.isSuccess()) {
                    TubeToast.show(getString(R.string.successfully_modified));
                    // Login status and cache are cleared before the event is posted, so
                    // subscribers that read them when handling REFRESH_LOGIN_STATUS see the
                    // cleared state.
                    SharePreUtil.clearLoginStatus();
                    CacheKey.logoutClearCache();
                    //发送更新用户信息eventbus
                    EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                    // Finishes ProfileActivity by class and then this instance.
                    FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                    FinishActivityManager.getManager().finishActivity(UpdatePasswordActivity.this);
                } else {
                    // When the server rejects the request, ReturnCodeUtils shows its code and
                    // description.
                    ReturnCodeUtils.show(getActivity(), data.getCode(), data.getDesc());
                    hideHuaWeiKeyboard();
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                // On transport failure the message from HttpCallBack is shown as it is.
                newProgressDialog.dismiss();
                TubeToast.show(message);
                hideHuaWeiKeyboard();
            }
        });
    }

    /**
     * 华为手机关闭虚拟键盘
     */
    void hideHuaWeiKeyboard() {
        // Acts only when RomUtil.isEmui() is true and the focused view is an EditText; if nothing
        // has focus, findFocus gives null, the instanceof test fails and nothing happens.
        if (RomUtil.isEmui()) {
            View view = getWindow().getDecorView().findFocus();
            if (view instanceof EditText) {
                InputUtil.closeKeybord((EditText) view, this);
            }
        }
    }

}
