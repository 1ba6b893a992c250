/*
 * Scans a code with the camera and acts on the decoded text in one of two ways, chosen by the int
 * extra "type". With 1, the text goes back to the caller as the "result" extra and the screen
 * closes. Otherwise the text is sent as a template identifier in a "templateTube.get" request, and
 * a returned template opens the template details screen. The scanner view's delegate drives both
 * paths, onStart and onStop open and close the camera, and each failure path restarts spotting.
 * The flashlight button appears in a dark scene, and the isDark and isOpenFlashlight flags
 * together decide when it hides again.
 */
package com.telrovex.app.module.template.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zbar.ZBarView;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.HashMap;
import java.util.List;

public class ScanCodeModelingActivity extends BKBaseActivity {

    private static final String TAG = "sc";

    @BindView(R.id.zx_zxing_view)
    ZBarView zxZxingView;
    @BindView(R.id.img_btn_flashlight)
    ImageButton imgBtnFlashlight;

    /**
     * Last brightness state reported by the scanner; the flashlight click handler reads it to
     * decide whether the button may hide.
     */
    boolean isDark;
    /**
     * True while the light is on; it keeps the button visible even after the scene turns bright,
     * and it flips on each button press.
     */
    boolean isOpenFlashlight;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_scan_code_modeling;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Defaults to 0 when the extra is absent, so any caller that does not pass 1 gets the
        // template lookup path.
        int type = getIntent().getIntExtra("type", 0);
        LogUtils.i(TAG, "type:" + type);

        zxZxingView.setDelegate(new QRCodeView.Delegate() {
            @Override
            public void onScanQRCodeSuccess(String result) {
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                // A 200 ms vibration confirms every decode, on both paths.
                vibrator.vibrate(200);
                // With type 1 the raw text is returned unchecked, even when empty, to the activity
                // that started this one for a result.
                if (type == 1) {
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    LogUtils.i(TAG, "set result:" + result);
                    setResult(RESULT_OK, intent);
                    FinishActivityManager.getManager().finishActivity(ScanCodeModelingActivity.this);
                } else {
                    if (TextUtils.isEmpty(result)) {
                        TubeToast.show(getString(R.string.the_ar_code_incorrect));
                        // Spotting is restarted so the user can scan again without leaving the
                        // screen; the same call follows every failed lookup below.
                        zxZxingView.startSpot();
                        return;
                    }
                    getTemplate(result);
                }
            }

            @Override
            public void onCameraAmbientBrightnessChanged(boolean isDark) {
                // 环境明暗变化时显示或隐藏闪光灯按钮
                ScanCodeModelingActivity.this.isDark = isDark;
                if (isDark) {
                    imgBtnFlashlight.setVisibility(View.VISIBLE);
                } else {
                    // In bright light the button hides only while the light is off, so a lit
                    // flashlight can still be switched off.
                    if (!isOpenFlashlight) {
                        imgBtnFlashlight.setVisibility(View.GONE);
                    }
                }
            }

            // A camera open error gets no handling and leaves the screen as it is.
            @Override
            public void onScanQRCodeOpenCameraError() {
            }
        });

        // 仅识别扫描框区域内的码
        zxZxingView.getScanBoxView().setOnlyDecodeScanBoxArea(true);
    }

    @Override
    protected void initData() {

    }

    /**
     * 判断是否不含乱码字符（U+FFFD、U+FFFF）
     */
    public static boolean isChineseCharacter(String resource) {
        char[] chars = resource.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (!((chars[i] >= 0x0000 && chars[i] < 0xFFFD) || (chars[i] > 0xFFFD && chars[i] < 0xFFFF))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 判断是否乱码
     */
    public static boolean isSpecialCharacter(String str) {
        // Looks for one fixed three-character sequence anywhere in the string; a null argument
        // throws from contains.
        if (str.contains("\u00ef\u00bf\u00bd")) {
            return true;
        }
        return false;
    }

    /**
     * Posts the scanned text as tTemplateIdentification with is_public "1"; the callback then
     * either opens the details screen or resumes scanning.
     */
    void getTemplate(String result) {
        HashMap<String, String> map = new HashMap<>();
        map.put("method", "templateTube.get");
        map.put("tTemplateIdentification", result);
        map.put("is_public", "1");
        LogUtils.i("net", "=====================================>get template map:" + map);
        HttpUtil.post(getActivity(), map, "", new HttpCallBack<List<TemplateGet.DataBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TemplateGet.DataBean>> response) {
                if (response.isSuccess()) {
                    // Only the first template of a non-empty list is used, and any further matches
                    // are ignored.
                    if (response.getData() != null && response.getData().size() > 0) {
                        Intent intent = new Intent(ScanCodeModelingActivity.this, TemplateDetailsActivity.class);
                        intent.putExtra("actionType", 1);
                        // The template reaches the details screen as JSON in a static field rather
                        // than an intent extra, and it is assigned before the activity starts.
                        TemplateDetailsActivity.templateData = gson.toJson(response.getData().get(0));
                        startActivity(intent);
                        FinishActivityManager.getManager().finishActivity(ScanCodeModelingActivity.this);
                    } else {
                        // A null or empty list counts as no match: a message shows and scanning
                        // resumes.
                        ReturnCodeUtils.show(getActivity(), "", getString(R.string.no_related_template));
                        zxZxingView.startSpot();
                    }
                } else {
                    // A response that is not a success shows the server's code and description,
                    // then scanning resumes.
                    ReturnCodeUtils.show(getActivity(), response.getCode(), response.getDesc());
                    zxZxingView.startSpot();
                }
            }

            @Override
            public void callBackWhenFail(String s) {
                TubeToast.show(s);
                zxZxingView.startSpot();
            }
        });

    }

    @Override
    protected void onStart() {
        super.onStart();
        // The camera opens on every start and closes in onStop, so returning to the screen resumes
        // scanning.
        zxZxingView.startCamera();
        zxZxingView.startSpotAndShowRect();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        zxZxingView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Clears the flag and turns the light off before the scanner view is released.
        isOpenFlashlight = false;
        zxZxingView.closeFlashlight();
        zxZxingView.onDestroy();
        super.onDestroy();
    }
    @OnClick({R.id.img_btn_flashlight, R.id.iv_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_btn_flashlight:
                // The branch reads the state from before the press: the first press turns the
                // light on and the second turns it off.
                if (!isOpenFlashlight) {
                    imgBtnFlashlight.setImageResource(R.mipmap.ic_flashlight_true);
                    zxZxingView.openFlashlight();
                } else {
                    imgBtnFlashlight.setImageResource(R.mipmap.ic_flashlight_false);
                    zxZxingView.closeFlashlight();
                    // Once the light is off, the button hides only if the scene is no longer marked
                    // dark.
                    if (!isDark) {
                        imgBtnFlashlight.setVisibility(View.GONE);
                    }
                }
                // The flip comes after the branch so that the branch above sees the old value.
                isOpenFlashlight = !isOpenFlashlight;
                break;
            case R.id.iv_back:
                // Closes the screen through the shared activity manager, the same way a successful
                // scan does.
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }
}
