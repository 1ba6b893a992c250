/*
 * Draws a TextView's text either in the normal way or, when orientation is not 0, as vertical
 * columns: one column per line of text, characters stacked top to bottom, columns placed right to
 * left and centred across the view. Each column is as wide as the widest character in that line.
 * The drawing paint is shared, so the horizontal path sets the alignment back to LEFT after the
 * vertical path set it to CENTER.
 */
package com.telrovex.app.view.stv2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * 继承自TextView实现了其基本上的功能，可以通过XML文件的形式来使用
 */
public class VerticalTextView extends TextView {

    private char[] indexs;
    private int textCount;
    private String textString;

    public int orientation = 0;//default horizontal

    public VerticalTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public VerticalTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    protected void onDraw(Canvas canvas){

        if(this.orientation==0){
            getPaint().setTextAlign(Paint.Align.LEFT);//左对齐
            super.onDraw(canvas);
        }else{
            textString = this.getText().toString();

            // The limit of -1 keeps trailing empty lines, so each of them still gets a column.
            String[] splits = textString.split("\r\n|\r|\n",-1);

            ArrayList<Float> torientation = new ArrayList<Float>();
            float totalorientation  = 0;
            for(int i = 0;i<splits.length;i++)
            {
                float t = 0;
                for(int j =0;j<splits[i].length();j++){

                    String atext = String.valueOf(splits[i].charAt(j));
                    float tmp = getPaint().measureText(atext);
                    if (t < tmp)
                    {
                        t = tmp;
                    }

                }

                // An empty line gets the width of the first character of the whole text, or of a
                // fixed sample character when the text is empty, so blank lines still take space.
                if (t == 0)
                {
                    if (textString == null || TextUtils.isEmpty(textString))
                    {
                        t = getPaint().measureText("\u4e00");
                    }
                    else
                    {
                        t = getPaint().measureText(String.valueOf(textString.charAt(0)));
                    }
                }
                totalorientation += t;
                torientation.add(t);
            }
            float height = getPaint().descent() - getPaint().ascent();
            float x = 0;
            for (int p = 0;p<splits.length;p++)
            {
                if (p == 0)
                {
                    // The block of columns is centred in the view, and x is the centre of the
                    // current column. Each next column moves left by half of both widths. Example:
                    // view width 200 and columns 20 and 30 wide give a total of 50, so x0 = 125 −
                    // 10 = 115 and x1 = 115 − 25 = 90.
                    x = (getWidth() + totalorientation) / 2;

                    x -= torientation.get(p) / 2.0f;
                }
                else
                {
                    x -= ((torientation.get(p) + torientation.get(p - 1)) / 2.0f);
                }
                String text = splits[p];
                indexs = this.getKeyChar(text);
                textCount = text.toCharArray().length;
                if(textCount > 0){
                    //设置从中间开始画
                    getPaint().setTextAlign(Paint.Align.CENTER);
                    Paint.FontMetrics fm = getPaint().getFontMetrics();
                    for (int i = 0; i < textCount; i++) {
                        //计算每个字符要画的位置
                        canvas.drawText(String.valueOf(indexs[i]), x, (float)((i + 0.5) * height - (fm.ascent + fm.descent) / 2), getPaint());
                    }
                }
            }
        }
    }
    /**
     * Copies the string's characters into a new array, one char per index.
     */
    protected char[] getKeyChar(String keyStr) {
        int length = keyStr.length();
        char[] children = new char[length];
        for (int i = 0; i < length; i++) {
            children[i] = keyStr.charAt(i);
        }
        return children;
    }


}
