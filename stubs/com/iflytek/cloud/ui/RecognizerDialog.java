// Stand-in for the iFlytek speech SDK (com.iflytek.cloud.ui): the listening dialog. What the user
// "says" is a setting: the System property "speech.stub.text". Once shown, the dialog hands that
// text to the listener as one final result and closes; without the setting it reports the "no
// speech" error (10118) and closes. Everything runs on the main thread. Its view holds a TextView
// tagged "textlink" (the service's link line), as callers look it up after show().
package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import java.util.HashMap;
import java.util.Map;

public class RecognizerDialog extends Dialog {
    public static final String TEXT_PROPERTY = "speech.stub.text";
    private static final int ERROR_NO_SPEECH = 10118;
    private static final long LISTEN_TIME = 500;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<String, String> parameters = new HashMap<>();
    private RecognizerDialogListener listener;

    public RecognizerDialog(Context context, final InitListener initListener) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        int padding = (int) (24 * context.getResources().getDisplayMetrics().density);
        layout.setPadding(padding, padding, padding, padding);
        TextView listening = new TextView(context);
        listening.setText("...");
        listening.setGravity(Gravity.CENTER);
        layout.addView(listening);
        TextView link = new TextView(context);
        link.setTag("textlink");
        link.setGravity(Gravity.CENTER);
        layout.addView(link);
        setContentView(layout);
        if (initListener != null) {
            // Start-up always succeeds here.
            handler.post(() -> initListener.onInit(0));
        }
    }

    public boolean setParameter(String key, String value) {
        // Parameters are stored but never read, so they change nothing here. The SDK's dialog uses
        // them to set up recognition.
        parameters.put(key, value);
        return true;
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        super.show();
        handler.postDelayed(this::finishListening, LISTEN_TIME);
    }

    private void finishListening() {
        if (!isShowing()) {
            return;
        }
        dismiss();
        if (listener == null) {
            return;
        }
        String text = System.getProperty(TEXT_PROPERTY);
        if (text == null || text.isEmpty()) {
            listener.onError(new SpeechError(ERROR_NO_SPEECH, "no speech"));
            return;
        }
        JsonObject word = new JsonObject();
        word.addProperty("w", text);
        JsonArray cw = new JsonArray();
        cw.add(word);
        JsonObject segment = new JsonObject();
        segment.add("cw", cw);
        JsonArray ws = new JsonArray();
        ws.add(segment);
        JsonObject result = new JsonObject();
        result.add("ws", ws);
        result.addProperty("ls", true);
        listener.onResult(new RecognizerResult(result.toString()), true);
    }
}
