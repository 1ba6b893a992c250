/*
 * Renders a two-dimensional barcode into a bitmap that fits the element's box and is turned by its
 * rotation angle. The `encoding` code picks QR, Aztec, PDF417 or Data Matrix. The constructor
 * seeds the settings from a saved attribute preset. `init()` builds `img2d` from the content, size
 * and rotation, and `draw` stretches that bitmap into the current box. `rate`, `encodingChanged`
 * and `zoom` change only the box, so `init()` has to run again before the picture matches a new
 * angle or size.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrovex.app.R;
import com.telrovex.app.attributes.Barcode2dAttriutes;
import com.telrovex.app.attributes.BaseAttributes;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.uitls.DetaultLabelInfo;
import com.telrovex.app.view.stv.tool.B2d;

import java.io.Serializable;

public class QrCodeTubeElement extends TubeElement implements Serializable {
    /**
     * Holds the finished barcode, already rotated by `rate`. It is null when the generator returns
     * nothing, and then `drawQRCode` paints nothing.
     */
    public Bitmap img2d = null;

    public QrCodeTubeElement(Context context, String content, Float left, Float top, float width, float height, TubeLabel lb) {
        super(context, lb);
        this._context = context;
        Title = "二维码属性";
        type = 3;
        _content = content;
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
        // The preset stored under "attrs_barcode2d" supplies the encoding, quiet-zone and
        // error-correction defaults. If nothing is stored, the inherited field values stay. A
        // stored object is cast to `Barcode2dAttriutes`.
        BaseAttributes ba = DetaultLabelInfo.load(_context, "attrs_barcode2d");
        if (ba != null) {
            Barcode2dAttriutes ua = (Barcode2dAttriutes) ba;
            encoding = ua.encode;
            blankSpace = ua.blankSpace;
            errorCorrectionLevel = ua.errorCorrectionLevel;
        }
    }

    @Override
    public void init() {
        // Encoding codes 4, 5 and 6 select Aztec, PDF417 and Data Matrix. Any other value falls
        // through to QR.
        BarcodeFormat e = BarcodeFormat.QR_CODE;
        if (encoding == 4) {
            e = BarcodeFormat.AZTEC;
        } else if (encoding == 5) {
            e = BarcodeFormat.PDF_417;
        } else if (encoding == 6) {
            e = BarcodeFormat.DATA_MATRIX;
        }

        // Codes 0, 1 and 2 select L, M and H. Every other value, such as 3, keeps Q.
        ErrorCorrectionLevel qr = ErrorCorrectionLevel.Q;
        if (this.errorCorrectionLevel == 0) {
            qr = ErrorCorrectionLevel.L;
        } else if (this.errorCorrectionLevel == 1) {
            qr = ErrorCorrectionLevel.M;
        } else if (this.errorCorrectionLevel == 2) {
            qr = ErrorCorrectionLevel.H;
        }

        // Empty or null content is replaced by a string resource so the encoder always gets text.
        // The replacement is also written back into `_content`.
        if (TextUtils.isEmpty(this._content)) {
            this._content = _context.getString(R.string.text);
        }

        // Every format except PDF417 is generated square, with this.width as its side. PDF417 is
        // generated in its unrotated shape. For example, at rate 90 a box 50 wide and 200 tall
        // asks for a 200x50 symbol.
        int width = (int) this.width;
        int height = width;
        if (this.encoding == 5) {
            if (rate % 180 == 0) {
                width = (int) this.width;
                height = (int) this.height;
            } else {
                width = (int) this.height;
                height = (int) this.width;
            }
        }

        final Bitmap im = B2d.create2DImage(this._content, width, height, e, "utf-8", blankSpace, qr, isShowLogo, 0);
        // If generation fails, `img2d` is cleared so that a stale image from an earlier call is
        // not drawn.
        if (im == null) {
            img2d = null;
            return;
        }
        Bitmap bm = null;
        // The bitmap `bm` takes the unrotated box size, with width and height swapped back at
        // quarter turns, and the generated image is stretched into it. Rotating it then gives the
        // current box shape.
        if (rate % 180 == 0) {
            bm = Bitmap.createBitmap((int) this.width, (int) this.height, Bitmap.Config.ARGB_8888);
        } else {
            bm = Bitmap.createBitmap((int) this.height, (int) this.width, Bitmap.Config.ARGB_8888);
        }
        Canvas canvas = new Canvas(bm);
        canvas.drawBitmap(im, new Rect(0, 0, im.getWidth(), im.getHeight()), new Rect(0, 0, bm.getWidth(), bm.getHeight()), null);
        Matrix matrix = new Matrix();
        // The matrix rotates about the centre. Because `Bitmap.createBitmap` with a matrix returns
        // the rotated bounds, a 200x50 bitmap at rate 90 comes back 50x200.
        matrix.setRotate(rate, bm.getWidth() / 2, bm.getHeight() / 2);
        img2d = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
    }

    @Override
    public void rate(int value) {
        // Only a change by an odd multiple of 90 degrees swaps width and height. For example, 0→90
        // swaps them and 90→270 does not. `left` and `top` stay as they are, and the bitmap is not
        // rebuilt here.
        if (value != rate) {
            if ((value - rate) % 180 != 0) {
                float temp = width;
                width = height;
                height = temp;
            }
            rate = value;
        }
    }

    /**
     * 内部属性值改变后，再次设置宽高属性
     */
    public void encodingChanged() {
        // Takes the side along the unrotated width, which is `height` at quarter turns, and sets
        // the other side from it: equal for square codes, a quarter for PDF417. For example, width
        // 200 at rate 0 gives height 200 for QR and 50 for PDF417.
        float size = this.width;
        if (rate % 180 != 0) {
            size = height;
        }

        if (encoding == 5) {
            // PDF417：长宽1：4
            size /= 4;
        }

        if (rate % 180 == 0) {
            height = size;
        } else {
            width = size;
        }
    }

    @Override
    public void zoom(float last_x, float last_y, float cur_x, float cur_y) {
        zoomType = 1;
        super.zoom(last_x, last_y, cur_x, cur_y);
        // After the base class resizes the box, the PDF417 short side is recomputed as a quarter
        // of the long side, so dragging keeps the 1:4 shape.
        if (encoding == 5) {
            // PDF417：长宽1：4
            if (rate % 180 == 0) {
                height = width / 4;
            } else {
                width = height / 4;
            }
        }
    }

    @Override
    public void draw(Canvas canvas, boolean isFrocePrint) {
        // The barcode is painted first, so whatever the base draw adds lands on top of it.
        drawQRCode(canvas);
        super.draw(canvas, isFrocePrint);
    }

    /**
     * 绘制二维码
     *
     * @param canvas
     */
    private void drawQRCode(Canvas canvas) {
        if (img2d == null) {
            return;
        }
        // The bitmap is scaled to the present box. If the box changed after the last `init()`, the
        // old image is stretched rather than regenerated.
        Rect src = new Rect(0, 0, img2d.getWidth(), img2d.getHeight());
        RectF dst = new RectF(
                left,
                top,
                left + width,
                top + height);
        canvas.drawBitmap(img2d, src, dst, null);
    }

    /**
     * Same value as the literal 5 that this class compares `encoding` against for PDF417.
     */
    public static final int ENCODING_PDF417 = 5;
}
