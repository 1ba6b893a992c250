/*
 * Builds and draws a one-dimensional barcode element. The constructor sets defaults. init()
 * renders the bars and their readable text into tempImg, an off-screen bitmap sized to the
 * element's unrotated box. rate() then turns tempImg into img, and draw() stretches img into the
 * element's left/top/width/height box. zoom() calls init() again, so a resize regenerates the
 * bitmap at the new size instead of scaling the old one. Text layout branches on bformat: the
 * values 5, 6, 7 and 10 use their own helpers, and any other value follows textMode.
 */
package com.telrovex.app.view.stv2.core2;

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
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.StringUtils;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

public class BarCodeFamilyElement extends FamilyElement {

    public BarCodeFamilyElement(Context context, String content, float w, float h, int codeType, Label lb) {
        super(context, lb);
        type = 2;
        // Only codeType 2 changes bformat; any other value keeps the bformat the superclass left.
        if (codeType == 2) {
            bformat = 2;
        }
        // textMode 1 picks the centered fallback in init(), and textPlace 2 puts the text band
        // under the bars.
        textMode = 1;

        textPlace = 2;

        Title = "一维码属性";

        // Null or empty content falls back to a fixed digit string, so init() always has something
        // to encode.
        if(TextUtils.isEmpty(content)){
            _content = "12345678";
        }else{
            _content = content;
        }

        width = w;
        height = h;
        // fontIndex is an index into GlobalYY.fontSize, read by setFontSize().
        fontIndex = 4;

    }

    public BarcodeFormat barcodeFormat;
    public Bitmap img;


    @Override
    public void setFontSize() {
        // The table entry is scaled by 8 and the label scale, then divided by compressionRatio,
        // the same divisor init() applies to the bitmap size, so text and bars share one pixel
        // scale. Math.abs makes a negative index use the same entry as its positive. Example:
        // entry 2, scale 1, ratio 2 gives 2*8*1/2 = 8.
        fontSize = GlobalYY.fontSize[Math.abs(fontIndex)] * 8 * lb.scale / compressionRatio;
    }
    /**
     * Takes 30% of the smaller side as a target size and searches the font table, scaled by
     * fontType, across its whole index range with ArrayUtls.find. Example: w2 100, h2 40 gives a
     * target of 40*0.3 = 12.
     */
    int getFontIndex(int fontType, float w2, float h2) {
        int selectedFontIndex = 0;
        float selectedFontSize;
        if (w2 > h2) {
            selectedFontSize = h2;
        } else {
            selectedFontSize = w2;
        }
        selectedFontSize = selectedFontSize * 0.3F;

        float[] scaledFontSizes = new float[GlobalYY.fontSize.length];
        for (int i = 0; i < GlobalYY.fontSize.length; i++) {
            scaledFontSizes[i] = fontType * GlobalYY.fontSize[i];
        }
        selectedFontIndex = ArrayUtls.find(scaledFontSizes, 0, scaledFontSizes.length-1, selectedFontSize);
        return selectedFontIndex;
    }

    /**
     * A new Paint is built on every call, so each init() picks up the current font flags. Any
     * nonzero flag turns its effect on, and italic is drawn as a -0.25 skew.
     */
    private Paint reflashTextPaint(){
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setAntiAlias(true);
        paint.setTypeface(typeface);
        paint.setTextSize(fontSize);
        paint.setColor(Color.BLACK);
        paint.setFakeBoldText(fontBlod == 0 ? false : true);
        paint.setTextSkewX(fontItalic == 0 ? 0 : -0.25f);
        paint.setUnderlineText(fontUnderline == 0 ? false : true);
        paint.setStrikeThruText(fontDelete == 0 ? false : true);
        return paint;
    }

