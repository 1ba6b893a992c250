// Stand-in for the Baidu OCR SDK (com.baidu.ocr.sdk): a failed recognition.
package com.baidu.ocr.sdk.exception;

public class OCRError extends RuntimeException {
    private final int errorCode;

    public OCRError() {
        this(0, null);
    }

    public OCRError(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
