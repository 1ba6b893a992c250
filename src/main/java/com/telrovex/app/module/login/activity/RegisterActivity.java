/*
 * Runs the phone-number registration screen. Its checks go phone, password, SMS code and consent,
 * and it posts "user.register" only after all of them pass. On success it stores the session, user
 * id and name, posts a login refresh event, opens MainActivity, and closes both the login screen
 * and this one. The region prefix comes from a list parsed from the country.json asset. The
 * selected index is kept in SharePreUtil and replaced by the result of NationalRegionActivity.
 * getCode posts "code.send" and, on success, runs a 60-second countdown on the send button through
 * a runnable that posts itself again each second.
 */
package com.telrovex.app.module.login.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.module.login.bean.UserRegister;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class RegisterActivity extends BKBaseActivity {

    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.cb_is_protocol)
    CheckBox cbIsProtocol;
    @BindView(R.id.password_rule)
    TextView passwordRule;
    /**
     * Read again from the edit text on each getCode and registered call, so it always holds the
     * number last submitted.
     */
    private String phoneNumber;
    /**
     * Parsed once in initView and never changed afterwards. It stays null if the parser returns
     * null.
     */
    private ArrayList<NationalRegion> list;
    private NewProgressDialog newProgressDialog;
    /**
     * Index into list for the selected region. It is restored from SharePreUtil in initView and
     * replaced in onActivityResult.
     */
    private int position;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_register;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        // Gives the placeholder the status bar's height, so that content laid out below it starts
        // under the translucent bar.
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        position = SharePreUtil.getAreaCode();
        String countryJson = AssetsReader.getFromAssets(getActivity(), "country.json");
        list = gson.fromJson(countryJson, new TypeToken<ArrayList<NationalRegion>>() {
        }.getType());
        // An index at or past the end of the list leaves the layout's default text. For example,
        // with 3 regions and a stored index of 5, no prefix is set.
        if (list != null && list.size() > position) {
            String code = list.get(position).getCode();
            tvAreaCode.setText("+" + code);
        }
        newProgressDialog = new NewProgressDialog(this, getString(R.string.loading));
        initEditText();
        initCheckBox();
        showFirstRed();
    }
    /**
     * Colours only the first character of the password rule text red; for "abc" only "a" turns
     * red. Empty text is skipped, because a span from 0 to 1 cannot be set on an empty string.
     */
    private void showFirstRed(){
        String str = passwordRule.getText().toString();
        SpannableString ss = new SpannableString(str);
        if(str.length()>0){
            ss.setSpan(new ForegroundColorSpan(Color.RED), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        passwordRule.setText(ss);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initCheckBox() {
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());// 密码可见
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());// 密码不可见
                }
                // Moves the caret to the end after each visibility toggle, so typing continues
                // after the last character.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    private void initEditText() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon shows only while the field has text. INVISIBLE rather than GONE
                // keeps its space in the layout.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ivDeletePassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });
    }


    @OnClick({R.id.iv_back, R.id.iv_delete_phone_number, R.id.iv_delete_password, R.id.tv_area_code, R.id.btn_get_code, R.id.btn_registered, R.id.tv_protocol1, R.id.tv_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                // Hides the icon at once. The text watcher would also hide it, since the field is
                // now empty.
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_password:
                etPassword.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_area_code:
                // Request code 222 is the one onActivityResult checks, together with result code
                // 333.
                startActivityForResult(new Intent(this, NationalRegionActivity.class), 222);
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.btn_registered:
                registered();
                break;
            case R.id.tv_protocol1:
                Intent in1 = new Intent(this, ServiceAgreementActivity.class);
                // The "type" extra chooses which agreement ServiceAgreementActivity shows: 1 here
                // and 2 for the second link.
                in1.putExtra("type", 1);
                startActivity(in1);
                break;
            case R.id.tv_protocol2:
                Intent in2 = new Intent(this, ServiceAgreementActivity.class);
                in2.putExtra("type", 2);
                startActivity(in2);
                break;
        }
    }

    /**
     * Validates in a fixed order and stops at the first failure with a single toast. The order is:
     * phone not empty, phone valid for the region code, password not empty, at least 6 characters,
     * matches the resource pattern, code not empty, at least 6 characters, and consent box
     * checked.
     */
    void registered() {
        phoneNumber = etPhoneNumber.getText().toString() ;
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        // Returns without a toast of its own; any message for an invalid number comes from
        // AppUtil.
        if (! AppUtil.isPhoneNumberValid(getActivity(), list.get(position).getCode(),phoneNumber)) return;
        String password = etPassword.getText().toString();
       if (TextUtils.isEmpty(password)) {
            TubeToast.show(getString(R.string.password_can_not_be_blank));
            return;
        }
        // The length check runs before the pattern check, so "abc12" (5 characters) gets the
        // length message, not the format message.
        if (password.length()<6) {
            TubeToast.show(getString(R.string.password_cannot_be_lower_than_6_digits));
            return;
        }
        // The pattern is read from a string resource. matches() requires the whole password to fit
        // it, not just a part of it.
        Pattern pattern = Pattern.compile(getString(R.string.password_regularity));
        Matcher matcher = pattern.matcher(password);
        if(!matcher.matches()){
            TubeToast.show(getString(R.string.the_password_format_is_incorrect));
            return;
        }
        String verificationCode = etCode.getText().toString();
        if (TextUtils.isEmpty(verificationCode)) {
            TubeToast.show(getString(R.string.verification_code_must_be_filled));
            return;
        }
        // Only a minimum length is enforced here, so a 7-character code passes this check.
        if (verificationCode.length()<6) {
            TubeToast.show(getString(R.string.verification_code_cannot_be_lower_than_6_digits));
            return;
        }
        if(!cbIsProtocol.isChecked()){
            TubeToast.show(getString(R.string.check_privacy_policy));
            return;
        }
        // Shown before the request and dismissed first in both the success and failure callbacks.
        newProgressDialog.show();
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "user.register");
        map.put("password", password);
        map.put("mobile", phoneNumber);
        map.put("verification_code", verificationCode);
        // Sends the prefix with a leading plus, so code "44" becomes "+44". The key is left out
        // when the index is out of range.
        if (list != null && list.size() > position) {
            String code = "+" + list.get(position).getCode();
            map.put("regions", code);
        }
        HttpUtil.post(getActivity(), map, new HttpCallBack<UserRegister>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<UserRegister> response) {
                newProgressDialog.dismiss();
                if (response != null) {
                    // Only the exact string "0" counts as success. Any other code is shown through
                    // ReturnCodeUtils with the server's description, and a null response gets the
                    // generic message.
                    if ("0".equals(response.getCode())) {
                        // If a success carries no data, only the dialog is dismissed and the
                        // screen stays open.
                        if (response.getData() != null) {
                            SharePreUtil.setSessionId(response.getData().getSession());
                            SharePreUtil.setUserId(response.getData().getUser_id());
                            SharePreUtil.setUserName(response.getData().getUser_name());

                            // Notifies subscribers on the default EventBus, with id 1 and the
                            // "REFRESH_LOGIN_STATUS" tag, that the login state changed.
                            EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                            Intent intent = new Intent(RegisterActivity.this, MainActivity.class);
                            intent.putExtra("type_data", 0);
                            startActivity(intent);
                            // Closing LoginActivity as well as this screen means Back from
                            // MainActivity does not return into the login flow.
                            FinishActivityManager.getManager().finishActivity(LoginActivity.class);
                            FinishActivityManager.getManager().finishActivity(RegisterActivity.this);
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                newProgressDialog.dismiss();
                TubeToast.show(errorMsg);
            }
        });
    }

    /**
     * 获取验证码
     */
    void getCode() {
        // Uses the same phone checks as registered, then requests a code with type "2" for the
        // chosen region.
        phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        if (! AppUtil.isPhoneNumberValid(getActivity(), list.get(position).getCode(),phoneNumber)) return;
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "code.send");
        map.put("mobile", phoneNumber);
        map.put("type", "2");
        if (list != null && list.size() > position) {
            String code = "+" + list.get(position).getCode();
            map.put("regions", code);
        }
        // Disabled before the request is sent. Every failure path enables it again, and on success
        // the countdown takes over the button.
        btnGetCode.setClickable(false);
        // Stops the user from dismissing the dialog by touching outside it while the request is
        // running.
        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                newProgressDialog.dismiss();
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        // A delay of 0 starts the countdown on the next main-thread pass, so the
                        // first tick shows "60s".
                        btnGetCode.postDelayed(runnable, 0);
                        TubeToast.show(RegisterActivity.this.getString(R.string.verification_code_sent));
                    } else {
                        btnGetCode.setClickable(true);
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    btnGetCode.setClickable(true);
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                newProgressDialog.dismiss();
                btnGetCode.setClickable(true);
                TubeToast.show(errorMsg);
            }
        });
    }

    /**
     * Shared across countdown runs. It is set back to 60 when a run ends, so the next successful
     * send starts from 60 again.
     */
    int countdown = 60;
    /**
     * Each tick shows the current value, decrements it, and posts again one second later while the
     * value is still 0 or more. The display runs 60s, 59s, ... 0s, which is 61 ticks. After "0s"
     * the counter reaches -1, the run stops, the counter resets and the button is enabled with the
     * reacquire text.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            btnGetCode.setText(countdown + "s");
            // Re-disabling the button on every tick keeps it locked for the whole countdown.
            btnGetCode.setClickable(false);
            --countdown;
            if (countdown > -1) {
                btnGetCode.postDelayed(this, 1000);
            } else {
                countdown = 60;
                btnGetCode.setClickable(true);
                btnGetCode.setText(R.string.reacquire);
            }
        }
    };

    @Override
    protected void onDestroy() {
        if (runnable != null) {
            // Removes any pending tick, so the runnable does not touch the button after the
            // activity is destroyed.
            btnGetCode.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the region picker's result is handled. If no "position" extra is present, the index
        // becomes 0.
        if (requestCode == 222 && resultCode == 333) {
            position = data.getIntExtra("position",0);
            // Persisted so that initView picks the same region the next time this screen opens.
            SharePreUtil.setAreaCode(position);
            if (list != null && list.size() > position) {
                String code = list.get(position).getCode();
                tvAreaCode.setText("+" + code);
            }
        }

    }
}
