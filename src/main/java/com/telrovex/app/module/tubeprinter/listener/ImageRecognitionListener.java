package com.telrovex.app.module.tubeprinter.listener;

import com.baidu.ocr.sdk.exception.OCRError;

/**
 * Result of recognising the text of a picture: the recognised words, or the OCR error.
 */
public interface ImageRecognitionListener {
    void onResult(String content);

    /**
     * Gets the SDK's OCRError in place of text when recognition fails.
     */
    void onError(OCRError error);
}
