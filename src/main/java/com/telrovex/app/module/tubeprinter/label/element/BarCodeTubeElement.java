/*
 * Draws a one-dimensional barcode element, with optional human-readable text above or below the
 * bars. init() turns _content into a bar image through B1d, draws it into tempImg sized to the
 * element box divided by compressionRatio, and lays the text out with format-specific helpers.
 * rate() then rotates tempImg into img, and draw() stretches img into the element's box on the
 * canvas. Both init() and rate() must have run for draw() to paint anything.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.view.stv.tool.B1d;

import java.io.Serializable;

/*条形码*/
public class BarCodeTubeElement extends TubeElement implements Serializable {

    /**
     * The rotated bitmap that draw() paints; it stays null until the first init() that gets as far
     * as rotating.
     */
    public Bitmap img;

    /**
     * The unrotated render; rate() always rebuilds img from this.
     */
    public Bitmap tempImg;

    /**
     * Worked out again from bformat on each init().
     */
    public BarcodeFormat barcodeFormat;

    /**
     * The element type is fixed at 2. Only a barcodeType of 2 sets bformat here; any other value
     * leaves bformat at the base class's value. By default the text is centred (textMode 1) and
     * placed below the bars (textPlace 2).
     */
    public BarCodeTubeElement(Context context, String data, float width, float height, int barcodeType, TubeLabel tubeLabel) {
        super(context,tubeLabel);
        this.type = 2;
        if (barcodeType == 2) {
            this.bformat = 2;
        }
        this.textMode = 1;//默认居中
        this.textPlace = 2;//默认在下方

        Title = "一维码属性";
        this._content = data;
        this.width = width;
        this.height = height;
        this.fontIndex = 0;
    }

    @Override
    public void setFontSize() {
        super.setFontSize();
    }

