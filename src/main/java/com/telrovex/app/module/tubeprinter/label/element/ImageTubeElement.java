/*
 * Places a picture (type 4) on a tube label, keeping the source bitmap in tempBitmap and a derived
 * copy in img. rate() rebuilds img from tempBitmap, thresholds it to black and white through
 * convertToBMW when isblack is 1, and rotates it by the requested angle, swapping the box for
 * quarter turns. A bitmap can be passed in directly; when it is null, the bitmap is fetched
 * asynchronously by URL. The download callback feeds the result, or the launcher icon on error,
 * back through rate(). draw() scales img to the box and paints it, dithered when grey output is
 * asked for.
 */
package com.telrovex.app.module.tubeprinter.label.element;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.utils.BitmapUtils;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import java.io.Serializable;

import okhttp3.Call;

public class ImageTubeElement extends TubeElement implements Serializable
{
    /**
     * Stays null until a bitmap is supplied or the download callback sets it. draw() overwrites it
     * with a copy scaled to the box.
     */
    public Bitmap img = null;

    public ImageTubeElement(Context context,Bitmap img, float width, float height, TubeLabel lb){
        super(context,lb);
        this.Title = "图片属性";
        this.type = 4;
        this.img = img;
        tempBitmap = img;
        this.width = width;
        this.height = height;
        this.zoomType = 1;
        isblack = 1;
        init();
    }

    public ImageTubeElement(final Context context, Bitmap img, float width, float height, String imageUrlString, TubeLabel lb)
    {
        super(context,lb);
        this.Title = "图片属性";
        this.type = 4;
        this.width = width;
        this.height = height;
        this.imageUrlString  = imageUrlString;
        if (img==null)
        {
            // The request returns at once, so img stays null here and is filled in later from the
            // callback.
            downloadImage(context,imageUrlString);
        }else {
            this.img = img;
            tempBitmap = img;
            rate(rate);
        }
        this.zoomType = 1;
        isblack = 1;
    }


    @Override
    public void init() {
        super.init();
        rate(rate);
    }

    public void rate(int rate)
    {
        // Because it starts from the untouched tempBitmap each time, the angle is absolute:
        // calling rate(90) twice gives one quarter turn, not two.
        img = tempBitmap;
        if (img==null)
            return;
        if (isblack==1)
        {
            img = BitmapUtils.convertToBMW(img, img.getWidth(), img.getHeight(), grayYZ);
        }

        // A quarter-turn change swaps width and height around the box centre. For example, left
        // 10, top 20 and a 100x40 box turned from 0 to 90 give centre (60,40), a 40x100 box, left
        // 40 and top -10.
        if (Math.abs(rate-this.rate)==90||Math.abs(rate-this.rate)==270)
        {
            PointF center = new PointF(left+(width/2),top+(height/2));

            float temp = width;
            width = height;
            height = temp;

            left = center.x-(width/2);
            top = center.y-(height/2);
        }

        Matrix matrix = new Matrix();
        // Rotating about the bitmap centre with createBitmap yields the rotated bounding box, so a
        // 90-degree turn swaps the pixel dimensions to match the swapped box.
        matrix.setRotate(rate,img.getWidth()/2,img.getHeight()/2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix,true);
        // Stored last because the swap test above compares against the previous angle.
        this.rate = rate;
    }

    private void downloadImage(final Context context, final String imageUrlString)
    {
        OkHttpUtils
                .get()//
                .url(HttpUtil.httpsUrlPhoto + imageUrlString)//
                .build()//
                .execute(new BitmapCallback() {
                    @Override
                    public void onResponse(Bitmap bitmap, int i) {
                        img = bitmap;
                        tempBitmap = bitmap;
                        // Rebuilds img from the new bitmap at the element's current angle.
                        rate(rate);

                    }
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        // On failure tempBitmap gets the launcher icon and img is rebuilt from it
                        // with the current angle.
                        tempBitmap = BitmapFactory.decodeResource(context.getResources(),R.mipmap.ic_launcher);
                        rate(rate);

                    }
                });

    }

    @Override
    public void zoom(float x, float y,float width,float height) {
        super.zoom(x, y, width, height);

    }

    public void draw(Canvas canvas,boolean isGrey) {
        // img is replaced by a copy scaled to width and height, so each draw rescales the previous
        // draw's result rather than the rate() output.
        img = BitmapUtils.scaleMatrix(img,width,height);
        Rect rect = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF rectF = new RectF(left, top, left + width, top + height);
        if (isGrey) {
            canvas.drawBitmap(BitmapUtils.convertGreyImgByDither(img), rect, rectF, null);
        }else {
            canvas.drawBitmap(img, rect, rectF, null);
        }
        // The base drawing runs after the image, so whatever it paints lies on top.
        super.draw(canvas,isGrey);

    }

}
