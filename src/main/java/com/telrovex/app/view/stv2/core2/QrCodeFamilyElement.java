/*
 * Renders a 2D code element (QR, Aztec, PDF417 or Data Matrix) from text content. The constructor
 * sets content, position and size and loads saved defaults for encoding, quiet zone and error
 * correction. init maps those integer codes to ZXing types, asks B2d for a code image, stretches
 * it onto a canvas of the element's unrotated size, and rotates it into img2d, which draw
 * stretches into the element box. zoom and encodingChanged keep PDF417 at a 4:1 shape while the
 * other formats are generated square. rate only swaps width and height, so init has to run again
 * for the image to follow.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrovex.app.attributes.Barcode2dAttriutes;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.tool.B2d;

public class QrCodeFamilyElement extends FamilyElement {
    /**
     * Matches case 5 in init's encoding switch.
     */
    public static final int ENCODING_PDF417 = 5;
    // 生成的二维码图片
    public Bitmap img2d = null;

    public QrCodeFamilyElement(Context _context, String content, Float x, Float y, float width,
                               float height, Label preview) {
        super(_context, preview);
        this._context = _context;
        Title = "二维码属性";
        this.type = 3;
        // TextUtils.isEmpty is true for null as well as "", so both fall back to "123456"; init
        // applies the same fallback again.
        if (TextUtils.isEmpty(content)) {
            _content = "123456";
        } else {
            _content = content;
        }
        left = x;
        top = y;
        this.width = width;
        this.height = height;

        // Values saved under "attrs_barcode2d" override encoding, blankSpace and
        // errorCorrectionLevel; when nothing is loaded the inherited values stay.
        BaseAttributes base_attrs = DetaultLabelInfo.load(this._context, "attrs_barcode2d");
        if (base_attrs != null) {
            Barcode2dAttriutes attrs = (Barcode2dAttriutes) base_attrs;
            encoding = attrs.encode;
            blankSpace = attrs.blankSpace;
            errorCorrectionLevel = attrs.errorCorrectionLevel;
        }
    }

    @Override
    public void init() {
        BarcodeFormat qr_type;
        // Any code not listed, such as 2 or 3, falls back to QR_CODE.
        switch (encoding) {
            case 1:
                qr_type = BarcodeFormat.QR_CODE;
                break;
            case 4:
                qr_type = BarcodeFormat.AZTEC;
                break;
            case 5:
                qr_type = BarcodeFormat.PDF_417;
                break;
            case 6:
                qr_type = BarcodeFormat.DATA_MATRIX;
                break;
            default:
                qr_type = BarcodeFormat.QR_CODE;
                break;
        }
        // 生成二维码
        ErrorCorrectionLevel errorCorrect_level;
        // Codes 0, 1 and 2 map to L, M and H; 3 and any other value map to Q.
        switch (errorCorrectionLevel) {
            case 0:
                errorCorrect_level = ErrorCorrectionLevel.L;
                break;
            case 1:
                errorCorrect_level = ErrorCorrectionLevel.M;
                break;
            case 2:
                errorCorrect_level = ErrorCorrectionLevel.H;
                break;
            case 3:
            default:
                errorCorrect_level = ErrorCorrectionLevel.Q;
                break;
        }

        if (TextUtils.isEmpty(_content)) _content = "123456";
        // 生成条码图片
        int w, h;
        // Only PDF417 is generated at the element's own aspect, using the unrotated sides when
        // turned 90°/270°; the other formats are generated square with side width, whatever the
        // rotation.
        if (encoding == 5) {
            if (rate % 180 == 0) {
                w = (int) width;
                h = (int) height;
            } else {
                w = (int) height;
                h = (int) width;
            }
        } else {
            w = (int) width;
            h = w;
        }
        Bitmap bitMap = B2d.create2DImage(_content, w, h, qr_type, "utf-8",
                this.blankSpace, errorCorrect_level, isShowLogo, 0);
        // When generation fails, img2d is cleared and draw skips the element.
        if (bitMap == null) {
            img2d = null;
            return;
        }
        Bitmap bitmap;
        // The canvas has the unrotated size; the code is stretched into it and then rotated, so
        // the result matches width × height. For example, at rate 90 with width 40 and height 160,
        // the canvas is 160×40 and img2d comes out 40×160.
        if (rate % 180 == 0) {
            bitmap = Bitmap.createBitmap((int) width, (int) height, Bitmap.Config.ARGB_8888);
        } else {
            bitmap = Bitmap.createBitmap((int) height, (int) width, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bitmap);
        canvas.drawBitmap(bitMap, new Rect(0, 0, bitMap.getWidth(), bitMap.getHeight()),
                new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), null);
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        img2d = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    // 根据切换二维码类型后的结果，决定二维码边长
    public void encodingChanged() {
        // The unrotated horizontal side decides the other side; e.g. at rate 0 with width 200,
        // PDF417 gets height 50 and other formats get height 200, and at 90° the same rule sets
        // width from height.
        float maxW = rate % 180 == 0 ? width : height;
        maxW = encoding == ENCODING_PDF417 ? (maxW / 4) : maxW;
        if (rate % 180 == 0) {
            height = maxW;
        } else {
            width = maxW;
        }
    }

    @Override
    public void rate(int rate) {
        // A change of rate swaps width and height only when the orientation axis changes. Position
        // is kept, unlike the other elements, which keep the centre.
        if (rate != this.rate) {
            // Java's % keeps the sign, but any 90° step still gives a non-zero result; e.g. 0→90
            // or 0→270 swaps, 90→270 does not.
            boolean axisChanged = (rate - this.rate) % 180 != 0;
            this.rate = rate;
            if (axisChanged) {
                float temp = width;
                width = height;
                height = temp;
            }
        }
    }

    @Override
    public void draw(Canvas canvas, boolean isPreview) {
        super.draw(canvas, isPreview);
        if (img2d == null) return;
        Rect rect = new Rect(0, 0, img2d.getWidth(), img2d.getHeight());
        canvas.drawBitmap(img2d, rect, new RectF(left, top, left + width, top + height), null);
        drawExpansionBitmap(canvas);
    }

    @Override
    public void zoom(float movex, float movey, float MAXX, float MAXY) {
        // After the base zoom, PDF417 has its short side reset to a quarter of the long side; e.g.
        // an unrotated code 200 px wide becomes 50 px tall.
        super.zoom(movex, movey, MAXX, MAXY);
        if (encoding == ENCODING_PDF417) {
            if (rate % 180 == 0) {
                height = width / 4f;
            } else {
                width = height / 4f;
            }
        }
    }

    @Override
    protected boolean isLockScale() {
        return true;
    }

    @Override
    protected void cloneElement(Element currentElement, Element newElement) {
        super.cloneElement(currentElement, newElement);
        newElement.init();
    }
}
