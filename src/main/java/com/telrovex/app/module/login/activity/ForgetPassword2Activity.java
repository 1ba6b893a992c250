/*
 * Second step of password recovery: the user types a new password twice, the code checks it on the
 * device, and then posts it along with the mobile number handed over by ForgetPasswordActivity.
 * initView sets up two things for the password fields. Text watchers show each field's clear icon
 * only while that field has text, and check boxes switch its masking on and off. It then reads the
 * "mobile" extra and creates the progress dialog. onViewClicked routes the back, submit and clear
 * taps. forgetPassword validates the input in a fixed order and sends a password.find request. On
 * response code "0" it finishes both the first-step screen and this one through
 * FinishActivityManager.
 */
package com.telrovex.app.module.login.activity;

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
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.StatusBarUtils;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import qiu.niorgai.StatusBarCompat;

/**
 * 忘记密码2
 */
public class ForgetPassword2Activity extends BKBaseActivity {


    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.cb_show_two_password)
    CheckBox cbShowPasswordTwo;
    @BindView(R.id.et_password2)
    EditText etPassword2;
    @BindView(R.id.iv_delete_password2)
    ImageView ivDeletePassword2;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    /**
     * Created in initView. It is shown just before the password.find request and dismissed in both
     * the success and failure callbacks, so it must exist before submit can be tapped.
     */
    private NewProgressDialog newProgressDialog;
    /**
     * Phone number received from the previous step as the "mobile" intent extra. It is sent
     * unchanged in the password.find request to identify the account.
     */
    private String mobile;

    @Override
    protected void initStatusBar() {
        // The status bar is made translucent so the layout draws under it. The placeholder view is
        // then sized to the status bar height so real content starts below it.
        StatusBarCompat.translucentStatusBar(this, true);
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        initEditText();
        initCheckBox();
        // Read after the listeners are attached. It is only needed when the submit button is
        // tapped.
        mobile = getIntent().getStringExtra("mobile");
        newProgressDialog = new NewProgressDialog(this);
    }


    private void initCheckBox() {
        // Each box controls its own field. Checked shows the characters as plain text through
        // HideReturnsTransformationMethod; unchecked masks them again.
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if (b) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the text after the display change, so further
                // typing appends. For example, an 8-character password leaves the cursor at index
                // 8.
                etPassword.setSelection(etPassword.getText().length());
            }
        });

        // Same toggle as above, applied to the confirmation field.
        cbShowPasswordTwo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    etPassword2.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword2.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                etPassword2.setSelection(etPassword2.getText().length());
            }
        });

    }

    private void initEditText() {


        // Shows the clear icon only while the field holds text. INVISIBLE rather than GONE keeps
        // the icon's space in the layout, so the field does not shift when it appears.
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ivDeletePassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                }
            }
        });
        // Same clear-icon rule for the confirmation field.
        etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPassword2.getText().toString())) {
                    ivDeletePassword2.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword2.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_password2;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Back finishes this screen through FinishActivityManager. A clear icon empties its field and
     * hides itself; the text watcher also hides it once the text becomes empty.
     */
    @OnClick({R.id.iv_back, R.id.btn_forget_password, R.id.iv_delete_password, R.id.iv_delete_password2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_forget_password:
                forgetPassword();
                break;
            case R.id.iv_delete_password:
                etPassword.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_password2:
                etPassword2.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * Checks run in order and stop at the first failure with a toast: empty, shorter than 6
     * characters, not matching the password_regularity pattern, then not equal to the
     * confirmation. For example, "abc12" fails the length check before the pattern is tried.
     */
    void forgetPassword() {
        String newPassword = etPassword.getText().toString();
        String newPassword2 = etPassword2.getText().toString();
        if (TextUtils.isEmpty(newPassword)) {
            TubeToast.show(getString(R.string.password_can_not_be_blank));
            return;
        }

        if (newPassword.length() < 6) {
            TubeToast.show(getString(R.string.password_cannot_be_lower_than_6_digits));
            return;
        }
        // The pattern comes from a string resource and is compiled on each submit. matches()
        // requires the whole password to fit the pattern, not just a part of it.
        String strPwd = getString(R.string.password_regularity);
        Matcher matcher = Pattern.compile(strPwd).matcher(newPassword);
        if (!matcher.matches()) {
            TubeToast.show(getString(R.string.the_password_format_is_incorrect));
            return;
        }
        // Only the first field is checked for format; the confirmation passes only by being equal
        // to it.
        if (!newPassword.equals(newPassword2)) {
            TubeToast.show(getString(R.string.two_passwords_are_inconsistent));
            return;
        }
        // The dialog is shown only after every local check has passed, so failed validation never
        // leaves it on screen.
        newProgressDialog.show();

        // The "method" entry selects the server action; both password copies are sent as typed.
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "password.find");
        map.put("mobile", mobile);
        map.put("new_password1", newPassword);
        map.put("new_password2", newPassword2);
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                newProgressDialog.dismiss();
                if (response != null) {
                    // Success is recognized only by code "0". The first-step screen is finished by
                    // class and this one by instance. The success message is shown before this
                    // activity is finished, while getActivity() is still this screen.
                    if ("0".equals(response.getCode())) {
                        FinishActivityManager.getManager().finishActivity(ForgetPasswordActivity.class);
                        ReturnCodeUtils.show(getActivity(), response.getCode(), getString(R.string.password_setting_is_successful));
                        FinishActivityManager.getManager().finishActivity(ForgetPassword2Activity.this);
                    } else {
                        // Any other code shows the server's own description through
                        // ReturnCodeUtils.
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    // A null response falls back to the ReturnCodeUtils overload that takes no
                    // code.
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                // The dialog is dismissed first so the failure message is not hidden behind it.
                newProgressDialog.dismiss();
                TubeToast.show(message);
            }
        });
    }
}
