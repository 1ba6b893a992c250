/*
 * Renders a 2D barcode (QR, Aztec, PDF417 or Data Matrix, picked by `encoding`) into a cached
 * bitmap, with an optional one-line caption above or below it, rotated by `rate`. `init` builds
 * the unrotated barcode, composes it with the caption on a canvas sized to the element, rotates
 * the result and stores it in `img2d`. `draw` only paints that cache, so `init` must run again
 * after any change to content, size, font, encoding or angle. The sizing methods keep the element
 * square, or at a 4:1 ratio for PDF417, and swap width and height on quarter turns.
 */
package com.telrovex.app.view.stv.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.app.view.stv.tool.Global;

public  class Barcode2DIndustryElement extends IndustryElement {

    /**
     * Rebuilt by `initTextPaint` on every `init`, so it always reflects the current `fontSize` and
     * `typeface`.
     */
    public TextPaint textPaint;
    /**
     * Final rotated bitmap that `draw` paints; stays null until `init` succeeds, and is reset to
     * null if barcode generation returns nothing.
     */
    public Bitmap img2d = null;
    /**
     * Unrotated barcode bitmap from `B2d`, before the caption and rotation are applied.
     */
    public Bitmap sourceImage = null;

    public final static int ENCODING_PDF417 = 6;
    public final static int ENCODING_DATA_MATRIX = 7;

    /**
     * Uses the caller's width and height as given and starts as a QR code (`encoding` 4) with no
     * caption. `setFontSize` must run before `initTextPaint`, because the paint reads `fontSize`.
     */
    public Barcode2DIndustryElement(Context context, String _content, float width, float height, Label lb) {
        super(context, lb);
        this._context = context;
        Title = "二维码属性";
        type = 3;
        this._content = _content;
        this.width = width;
        this.height = height;
        encoding = 4;
        textPlace = 0;
        fontIndex = 0;
        setFontSize();
        initTextPaint();
    }

    /**
     * Makes a square element whose side is half the given height, but never below the minimum
     * size; for example, height 300 gives a 150 by 150 element.
     */
    public Barcode2DIndustryElement(Context context, String data, Label lb, float height) {
        super(context, lb);
        this._context = context;
        Title = "二维码属性";
        type = 3;
        _content = data;
        width = height / 2.0f;
        width = Math.max(width, getMinSizes()[0]);
        this.height = width;
        encoding = 4;
        textPlace = 0;
        fontIndex = 0;
        setFontSize();
        initTextPaint();
    }

    private void initTextPaint() {
        textPaint = new TextPaint();
        textPaint.setAntiAlias(false);
        textPaint.setTextSize(fontSize);
        textPaint.setColor(Color.BLACK);
        textPaint.setStrokeCap(Paint.Cap.ROUND);
        textPaint.setStrokeJoin(Paint.Join.ROUND);
        textPaint.setLinearText(true);
        textPaint.setTypeface(typeface);
    }

