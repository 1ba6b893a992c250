/*
 * Runs SMS-verified phone flows chosen by the int extra "type". With 0 it checks the logged-in
 * number, then on success reopens this screen with type 1 to bind a new one. With 2 it revokes the
 * account, and any other value binds a new number. The dialing region is an index, position, into
 * the list parsed from the country.json asset; it is restored from and saved to SharePreUtil and
 * sent with every request. getCode sends the SMS and starts a button countdown through runnable,
 * which onDestroy cancels.
 */
package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.module.login.activity.NationalRegionActivity;
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import qiu.niorgai.StatusBarCompat;

public class UpdatePhoneNumberActivity extends BKBaseActivity {


    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.btn_carry_out)
    Button btnCarryOut;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.revoke_call1)
    LinearLayout revoke_call1;
    @BindView(R.id.revoke_call)
    LinearLayout revoke_call;
    @BindView(R.id.revoke_v1)
    View revoke_v1;
    @BindView(R.id.revoke_v)
    View revoke_v;

    @BindView(R.id.tv_phone_number1)
    TextView tvPhoneNumber;
    @BindView(R.id.tv_area_code1)
    TextView tvAreaCode1;
    private NewProgressDialog newProgressDialog;

    /**
     * Read once in initView, 0 when the extra is absent; later steps compare it only against 0 and
     * 2, so every other value acts as the new-number mode.
     */
    private int type;//0: verify old phone number, 2: revoke account, other: verify new phone number

    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    @BindView(R.id.title_text)
    TextView titleText;

    /**
     * Filled only in the new-number flow, from the "phoneNumber" extra that verifyOldPhone passes
     * after a successful check; verifyNewPhone sends it as "mobile1" beside the new number.
     */
    private String oldPhoneNumber = "";

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        // Sizes the placeholder to the status bar height so the layout below it clears the
        // translucent status bar.
        ViewGroup.LayoutParams layoutParams = viewPlaceHolder.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_update_phone_number;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        type = getIntent().getIntExtra("type", 0);
        tvBreakTitle.setText("");
        position = SharePreUtil.getAreaCode();
        String nationalRegion = AssetsReader.getFromAssets(getActivity(), "country.json");
        list = gson.fromJson(nationalRegion, new TypeToken<ArrayList<NationalRegion>>() {
        }.getType());
        // position is an index, not a dialing code; if the list is null or the saved index lies
        // beyond its end, both area code labels keep their layout text.
        if (list != null && list.size() > position) {
            tvAreaCode.setText("+" + list.get(position).getCode());
            tvAreaCode1.setText("+" + list.get(position).getCode());
        }
        // Old-number mode shows the stored user name and makes the field unfocusable, so the code
        // is requested for and checked against the current number.
        if (type == 0) {
            etPhoneNumber.setText(SharePreUtil.getUserName());
            etPhoneNumber.setHint(R.string.old_mobile_phone_number);
            btnCarryOut.setText(R.string.next_step);
            etPhoneNumber.setFocusable(false);
        } else if (type == 2) {
            tvBreakTitle.setText("");//撤销账号
            etPhoneNumber.setText(SharePreUtil.getUserName());
            tvPhoneNumber.setText(SharePreUtil.getUserName());
            btnCarryOut.setText(getString(R.string.revoke_account));
            titleText.setText(getString(R.string.revoke_account));
            revoke_call1.setVisibility(View.VISIBLE);
            revoke_call.setVisibility(View.GONE);
            revoke_v.setVisibility(View.GONE);
        }else {
            // New-number mode leaves the field editable and keeps the number verified on the
            // previous screen for verifyNewPhone.
            oldPhoneNumber = getIntent().getStringExtra("phoneNumber");
            etPhoneNumber.setFocusable(true);
        }

        newProgressDialog = new NewProgressDialog(this);

        initEditText();

        LogUtils.i("test", "UpdatePhoneNumberActivity");
    }

    /**
     * The watcher is added after initView has filled the field, so the clear icon keeps its layout
     * state until the first edit.
     */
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
                //用户名刪除按鈕可視化
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @OnClick({R.id.tv_area_code, R.id.btn_carry_out, R.id.btn_get_code, R.id.iv_back, R.id.iv_delete_phone_number})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.tv_area_code:
                Intent intent = new Intent(this, NationalRegionActivity.class);
                // Request code 222 pairs with result code 333 in onActivityResult; any other
                // result is ignored.
                startActivityForResult(intent, 222);
                break;
            case R.id.btn_carry_out:
                if (type == 2) {
                    LogUtils.i("rr", "revoke ...");

                    Revoke();
                } else {
                    verifyPhone();
                }
                break;
            case R.id.btn_get_code:
                getCode();
                break;

        }
    }

    /**
     * Checks input before any request: an empty number or code stops with a toast, and a code
     * shorter than six characters is refused, so "12345" fails while "123456" passes; no upper
     * length is enforced. The progress dialog shown here is dismissed by the callbacks of the
     * request picked by type.
     */
    void verifyPhone() {
        String phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            TubeToast.show(getString(R.string.verification_code_must_be_filled));
            return;
        }
        if (code.length() < 6) {
            TubeToast.show(getString(R.string.verification_code_cannot_be_lower_than_6_digits));
            return;
        }
        newProgressDialog.show();
        if (type == 0) {
            verifyOldPhone(phoneNumber, code);
        } else if (type == 2) {
            verifyOldPhone(phoneNumber, code);
        } else {
            verifyNewPhone(phoneNumber, code);
        }
    }

    /**
     * Posts mobile.check with the entered number and code. On success it opens a new instance of
     * this activity with type 1 and the checked number, which that instance keeps as
     * oldPhoneNumber, while this one is not finished. Server refusals go to ReturnCodeUtils,
     * transport failures to a toast.
     */
    void verifyOldPhone(String phoneNumber, String code) {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("method", "mobile.check");
        stringMap.put("mobile", phoneNumber);
        stringMap.put("verification_code", code);

        if (list != null && list.size() > position) {
            // The region is the stored code with a plus, so a code of 44 is sent as "+44"; the key
            // is omitted when the lookup is not possible.
            stringMap.put("regions", "+" + list.get(position).getCode());
        }
        HttpUtil.post(getActivity(), stringMap, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                newProgressDialog.dismiss();
                if (response.isSuccess()) {
                    Intent intent = new Intent(UpdatePhoneNumberActivity.this, UpdatePhoneNumberActivity.class);
                    intent.putExtra("type", 1);
                    intent.putExtra("phoneNumber", phoneNumber);
                    startActivity(intent);
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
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
     * Posts mobile.new with both the old number and the new one plus its code. On success the bare
     * new number, without region, becomes the stored user name, and FinishActivityManager is asked
     * to finish ProfileActivity and UpdatePhoneNumberActivity by class.
     */
    void verifyNewPhone(String phoneNumber, String code) {
        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("method", "mobile.new");
        stringMap.put("mobile1", oldPhoneNumber);
        stringMap.put("mobile", phoneNumber);
        stringMap.put("verification_code", code);
        if (list != null && list.size() > position) {
            stringMap.put("regions", "+" + list.get(position).getCode());
        }
        HttpUtil.post(getActivity(), stringMap, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<Object> response) {
                newProgressDialog.dismiss();
                if (response.isSuccess()) {
                    SharePreUtil.setUserName(phoneNumber);
                    TubeToast.show(getString(R.string.successfully_modified));
                    FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                    FinishActivityManager.getManager().finishActivity(UpdatePhoneNumberActivity.class);
                } else {
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                }
            }

            @Override
            public void callBackWhenFail(String errorMsg) {
                newProgressDialog.dismiss();
                TubeToast.show(errorMsg);
            }
        });
    }

    //发送验证码
    void getCode() {
        // A number must also pass AppUtil.isPhoneNumberValid for the selected region; on rejection
        // this method returns without a toast of its own.
        String phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }

        if (!AppUtil.isPhoneNumberValid(getActivity(), list.get(position).getCode(), phoneNumber)) {
            return;
        }

        HashMap<String, String> stringMap = new HashMap<>();
        stringMap.put("method", "code.send");
        stringMap.put("mobile", phoneNumber);
        // The SMS purpose follows the mode: 0 asks for "4", 2 for "6", others for "5".
        if (type == 0) {
            stringMap.put("type", "4");
        } else if (type == 2) {
            stringMap.put("type", "6");
        } else {
            stringMap.put("type", "5");
        }

        if (list != null && list.size() > position) {
            stringMap.put("regions", "+" + list.get(position).getCode());
        }
        // Disabled before the request so repeated taps cannot send twice; it is re-enabled on
        // either failure path and otherwise stays off until the countdown ends.
        btnGetCode.setClickable(false);
        newProgressDialog.show();
        HttpUtil.post(getActivity(), stringMap, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                newProgressDialog.dismiss();
                if (response.isSuccess()) {
                    // A zero delay posts the first countdown tick to the main queue, so "60s"
                    // appears right after the request succeeds.
                    btnGetCode.postDelayed(runnable, 0);
                    TubeToast.show(getString(R.string.verification_code_sent));
                } else {
                    btnGetCode.setClickable(true);
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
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
     * Seconds left, shared with runnable. Each tick shows the value, then decrements it; the tick
     * that shows "0s" takes it to -1, which resets it to 60 and restores the button, so one run
     * shows 60s down to 0s over about sixty seconds.
     */
    int countdown = 60;
    //倒计时
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            btnGetCode.setText(countdown + "s");
            btnGetCode.setClickable(false);
            countdown--;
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
        // Removing the pending tick stops it from rescheduling itself and touching the views after
        // the activity is destroyed.
        if (runnable != null) {
            btnGetCode.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    private int position;
    private ArrayList<NationalRegion> list;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode == 222) && (resultCode == 333)) {
            // Only the index comes back; it is saved so initView restores the same region next
            // time, and both labels update from the loaded list.
            position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);
            if (list != null && list.size() > position) {
                tvAreaCode.setText("+" + list.get(position).getCode());
                tvAreaCode1.setText("+" + list.get(position).getCode());
            }
        }
    }

    //注销账号
    private void Revoke() {
        // Takes the number from the label set in initView, not the edit field, and applies the
        // same code checks as verifyPhone; nothing is sent until the user confirms in
        // ShowConfirmDialog.
        String phoneNumber = tvPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }

        String code = etCode.getText().toString();
        if (TextUtils.isEmpty(code)) {
            TubeToast.show(getString(R.string.verification_code_must_be_filled));
            return;
        }
        if (code.length() < 6) {
            TubeToast.show(getString(R.string.verification_code_cannot_be_lower_than_6_digits));
            return;
        }

        new ShowConfirmDialog(getActivity(), "", "", getString(R.string.do_you_want_to_revoke),
                new ShowConfirmDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        // Unlike the other requests, the region goes inside "mobile" as code,
                        // hyphen, number with no plus: region 44 and number 7000123 give
                        // "44-7000123", or "-7000123" when the lookup fails; the code key here is
                        // "code".
                        String regionCode = "";
                        if (list != null && list.size() > position) {
                            regionCode = list.get(position).getCode();
                        }
                        HashMap<String, String> stringMap = new HashMap<>();
                        stringMap.put("method", "account.logout");
                        stringMap.put("mobile", regionCode + "-" + phoneNumber);
                        stringMap.put("code", code);
                        LogUtils.i("rr", "map:" + stringMap);
                        HttpUtil.post(getActivity(), stringMap, "", new HttpCallBack<Object>() {
                            @Override
                            public void callBackWhenSuccess(SimpleResponse response) {
                                newProgressDialog.dismiss();
                                // On success the login state, nickname and cache are cleared, and
                                // an EventMessage tagged REFRESH_LOGIN_STATUS is posted on the
                                // default EventBus before the screens are finished.
                                if (response.isSuccess()) {
                                    SharePreUtil.clearLoginStatus();
                                    SharePreUtil.clearNickname();
                                    CacheKey.logoutClearCache();
                                    EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                                    TubeToast.show(getString(R.string.revoke_successed));
                                    FinishActivityManager.getManager().finishActivity(UpdatePhoneNumberActivity.class);
                                    FinishActivityManager.getManager().finishActivity(ProfileActivity.class);
                                } else {
                                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                                }
                            }

                            @Override
                            public void callBackWhenFail(String errorMsg) {
                                newProgressDialog.dismiss();
                                TubeToast.show(errorMsg);
                            }
                        });
                    }
                });


    }
}