    @Override
    public void init() {
        super.init();
        // The paint mirrors the element's text style. Italic is a skew of -0.25, and bold is faked
        // rather than taken from a bold typeface.
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setAntiAlias(true);
        p.setTypeface(typeface);
        p.setTextSize(fontSize);
        p.setColor(Color.BLACK);
        p.setFakeBoldText(fontBlod != 0);
        p.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        p.setUnderlineText(fontUnderline != 0);
        p.setStrikeThruText(fontDelete != 0);

        Paint.FontMetrics fm = p.getFontMetrics();
        //文字高度
        float fontHeight = fm.bottom - fm.top;
        float fontHeight2 = fontHeight / 2;
        // The width of the digit "5" is used as an inset. Formats 6 and 10 indent the bars from
        // the left by this amount, and format 7 indents them from both sides.
        float dpw = getContentWhidth(p, "5");

        float paddingtop = 0;
        // With textPlace 0 the bars fill the whole image.
        if (this.textPlace == 0) {
            fontHeight = 0;
        }

        String content;
        // Empty content is replaced by a default value and written back to _content, so the
        // element keeps that value afterwards.
        if (TextUtils.isEmpty(_content)) {
            _content = "12345678";
        }

        // Each non-ASCII character becomes one "?", so the length stays the same; for example
        // "AB中" becomes "AB?".
        content = _content.replaceAll("[^\\x00-\\x7F]", "?");//过滤全角字符

        barcodeFormat = B1d.getBarcodeFormatFromServerFormat(bformat);
        // If the B1d content rules return an empty string, init stops here, and tempImg and img
        // keep whatever the last successful render left.
        content = B1d.getNewContentWithjudgeContentRule(bformat, (Activity) _context, _context, content, false);
        if (content.isEmpty()) {
            return;
        }

        // For example, a width of 200 with a compressionRatio of 2 gives an image 100 wide; the
        // cast below truncates any fraction.
        float imgw = width / compressionRatio;
        float imgh = height / compressionRatio;
        float temp;
        //需要旋转初始宽高要相反过来
        if (rate == 90 || rate == 270) {
            temp = imgw;
            imgw = imgh;
            imgh = temp;
        }
        Bitmap bitmap = null;
        // drawBitmap stretches the generated bars into each destination rectangle, so the bitmap's
        // own size only sets the source rectangle.
        bitmap = B1d.create1DImage(content, 1, 1, barcodeFormat, 0);
        // A null bitmap or a zero dimension skips the render and the rotation, so img keeps its
        // old value.
        if (bitmap != null && imgw != 0 && imgh != 0) {

            tempImg = Bitmap.createBitmap((int) imgw, (int) imgh, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(tempImg);
            //文字区域的起始纵坐标
            float top = 0;
            if (this.textPlace == 1) {//上
                // Text above the bars: the bars start after the text band and run to the bottom,
                // using the format insets described above.
                if (bformat == 6 || bformat == 10)
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0 + dpw, top + fontHeight2, imgw, imgh), null);
                else if (bformat == 5)
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, top + fontHeight2, imgw, imgh), null);
                else if (bformat == 7)
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0 + dpw, top + fontHeight2, imgw - dpw, imgh), null);
                else
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, top + fontHeight, imgw, imgh), null);
            } else if (this.textPlace == 2) {//下
                // Text below the bars: the bars stop where the text band begins, and top moves
                // down to that band.
                if (bformat == 6 || bformat == 10) {
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0 + dpw, top, imgw, imgh - fontHeight2), null);
                    top = imgh - fontHeight2;
                } else if (bformat == 5) {
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, top, imgw, imgh - fontHeight2), null);
                    top = imgh - fontHeight2;
                } else if (bformat == 7) {
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0 + dpw, top, imgw - dpw, imgh - fontHeight2), null);
                    top = imgh - fontHeight2;
                } else {
                    canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, top, imgw, imgh - fontHeight), null);
                    top = imgh - fontHeight;
                }

            } else {//不显示
                canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()), new RectF(0, top, imgw, imgh), null);
            }
            // For formats 5, 6, 7 and 10 the chosen helper depends only on textPlace, so textMode
            // has no effect on them. The Center variants handle text below the bars (textPlace 2),
            // and the CenterXia variants handle text above.
            if (this.textPlace > 0) {
                if (this.textMode == 0)//左
                {
                    if (bformat == 6 || bformat == 10) {
                        if (this.textPlace == 2) {
                            textalignEan_13Center(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignEan_13CenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else if (bformat == 5) {
                        if (this.textPlace == 2) {
                            textalignEan_8Center(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignEan_8CenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else if (bformat == 7) {
                        if (this.textPlace == 2) {
                            textalignUpc_ACenter(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignUpc_ACenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else {
                        textalignLeft(paddingtop, top, fontHeight, content, p, canvas);
                    }
                } else if (this.textMode == 1)//居中
                {
                    if (bformat == 6 || bformat == 10) {
                        if (this.textPlace == 2) {
                            textalignEan_13Center(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignEan_13CenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else if (bformat == 5) {
                        if (this.textPlace == 2) {
                            textalignEan_8Center(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignEan_8CenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else if (bformat == 7) {
                        if (this.textPlace == 2) {
                            textalignUpc_ACenter(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignUpc_ACenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else {
                        textalignCenter(paddingtop, top, fontHeight, content, p, canvas);
                    }
                } else if (this.textMode == 2)//右
                {
                    if (bformat == 6 || bformat == 10) {
                        if (this.textPlace == 2) {
                            textalignEan_13Center(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignEan_13CenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else if (bformat == 5) {
                        if (this.textPlace == 2) {
                            textalignEan_8Center(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignEan_8CenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else if (bformat == 7) {
                        if (this.textPlace == 2) {
                            textalignUpc_ACenter(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignUpc_ACenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else {
                        textalignRight(paddingtop, top, fontHeight, content, p, canvas);
                    }
                } else if (this.textMode == 3)//两端
                {
                    if (bformat == 6 || bformat == 10) {
                        if (this.textPlace == 2) {
                            textalignEan_13Center(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignEan_13CenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else if (bformat == 5) {
                        if (this.textPlace == 2) {
                            textalignEan_8Center(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignEan_8CenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else if (bformat == 7) {
                        if (this.textPlace == 2) {
                            textalignUpc_ACenter(paddingtop, top, fontHeight, content, p, canvas);
                        } else {
                            textalignUpc_ACenterXia(paddingtop, top, fontHeight, content, p, canvas);
                        }
                    } else {
                        // Justified text spreads the spare width over the gaps between characters,
                        // keeping 8 extra pixels when italic. For example, with imgw 100, a text
                        // width of 60, length 5, textCellSpace 0 and no italic, each gap is
                        // (100-60)/4 = 10.
                        float px = this.fontItalic == 1 ? 8 : 0;
                        int len = content.length();
                        float avg = (imgw - getContentWhidth(p, content) - textCellSpace * (len - 1) - px) / (len - 1);
                        textalignPP(paddingtop, top, fontHeight, content, p, canvas, avg);
                    }
                }
            }

            //旋转
            rate(rate);
        }
    }

    /**
     * 旋转
     *
     * @param degrees 角度
     */
    @Override
    public void rate(int degrees) {
        // Builds img again from tempImg on each call, rotating it about its centre. When the new
        // angle differs from the stored rate by 90 or 270, width and height swap around the same
        // centre. For example, left 10, top 20, width 100 and height 40 has its centre at (60,40)
        // and becomes width 40, height 100, left 40, top -10. init() passes the current rate, so
        // the box itself does not change there.
        img = tempImg;
        Matrix m = new Matrix();
        if (img == null)
            return;

        m.setRotate(degrees, img.getWidth() / 2, img.getHeight() / 2);// 旋转angle度

        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(),
                img.getHeight(), m, true);//新生成的图片
        // Must be worked out before rate is overwritten below.
        int r = Math.abs(degrees - rate);
        if (r == 90 || r == 270) {
            PointF pf = new PointF(left + width / 2, top + height / 2);
            float t = width;
            width = height;
            height = t;
            left = pf.x - width / 2;
            top = pf.y - height / 2;
        }
        rate = degrees;


    }


    @Override
    public void zoom(float leftIncrement, float topIncrement, float widthIncrement, float heightIncrement) {
        // zoomType is reset to 0 before each zoom so the base zoom handles this element in that
        // mode.
        zoomType = 0;
        super.zoom(leftIncrement, topIncrement, widthIncrement, heightIncrement);
    }

    @Override
    public void draw(Canvas canvas, boolean drawMark) {
        // Before any successful render there is no bitmap, and the base class overlay is skipped
        // as well.
        if (img == null) {
            return;
        }
        //图片显示区域
        Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        //目标显示区域
        RectF goal = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img, rect, goal, null);
        // The base class drawing comes after the bitmap, so it lies on top of the barcode.
        super.draw(canvas, drawMark);
    }
}
