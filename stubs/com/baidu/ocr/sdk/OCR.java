// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): text recognition without the Baidu
// service. The recognised text is a setting: the System property "ocr.stub.text", one recognised
// line per line of the text ("\n" between lines). Without the setting nothing is recognised (an
// empty word list). A picture file that does not exist is an error, as with the service.
// Answers come on the main thread, as the callers update their screens from them.
package com.baidu.ocr.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.baidu.ocr.sdk.exception.OCRError;
import com.baidu.ocr.sdk.model.GeneralBasicParams;
import com.baidu.ocr.sdk.model.GeneralResult;
import com.baidu.ocr.sdk.model.WordSimple;

import java.io.File;

public class OCR {
    public static final String TEXT_PROPERTY = "ocr.stub.text";
    /** Error code of an image the service cannot read. */
    private static final int IMAGE_ERROR = 216201;

    private static OCR instance;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OCR() {
    }

    public static synchronized OCR getInstance(Context context) {
        if (instance == null) {
            instance = new OCR();
        }
        return instance;
    }

    public void recognizeGeneralBasic(final GeneralBasicParams params, final OnResultListener<GeneralResult> listener) {
        new Thread(() -> {
            File image = params.getImageFile();
            if (image == null || !image.isFile()) {
                mainHandler.post(() -> listener.onError(new OCRError(IMAGE_ERROR, "image not found: " + image)));
                return;
            }
            GeneralResult result = new GeneralResult();
            String text = System.getProperty(TEXT_PROPERTY);
            if (text != null) {
                for (String line : text.split("\\r?\\n")) {
                    if (line.isEmpty()) {
                        continue;
                    }
                    WordSimple word = new WordSimple();
                    word.setWords(line);
                    result.getWordList().add(word);
                }
            }
            mainHandler.post(() -> listener.onResult(result));
        }, "ocr-recognize").start();
    }
}
