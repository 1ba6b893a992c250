/*
 * First step of password recovery: the user enters a phone number, asks for an SMS code, then
 * submits the code for checking. The area code comes from a list parsed from the country.json
 * asset and is picked by the position index. That index is loaded from SharePreUtil and updated
 * when NationalRegionActivity returns, and each use checks it against the list size. getCode sends
 * code.send and, on success, starts a Runnable that counts the button down once per second.
 * proofreadingVerificationCode sends mobile.check and, on success, opens ForgetPassword2Activity
 * with the number.
 */
package com.telrovex.app.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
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
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;

import qiu.niorgai.StatusBarCompat;

public class ForgetPasswordActivity extends BKBaseActivity {

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_area_code)
    TextView tvAreaCode;
    @BindView(R.id.et_phone_number)
    EditText etPhoneNumber;
    @BindView(R.id.iv_delete_phone_number)
    ImageView ivDeletePhoneNumber;
    @BindView(R.id.et_code)
    EditText etCode;
    @BindView(R.id.btn_get_code)
    TextView btnGetCode;
    @BindView(R.id.viewPlaceHolder)
    View viewPlaceHolder;
    /**
     * Shared by both requests. Each one shows it before posting and dismisses it in both
     * callbacks.
     */
    private NewProgressDialog newProgressDialog;

    @Override
    protected void initStatusBar() {
        StatusBarCompat.translucentStatusBar(this, true);
        viewPlaceHolder.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initData() {


    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText("");
        // Restores the last chosen area index. The label stays unchanged if the asset parses to
        // null or the index is past the end of the list.
        position = SharePreUtil.getAreaCode();
        String jsonString = AssetsReader.getFromAssets(getActivity(), "country.json");
        // The TypeToken carries the generic element type, so Gson builds NationalRegion objects
        // instead of untyped maps.
        list = gson.fromJson(jsonString, new TypeToken<ArrayList<NationalRegion>>() {
        }.getType());
        if (list != null && list.size() > position) {
            tvAreaCode.setText("+" + list.get(position).getCode());
        }
        initEditText();
        newProgressDialog = new NewProgressDialog(this);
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
                if (TextUtils.isEmpty(etPhoneNumber.getText().toString())) {
                    ivDeletePhoneNumber.setVisibility(View.INVISIBLE);
                } else {
                    ivDeletePhoneNumber.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    /**
     * Country entries parsed in initView. It can be null, so every read checks it together with
     * position.
     */
    private ArrayList<NationalRegion> list;

    @OnClick({R.id.iv_back, R.id.tv_area_code, R.id.btn_get_code, R.id.iv_delete_phone_number, R.id.btn_next_step})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.tv_area_code:
                // Request code 222 must match the check in onActivityResult, which also expects
                // result code 333 from the region screen.
                Intent intent = new Intent(ForgetPasswordActivity.this, NationalRegionActivity.class);
                startActivityForResult(intent, 222);
                break;
            case R.id.btn_get_code:
                getCode();
                break;
            case R.id.iv_delete_phone_number:
                etPhoneNumber.setText("");
                view.setVisibility(View.INVISIBLE);
                break;
            case R.id.btn_next_step:
                proofreadingVerificationCode();
                break;
        }
    }

    /**
     * Index into list for the chosen country. It changes only in initView and onActivityResult.
     */
    private int position;

    /**
     * Checks run in order and stop at the first failure: phone not empty, code not empty, code at
     * least 6 characters. For example, "12345" is rejected before any request is made.
     */
    void proofreadingVerificationCode() {
        final String phoneNumber = etPhoneNumber.getText().toString();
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

        HashMap<String, String> map = new HashMap<>();
        map.put("method", "mobile.check");
        map.put("mobile", phoneNumber);
        map.put("verification_code", code);
        // The regions prefix is sent only for a valid index. For example, position 5 in a list of
        // 200 entries sends "+" followed by entry 5's code.
        if (list != null && list.size() > position) {
            map.put("regions", "+" + list.get(position).getCode());
        }
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                newProgressDialog.dismiss();
                if (response != null) {

                    // This request tests response.isSuccess() rather than code "0". The number
                    // passed on is the one captured when the request was made, not re-read from
                    // the field.
                    if (response.isSuccess()) {
                        Intent intent = new Intent(ForgetPasswordActivity.this, ForgetPassword2Activity.class);
                        intent.putExtra("mobile", phoneNumber);
                        startActivity(intent);
                    } else {
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                newProgressDialog.dismiss();
                TubeToast.show(message);
            }
        });
    }

    /**
     * Seconds shown on the code button. It is reset to 60 when a countdown ends so the next send
     * starts fresh.
     */
    int countdown = 60;
    /**
     * Each run shows the current value, decrements it, and reposts itself after 1000 ms while the
     * value is still 0 or more. Trace: 60 shows "60s" and becomes 59, and so on down to 0, which
     * shows "0s" and becomes -1. That gives 61 labels over about 60 seconds before the button is
     * re-enabled with the reacquire text.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            btnGetCode.setText(countdown + "s");
            // Set on every tick so the button stays disabled for the whole countdown.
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

    /**
     * Only the phone number is checked here; the type field is fixed at "3". The button is
     * disabled before posting, so repeated taps cannot stack requests while one is pending.
     */
    void getCode() {
        String phoneNumber = etPhoneNumber.getText().toString();
        if (TextUtils.isEmpty(phoneNumber)) {
            TubeToast.show(getString(R.string.phone_number_can_not_be_blank));
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "code.send");
        map.put("mobile", phoneNumber);
        map.put("type", "3");

        if (list != null && list.size() > position) {

            map.put("regions", "+" + list.get(position).getCode());
        }
        btnGetCode.setClickable(false);
        newProgressDialog.show();
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<Object>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse response) {
                newProgressDialog.dismiss();
                if (response != null) {
                    if ("0".equals(response.getCode())) {
                        // A delay of 0 shows "60s" on the next main-thread pass. The button stays
                        // disabled because the runnable re-enables it only at the end of the
                        // countdown.
                        btnGetCode.postDelayed(runnable, 0);
                        TubeToast.show(getString(R.string.verification_code_sent));
                    } else {
                        // Every path that does not start the countdown re-enables the button, so
                        // the user can ask again.
                        btnGetCode.setClickable(true);
                        ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    }
                } else {
                    btnGetCode.setClickable(true);
                    ReturnCodeUtils.show(getActivity());
                }
            }

            @Override
            public void callBackWhenFail(String message) {
                newProgressDialog.dismiss();
                // Re-enables the button after a transport failure so another attempt is possible.
                btnGetCode.setClickable(true);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes any pending tick so the runnable does not touch the button after the activity is
        // destroyed.
        if (runnable != null) {
            btnGetCode.removeCallbacks(runnable);
        }
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the region screen with result code 333 are used. The chosen index is
        // saved to SharePreUtil so initView restores it next time, and the label updates only when
        // the index fits the list.
        if (requestCode == 222 && resultCode == 333) {
            position = data.getIntExtra("position", 0);
            SharePreUtil.setAreaCode(position);
            if (list != null && list.size() > position) {
                tvAreaCode.setText("+" + list.get(position).getCode());
            }
        }
    }
}
