/*
 * Provides voice input by asking for the record-audio permission and, once it is granted, showing
 * a speech recognizer dialog. The recognized text goes to an optional TextView and an optional
 * callback. The speech utility is created on first use, and the dialog is set to Chinese with a
 * Mandarin accent. Each partial result is parsed by parseVoice and appended to a buffer that
 * belongs to that one dialog. Only the result flagged as last produces output, so the receivers
 * get the whole text once.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 功   能 : 语音输入
 */
public class Speech {

    private final String TAG = getClass().getSimpleName();

    public void setOnVoiceInputListener(Activity context, TextView et_height, OnSuccessfulRecognition onSuccessfulRecognition) {
        PermissionUtils.requestRecordAudioPermission(context, new OnPermissionCallback() {
            @Override
            public void onGranted(List<String> permissions, boolean allGranted) {
                showVoiceInputDialog(context, et_height, onSuccessfulRecognition);
            }
        });
    }

    private void showVoiceInputDialog(Activity activity, TextView et_height, OnSuccessfulRecognition onSuccessfulRecognition) {
        // Creates the global speech utility only when none exists, so later calls reuse it.
        if (SpeechUtility.getUtility() == null) {
            // 应用程序初始化
            SpeechUtility.createUtility(activity, "appid=YOUR_IFLYTEK_APP_ID");
        }
        RecognizerDialog recognizerDialog = new RecognizerDialog(activity, new InitListener() {
            @Override
            public void onInit(int code) {
                if (code != 0) {
                    LogUtils.e(TAG, "初始化失败，错误码：" + code + ",请点击网址https://www.xfyun.cn/document/error-code查询解决方案");
                }
            }
        });

        // 设置语言英文
        recognizerDialog.setParameter("language", "en_us");
        //设置语言为中文
        recognizerDialog.setParameter("language", "zh_cn");
        //设置口音普通话
        recognizerDialog.setParameter("accent", "mandarin");
        // A new buffer for each dialog, so every recognition starts from empty text; partial
        // results are appended in the order they arrive.
        StringBuilder resultSb = new StringBuilder();
        recognizerDialog.setListener(new RecognizerDialogListener() {
            @Override
            public void onResult(RecognizerResult recognizerResult, boolean isLast) {
                String result = parseVoice(recognizerResult.getResultString());
                resultSb.append(result);

                // Output waits for the last segment; a null TextView or callback is skipped.
                if (isLast) {
                    String finalResult = resultSb.toString();
                    if (et_height != null) {
                        et_height.setText(finalResult);
                    }
                    if (onSuccessfulRecognition != null) {
                        onSuccessfulRecognition.onSuccessfulRecognition(finalResult);
                    }
                }
            }

            @Override
            public void onError(SpeechError speechError) {
                LogUtils.e(speechError.getErrorDescription());
            }
        });
        recognizerDialog.show();
        // Looked up after show(), when the dialog's views exist, and the text of the view tagged
        // textlink is emptied.
        TextView textLink = recognizerDialog.getWindow().getDecorView().findViewWithTag("textlink");
        textLink.setText("");
    }

    /**
     * Json 解析类
     */
    public class Voice {
        public ArrayList<WSBean> ws;

        public class WSBean {
            public ArrayList<CWBean> cw;
        }

        public class CWBean {
            public String w;
        }
    }

    /**
     * Json 解析方法
     */
    public String parseVoice(String resultString) {
        Gson gson = new Gson();
        Voice voiceBean = gson.fromJson(resultString, Voice.class);

        StringBuffer sb = new StringBuffer();
        ArrayList<Voice.WSBean> ws = voiceBean.ws;
        // Takes the first candidate of each segment, so
        // {"ws":[{"cw":[{"w":"ab"}]},{"cw":[{"w":"c"}]}]} gives "abc".
        for (Voice.WSBean wsBean : ws) {
            String word = wsBean.cw.get(0).w;
            sb.append(word);
        }
        return sb.toString();
    }

    /**
     * Receives the full recognized text once per dialog, after the last result.
     */
    public interface OnSuccessfulRecognition {
        void onSuccessfulRecognition(String text);
    }
}