    /**
     * The switches map stored codes to ZXing settings. `encoding` 2 and 3 change only the
     * character set and keep the QR format. Error correction stays Q unless `errorCorrectionLevel`
     * is 0, 1 or 2, which give L, M and H.
     */
    @Override
    public void init() {
        BarcodeFormat format = BarcodeFormat.QR_CODE;
        String characterSet = "utf-8";
        ErrorCorrectionLevel ecl = ErrorCorrectionLevel.Q;
        switch (encoding) {
            case 2:
                characterSet = "gbk";
                break;
            case 3:
                characterSet = "iso-8859-1";
                break;
            case 4:
                format = BarcodeFormat.QR_CODE;
                break;
            case 5:
                format = BarcodeFormat.AZTEC;
                break;
            case ENCODING_PDF417:
                format = BarcodeFormat.PDF_417;
                break;
            case ENCODING_DATA_MATRIX:
                format = BarcodeFormat.DATA_MATRIX;
                break;
            default:
                break;
        }
        switch (errorCorrectionLevel) {
            case 0:
                ecl = ErrorCorrectionLevel.L;
                break;
            case 1:
                ecl = ErrorCorrectionLevel.M;
                break;
            case 2:
                ecl = ErrorCorrectionLevel.H;
                break;
            default:
                break;
        }
        // Empty content is replaced in the field itself, so the element keeps that placeholder
        // text afterwards.
        if (TextUtils.isEmpty(_content)) {
            _content = "123456";
        }

        int ziBmpWidth = 0;
        int ziBmpHeight = 0;

        // `rate` swaps width and height on quarter turns, so these lines recover the unrotated
        // size. Example: a PDF417 at rate 90 stored as 25 wide and 100 high gets a 100 by 25
        // bitmap here, which the final rotation turns back to 25 by 100. Other formats use a
        // square whose side is the unrotated width.
        if (encoding == ENCODING_PDF417) {
            ziBmpWidth = (int) (rate % 180 == 0 ? width : height);
            ziBmpHeight = (int) (rate % 180 == 0 ? height : width);
        } else {
            ziBmpWidth = (int) (rate % 180 == 0 ? this.width : this.height);
            ziBmpHeight = ziBmpWidth;
        }

        initTextPaint();
        float el_width = width;
        float el_height = height;
        if (rate % 180 != 0) {
            el_width = height;
            el_height = width;
        }
        float h = 0;
        // With a caption, the barcode side is also capped at the height left after the text; an
        // unrotated 200 by 200 element with a caption 30 high gets a 170 by 170 barcode.
        if (textPlace != 0) {
            h = getContentHeight(textPaint, _content);
            int wh = Math.min(Math.min(ziBmpWidth, ziBmpHeight), (int) (el_height - h));
            sourceImage = B2d.create2DImage(_content, wh, wh, format, characterSet, blankSpace, ecl, isShowLogo, 0);
        } else {
            sourceImage = B2d.create2DImage(_content, ziBmpWidth, ziBmpHeight, format, characterSet, blankSpace, ecl, isShowLogo, 0);
        }

        if (sourceImage == null) {
            img2d = null;
            return;
        }

        // Canvas in unrotated orientation; the caption is drawn first and the barcode is stretched
        // into `destRect`, which starts as the whole canvas.
        Bitmap finalBmp = Bitmap.createBitmap((int) el_width, (int) el_height, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(finalBmp);
        Rect srcRect = new Rect(0, 0, sourceImage.getWidth(), sourceImage.getHeight());
        Rect destRect = new Rect(0, 0, finalBmp.getWidth(), finalBmp.getHeight());

        if (textPlace != 0) {
            float dy = 0;
            // `textPlace` 2 puts the caption at the bottom (starting at `el_height - h`), and 1
            // puts it at the top.
            if (textPlace == 2) {
                dy = el_height - h;
            }
            String text = calcDrawText();
            switch (textMode) {
                case 1:
                    textalignCenter(0, dy, h, text, textPaint, c, isAntiWhite, foreground);
                    break;
                case 2:
                    textalignRight(0, dy, h, text, textPaint, c, isAntiWhite, foreground);
                    break;
                case 3:
                    // Justified mode: the free width left after the text and the fixed cell
                    // spacing is shared across the gaps between characters. Example: width 200,
                    // text width 120, 5 characters, no cell space and no italic gives (200 - 120)
                    // / 4 = 20 per gap. Italic shifts the text 4 left and reserves 8.
                    int leftoffset = fontItalic == 1 ? 8 : 0;
                    int zftemp = text.length();
                    float zfcdtemp = getContentWhidth(textPaint, text);
                    float spacing = ((this.width - zfcdtemp) - textCellSpace * 8.0f
                            * lb.scale * (zftemp - 1) - leftoffset) / (zftemp - 1);
                    if (fontItalic == 1) {
                        textalignPP(0 - 4, dy, h, text, textPaint, c, spacing, isAntiWhite, foreground);
                    } else {
                        textalignPP(0, dy, h, text, textPaint, c, spacing, isAntiWhite, foreground);
                    }
                    break;
                default:
                    textalignLeft(0, dy, h, text, textPaint, c, isAntiWhite, foreground);
                    break;
            }
            // Shrinks the barcode's target rectangle so it does not cover the caption band.
            if (textPlace == 2) {
                destRect.bottom = (int) (el_height - h);
            } else if (textPlace == 1) {
                destRect.top = (int) h;
                destRect.bottom = finalBmp.getHeight();
            }
        }

        c.drawBitmap(sourceImage, srcRect, destRect, null);
        // Rotating about the centre with `createBitmap` produces a bitmap sized to the rotated
        // bounds, so a quarter turn swaps its width and height back to the stored element size.
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, finalBmp.getWidth() / 2, finalBmp.getHeight() / 2);
        img2d = Bitmap.createBitmap(finalBmp, 0, 0, finalBmp.getWidth(), finalBmp.getHeight(), matrix, true);
    }

    /**
     * Returns the caption on one line: newlines are replaced, and the text is cut from the end
     * with an ellipsis appended until it fits the unrotated width. If even one character plus the
     * ellipsis is too wide, the loop ends with exactly that, the first character plus "…".
     */
    private String calcDrawText() {
        String text = "";
        if (TextUtils.isEmpty(_content)) {
            return text;
        }
        float el_width = this.width;
        if (rate % 180 != 0) {
            el_width = height;
        }
        text = StringUtils.replaceNewlineCharacter(_content);
        if (getContentWhidth(textPaint, text) <= el_width) {
            return text;
        }
        int length = text.length();
        String temptext = "";
        boolean flag = true;
        while (length > 0 && flag) {
            temptext = text.substring(0, length);
            temptext += "…";
            if (getContentWhidth(textPaint, temptext) <= el_width) {
                flag = false;
            }
            length--;
        }
        return temptext;
    }