    @Override
    public void init() {
        super.init();

        Paint mPaint = reflashTextPaint();


        Paint.FontMetrics fontMetrics = mPaint.getFontMetrics();
        // The full line height is bottom minus top. Half of it, offsetY, is the text band used for
        // bformat 5, 6, 7 and 10.
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        float offsetY = fontTotalHeight / 2;

        // The width of one "5" glyph becomes the left margin for bformat 6 and 10. For 7 it is
        // both the left and the right margin.
        float offsetX = getContentWhidth(mPaint, "5");
        float TextY = 0;
        float TextX = 0;

        // Without text no band is reserved for the other formats. offsetY was already taken from
        // the real height, but the text branch below is skipped when textPlace is 0.
        if (textPlace == 0) {
            fontTotalHeight = 0;
        }

        if(TextUtils.isEmpty(_content)){
            _content = "12345678";
        }

        barcodeFormat = B1d.getBarcodeFormatFromServerFormat(bformat);


        // The content is checked against the format's rules by B1d, and an empty result ends
        // init() with tempImg unchanged. _context must be an Activity here or the cast throws.
        String newcontent = B1d.getNewContentWithjudgeContentRule(bformat, (Activity) _context, _context, _content, false);
        if(newcontent.isEmpty()){
            return;
        }
        // The bitmap's pixel size is the element size divided by compressionRatio.
        float w = width / compressionRatio;
        float h = height / compressionRatio;


        // At 90 or 270 the stored box is already turned, so the sides are swapped to render
        // upright, and rate() turns the result. Example: an upright 300x100 code stored at rate 90
        // as width 100, height 300 renders as w 300, h 100.
        if (rate == 90 || rate == 270) {
            float t_w = w;
            w = h;
            h = t_w;
        }

        // The barcode is made at a nominal 1x1 size and stretched later by drawBitmap into the
        // target rectangle. A zero w or h returns early because Bitmap.createBitmap rejects zero
        // dimensions.
        Bitmap tempBarCode = B1d.create1DImage(newcontent, 1, 1, barcodeFormat, 0);
        if(tempBarCode == null || w == 0 || h == 0){
            return;
        }
        LogUtils.i("BarCodeElementYY", "BitmapW" + tempBarCode.getWidth() + "   BitmapH" + tempBarCode.getHeight() + "   w" + w + "   h" + h);

        tempImg = Bitmap.createBitmap((int) w, (int) h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(tempImg);
        // textPlace 1 leaves room for the text above the bars, 2 below them
        switch (textPlace) {
            // The bars start below the text band. TextY stays 0, so the text is drawn at the top.
            case 1:
                if(bformat == 6 || bformat == 10 ){
                    canvas.drawBitmap(tempBarCode, new Rect(0, 0, tempBarCode.getWidth(), tempBarCode.getHeight()), new RectF(0 + offsetX, 0 + offsetY, w, h), null);
                }else if(bformat == 7){
                    canvas.drawBitmap(tempBarCode, new Rect(0, 0, tempBarCode.getWidth(), tempBarCode.getHeight()), new RectF(0 + offsetX, 0 + offsetY, w-offsetX, h), null);
                }else if(bformat == 5){
                    canvas.drawBitmap(tempBarCode, new Rect(0, 0, tempBarCode.getWidth(), tempBarCode.getHeight()), new RectF(0, 0 + offsetY, w, h), null);
                }else {
                    canvas.drawBitmap(tempBarCode, new Rect(0, 0, tempBarCode.getWidth(), tempBarCode.getHeight()), new RectF(0, 0 + fontTotalHeight, w, h), null);
                }
                TextY = 0;
                break;
            // The bars end above the text band, and TextY marks where the band starts. Example: h
            // 100 and fontTotalHeight 20 put the band at 90 for bformat 5, 6, 7 and 10 (offsetY
            // 10), and at 80 for the others.
            case 2:
                if(bformat == 6 || bformat == 10){
                    TextY = h - offsetY;
                    canvas.drawBitmap(tempBarCode, new Rect(0, 0, tempBarCode.getWidth(), tempBarCode.getHeight()), new RectF(0 + offsetX, 0, w, h - offsetY), null);
                }else if(bformat == 7){
                    TextY = h - offsetY;
                    canvas.drawBitmap(tempBarCode, new Rect(0, 0, tempBarCode.getWidth(), tempBarCode.getHeight()), new RectF(0 + offsetX, 0, w-offsetX, h - offsetY), null);
                }else if(bformat == 5){
                    TextY = h - offsetY;
                    canvas.drawBitmap(tempBarCode, new Rect(0, 0, tempBarCode.getWidth(), tempBarCode.getHeight()), new RectF(0, 0, w, h - offsetY), null);
                }else {
                    TextY = h - fontTotalHeight;
                    canvas.drawBitmap(tempBarCode, new Rect(0, 0, tempBarCode.getWidth(), tempBarCode.getHeight()), new RectF(0, 0, w, h - fontTotalHeight), null);
                }
                break;
            default:
                canvas.drawBitmap(tempBarCode, new Rect(0, 0, tempBarCode.getWidth(), tempBarCode.getHeight()), new RectF(0, 0, w, h), null);
                break;
        }

        // Newlines are replaced before drawing, since the text helpers lay out one line.
        String string = StringUtils.replaceNewlineCharacter(newcontent);
        if (textPlace > 0) {
                // For bformat 5, 6, 7 and 10 every textMode picks the same helper. Only the
                // fallback differs: 0 is left, 1 is center, 2 is right and 3 spreads the text
                // across the width.
                switch (textMode) {
                    case 0:
                        if(bformat == 6 || bformat == 10){
                            if(textPlace == 2){
                                textalignEan_13Center(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignEan_13CenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else if(bformat == 5){
                            if(textPlace == 2){
                                textalignEan_8Center(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignEan_8CenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else if(bformat == 7){
                            if(textPlace == 2){
                                textalignUpc_ACenter(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignUpc_ACenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else{
                            textalignLeft(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                        }
                        break;
                    case 1:
                        if(bformat == 6 || bformat == 10){
                            if(textPlace == 2){
                                textalignEan_13Center(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignEan_13CenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else if(bformat == 5){
                            if(textPlace == 2){
                                textalignEan_8Center(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignEan_8CenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else if(bformat == 7){
                            if(textPlace == 2){
                                textalignUpc_ACenter(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignUpc_ACenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else{
                            textalignCenter(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                        }
                        break;
                    case 2:
                        if(bformat == 6 || bformat == 10){
                            if(textPlace == 2){
                                textalignEan_13Center(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignEan_13CenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else if(bformat == 5){
                            if(textPlace == 2){
                                textalignEan_8Center(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignEan_8CenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else if(bformat == 7){
                            if(textPlace == 2){
                                textalignUpc_ACenter(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignUpc_ACenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else{
                            textalignRight(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                        }
                        break;
                    case 3: {
                        if(bformat == 6 || bformat == 10){
                            if(textPlace == 2){
                                textalignEan_13Center(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignEan_13CenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else if(bformat == 5){
                            if(textPlace == 2){
                                textalignEan_8Center(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignEan_8CenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else if(bformat == 7){
                            if(textPlace == 2){
                                textalignUpc_ACenter(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }else {
                                textalignUpc_ACenterXia(TextX,TextY,fontTotalHeight,string,mPaint,canvas);
                            }
                        }else{
                            // Spread mode: the free width minus the fixed gaps (plus 8 when
                            // italic) is shared across the len-1 gaps. Example: w 200, text 120,
                            // len 5, textCellSpace 2 gives lerr 80, leg 8 and p_lerr (80-8)/4 =
                            // 18.
                            int bold = 0;
                            if (fontItalic == 1) {
                                bold = 8;
                            }
                            int len = string.length();
                            float lerr = w - getContentWhidth(mPaint, string);
                            float leg = textCellSpace * (len - 1) + bold;
                            float p_lerr = (lerr - leg) / (len - 1);
                            textalignPP(TextX,TextY,fontTotalHeight,string,mPaint,canvas,p_lerr);
                        }
                        break;
                    }
                    default:
                        break;
                }
        }
        // Called with the current rate, so the difference is 0. Only the bitmap is turned into
        // img, and the box stays as it is.
        rate(rate);
    }


    @Override
    public void rate(int rate) {
        img = tempImg;
        Matrix matrix = new Matrix();
        if (img == null) {
            return;
        }
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
        int temp = Math.abs(rate - this.rate);
        if (temp == 90 || temp == 270) {
            PointF center_point = new PointF(left + width / 2f, top + height / 2);

            float h = width;
            float w = height;
            width = w;
            height = h;
            left = center_point.x - w / 2f;
            top = center_point.y - h / 2;
        }
        this.rate = rate;
    }

    @Override
    public void zoom(float cx, float cy, float tcx, float tcy) {
        super.zoom(cx, cy, tcx, tcy);
        // Re-renders after the box changes so the bars stay sharp at the new size.
        init();
    }

    /**
     * The upright render written by init(). rate() derives img from it.
     */
    public Bitmap tempImg;

    @Override
    public void draw(Canvas canvas, boolean isBlack) {
        // super.draw() paints the dashed selection outline first.
        super.draw(canvas, isBlack);
        if (img == null) {
            return;
        }
        // A nonzero orientation forces rate 90 on every draw. Once this.rate is 90 the difference
        // is 0, so later calls only turn the bitmap again.
        if(orientation != 0){
            rate(90);
        }
        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF des = new RectF(left, top, left + width, top + height);
        canvas.drawBitmap(img, src, des, null);
        // The scale handle is drawn last so it sits on top of the barcode.
        drawExpansionBitmap(canvas);
    }
}
