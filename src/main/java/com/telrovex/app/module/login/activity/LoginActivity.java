/*
 * Phone-and-password login screen. At start it parses the region list from the bundled
 * country.json and restores the saved region index in order to show the area code. The region
 * picker returns a new index through onActivityResult, and that index is saved again. Login checks
 * the inputs in a fixed order before it shows a progress dialog and posts a "username.login"
 * request. When the reply has code "0" and data, it stores the session details, posts a
 * login-status event, opens MainActivity and finishes this screen.
 */
package com.telrovex.app.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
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
import com.telrovex.app.module.login.bean.UsernameLogin;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class LoginActivity extends BKBaseActivity {

    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.cb_show_password)
    CheckBox cbShowPassword;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.iv_delete_password)
    ImageView ivDeletePassword;
    @BindView(R.id.cb_is_protocol)
    CheckBox cbIsProtocol;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    /**
     * Regions parsed from country.json; position indexes into this list and is the saved area-code
     * index, which may be out of range, hence the size checks wherever it is read.
     */
    private ArrayList<NationalRegion> list;
    private int position;
    /**
     * Shown while the login request is in flight; both callbacks dismiss it.
     */
    private NewProgressDialog newProgressDialog;

    @Override
    protected void initStatusBar() {
        // With a translucent status bar the content starts under the bar, so the placeholder at
        // the top takes the bar's height to push the rest of the layout below it.
        StatusBarCompat.translucentStatusBar(this,true);
        ViewGroup.LayoutParams layoutParams = viewPlaceHolder.getLayoutParams();
        layoutParams.height=StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_login;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        // Restores the region index last stored by onActivityResult.
        position = SharePreUtil.getAreaCode();
        String countryJson = AssetsReader.getFromAssets(getActivity(), "country.json");
        list = gson.fromJson(countryJson, new TypeToken<ArrayList<NationalRegion>>() {
                }.getType()
        );
        // Guards against a null parse result and a stored index past the end; for example, with 3
        // regions and a saved index of 5, the area-code label keeps its layout text.
        if (null != list && list.size() > position) {
            tvAreaCode.setText("+" + list.get(position).getCode());
        }
        initEditText();
        initCheckBox();
        newProgressDialog = new NewProgressDialog(this);
    }

    private void initCheckBox() {
        // Checked shows the password as plain text, unchecked masks it again.
        cbShowPassword.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                // Puts the cursor back at the end of the password after the display mode switch.
                etPassword.setSelection(etPassword.getText().length());
            }
        });
    }

    private void initEditText() {
        etPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon is visible only while the field has text; INVISIBLE keeps its
                // space, so the field does not shift when the icon appears.
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same rule as the phone field, for the password's clear icon.
                if (TextUtils.isEmpty(etPassword.getText().toString())) {
                    ivDeletePassword.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePassword.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    /**
     * One handler for every bound click; the binding class forwards each view's click here, and
     * the view id picks the action.
     */
    @OnClick({R.id.iv_delete_phone_number, R.id.iv_delete_password, R.id.tv_area_code, R.id.tv_forget_password,
            R.id.tv_registered_account, R.id.iv_back, R.id.btn_login, R.id.tv_protocol1, R.id.tv_protocol2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                // Clearing the text also fires the watcher, which would hide the icon too; hiding
                // it here does it at once.
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.iv_delete_password:
                etPassword.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_area_code:
                Intent intent = new Intent(this, NationalRegionActivity.class);
                // Request code 222 is checked in onActivityResult together with result code 333,
                // which the region picker sets when an entry is chosen.
                startActivityForResult(intent, 222);
                break;
            case R.id.tv_forget_password:
                intent = new Intent(this, ForgetPasswordActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_registered_account:
                intent = new Intent(this, RegisterActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_protocol1:
                Intent intent1 = new Intent(this, ServiceAgreementActivity.class);
                // The type extra (1 or 2) tells ServiceAgreementActivity which of the two
                // agreement links was tapped.
                intent1.putExtra("type", 1);
                startActivity(intent1);
                break;
            case R.id.tv_protocol2:
                Intent intent2 = new Intent(this, ServiceAgreementActivity.class);
                intent2.putExtra("type", 2);
                startActivity(intent2);
                break;
            case R.id.iv_back:
                //返回
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_login:
                // A second guard on top of the debouncing listener, so repeated taps cannot start
                // overlapping login requests.
                if (CheckDoubleClick.isDoubleClick(view)) {
                    return;
                }
                login();
                break;
        }
    }

    /**
     * Checks run in this order and the first failure stops the attempt before any request: empty
     * phone, phone format for the selected region, empty password, password under 6 characters,
     * and the unchecked agreement box. For example, a valid phone with password "12345" (length 5)
     * shows the 6-character message and sends nothing.
     */
    void login() {
        InputUtil.hideKeyboard(etPhoneNumber);
        String phone_number = etPhoneNumber.getText().toString();
        String password = etPassword.getText().toString();
        if (TextUtils.isEmpty(phone_number)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        // AppUtil receives the selected region's code with the number and decides validity; a
        // failure here returns without a toast from this method.
        if (!AppUtil.isPhoneNumberValid(getActivity(),list.get(position).getCode(),phone_number)) {
            return;
        }
        if (TextUtils.isEmpty(password)) {
            TubeToast.show(getString(R.string.password_can_not_be_blank));
            return;
        }
        if (password.length() < 6) {
            TubeToast.show(getString(R.string.password_cannot_be_lower_than_6_digits));
            return;
        }
        if (!cbIsProtocol.isChecked()) {
            TubeToast.show(getString(R.string.check_privacy_policy));
            return;
        }
        // Stops before showing a dialog on an activity that has already been destroyed.
        if(isDestroyed()){
            return;
        }
        // The dialog cannot be dismissed by a touch outside it while the request runs.
        newProgressDialog.setCanceledOnTouchOutside(false);
        newProgressDialog.show();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("method", "username.login");
        hashMap.put("mobile", phone_number);
        hashMap.put("password", password);
        hashMap.put("client_type", "1");
        // The region prefix is sent only when the index is inside the list, e.g. "+" followed by
        // that entry's code.
        if (null != list && list.size() > position) {
            hashMap.put("regions", "+" + list.get(position).getCode());
        }
        HttpUtil.post(getActivity(), hashMap, new HttpCallBack<UsernameLogin>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<UsernameLogin> simpleResponse) {
                newProgressDialog.dismiss();
                if (null != simpleResponse) {
                    // Code "0" means success; any other code goes to ReturnCodeUtils with the
                    // server's description, and a null response gets its generic message.
                    if ("0".equals(simpleResponse.getCode())) {
                        // A success reply with no data only dismisses the dialog, and the user
                        // stays on this screen.
                        if (simpleResponse.getData() != null) {
                            // Session fields are saved before the event is posted, so any
                            // subscriber that reads them after the event sees the new login.
                            SharePreUtil.setSessionId(simpleResponse.getData().getSession());
                            SharePreUtil.setUserId(simpleResponse.getData().getUser_id());
                            SharePreUtil.setUserName(simpleResponse.getData().getUser_name());
                            SharePreUtil.setNickname(simpleResponse.getData().getNick_name());
                            SharePreUtil.setHeadImgUrl(simpleResponse.getData().getHead_img_url());
                            EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                            Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                            intent.putExtra("type_data", 0);
                            startActivity(intent);
                            FinishActivityManager.getManager().finishActivity(LoginActivity.this);
                        }

                    } else {
                        ReturnCodeUtils.show(LoginActivity.this.getActivity(), simpleResponse.getCode(), simpleResponse.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(LoginActivity.this.getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                newProgressDialog.dismiss();
                TubeToast.show(errorMsg);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the region picker's result is handled; leaving the picker with its back button sets
        // no result, so the canceled result code fails this check and nothing changes.
        if (requestCode == 222 && resultCode == 333) {
            // Falls back to index 0 when the extra is missing; the new index is saved so the next
            // launch shows the same area code.
            position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);
            if (null != list && list.size() > position) {
                tvAreaCode.setText("+" + list.get(position).getCode());
            }
        }
    }

}