    /**
     * Recomputes the side perpendicular to the unrotated width. PDF417 gets a quarter of it; Data
     * Matrix with a caption gets the width plus the caption height; other formats become square.
     * At rate 90 or 270 the result goes into `width`, because the fields are swapped.
     */
    public void resetSize() {
        float el_width = width;
        if (rate % 180 != 0) {
            el_width = height;
        }
        switch (encoding) {
            case ENCODING_PDF417:
                el_width = el_width / 4.0f;
                break;
            case ENCODING_DATA_MATRIX:
                if (textPlace != 0) {
                    initTextPaint();
                    float h = getContentHeight(textPaint, _content);
                    el_width += h;
                }
                break;
            default:
                break;
        }
        if (rate % 180 == 0) {
            height = el_width;
        } else {
            width = el_width;
        }
    }

    /**
     * Applies a resize drag of `directiony` pixels. PDF417 changes the dragged side and derives
     * the other at 4:1, clamped to the min and max limits, or to a quarter of them on the short
     * side. Example at rate 0: width 200, drag +40, max 300 gives 240 by 60. Other formats add the
     * drag to both sides, then snap to a square at the min or max limit if they cross it.
     */
    public void changeSize(float directiony, boolean iswidth) {
        float tempwidth = width;
        float tempheight = height;
        float tempMinSize = getMinSizes()[0];
        float tempMaxSize = getMaxSizes()[0];
        if (encoding == ENCODING_PDF417) {
            if (iswidth) {
                float tempwOrh = tempwidth + directiony;
                if (rate % 180 == 0) {
                    tempwidth = Math.min(tempMaxSize, Math.max(tempwOrh, tempMinSize));
                    tempheight = tempwidth / 4.0f;
                } else {
                    tempwidth = Math.min(tempMaxSize / 4.0f, Math.max(tempwOrh, tempMinSize / 4.0f));
                    tempheight = tempwidth * 4.0f;
                }
            } else {
                float tempwOrh = tempheight + directiony;
                if (rate % 180 == 0) {
                    tempheight = Math.min(tempMaxSize / 4.0f, Math.max(tempwOrh, tempMinSize / 4.0f));
                    tempwidth = tempheight * 4.0f;
                } else {
                    tempheight = Math.min(tempMaxSize, Math.max(tempwOrh, tempMinSize));
                    tempwidth = tempheight / 4.0f;
                }
            }
        } else {
            tempwidth = tempwidth + directiony;
            tempheight = tempheight + directiony;
        }
        // For PDF417, a move that still leaves the long side outside the limits is dropped and
        // leaves the size unchanged.
        if (directiony < 0) {
            if (encoding == ENCODING_PDF417) {
                if (Math.max(tempwidth, tempheight) < tempMinSize) {
                    return;
                }
            } else {
                if (Math.min(tempwidth, tempheight) < tempMinSize) {
                    tempwidth = tempheight = tempMinSize;
                }
            }
        } else {
            if (encoding == ENCODING_PDF417) {
                if (Math.max(tempwidth, tempheight) > tempMaxSize) {
                    return;
                }
            } else {
                if (Math.min(tempwidth, tempheight) > tempMaxSize) {
                    tempwidth = tempheight = tempMaxSize;
                }
            }
        }
        width = tempwidth;
        height = tempheight;
    }

    @Override
    public void setFontSize() {
        // The `Global.fontSize` entry is scaled by 8 and by the label scale; `abs` keeps a
        // negative index from indexing below zero.
        fontSize = (Global.fontSize[(Math.abs(fontIndex))] * 8) * lb.scale;
    }

    @Override
    public void rate(int rate) {
        // Width and height are swapped only when the rotation turns by 90 or 270 degrees, so calling
        // this twice with the same angle is harmless.
        if (rate != this.rate) {
            // The difference of the two angles decides the swap. 0 to 90 swaps; 90 to 270 does not
            // (180); 270 to 0 gives -270 % 180 = -90, so it swaps.
            if ((rate - this.rate) % 180 != 0) {
                float temp = width;
                width = height;
                height = temp;
            }
            this.rate = rate;
        }
    }

    @Override
    public void zoom(float marginLeft, float marginTop, float width, float height) {
        super.zoom(marginLeft, marginTop, width, height);
        if (encoding == ENCODING_PDF417) {
            if (rate % 180 == 0) {
                this.height = this.width / 4.0f;
            } else {
                this.width = this.height / 4.0f;
            }
        }
    }

    @Override
    public void draw(Canvas canvas, boolean isEditing) {
        if (img2d == null) {
            return;
        }
        canvas.drawBitmap(img2d, left, top, null);
        super.draw(canvas, isEditing);
    }

    @Override
    public float[] getMaxSizes() {
        if (lb == null) {
            float md = getPixBymm(50);
            return new float[]{md, md};
        }
        float md = getPixBymm(Math.min(lb.Width, lb.Height));
        return new float[]{md, md};
    }

    @Override
    protected boolean isLockScale() {
        return true;
    }
}
