/*
 * Image element. tempBitmap holds the source picture. rate() derives rateImage from it, turned and
 * optionally thresholded to black and white, and draw() scales rateImage to the current box on
 * every frame. The URL constructor can fetch the picture from the network; a successful response
 * stores it and re-renders, while an error only stores the launcher icon.
 */
package com.telrovex.app.view.stv2.core2;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;

import com.blankj.utilcode.util.StringUtils;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.view.stv.core.Label;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.BitmapCallback;

import okhttp3.Call;


public class ImageFamilyElement extends FamilyElement {

    /**
     * The launcher icon is decoded on construction as a default. Both constructors replace it when
     * given a bitmap.
     */
    public Bitmap img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_launcher);

    public ImageFamilyElement(Context context, Bitmap bmp, float w, float h, Label lb) {
        super(context,lb);
        Title = "图片属性";
        type = 4;
        img = bmp;
        tempBitmap = bmp;
        width = w;
        height = h;
        // lockScale is what isLockScale() reports, so resizing keeps the aspect ratio where the
        // base class checks it.
        lockScale = true;
        init();
    }

    public ImageFamilyElement(Context context, Bitmap bmp, float w, float h,String imageUrlString, Label lb) {
        super(context, lb);
        Title = "图片属性";
        type = 4;
        width = w;
        height = h;
        this.imageUrlString = imageUrlString;
        lockScale = true;

        // With no bitmap, rate() renders the fallback icon at once so draw() has a rateImage while
        // the download runs.
        if(bmp == null) {
            rate(rate);
            downloadImage(context, imageUrlString);
        }else {
            img = bmp;
            tempBitmap = bmp;
            rate(rate);
        }
    }

    public void downloadImage(Context context, String imageUrl) {
        // Skips empty URLs and the literal text "(null)". The path is appended to
        // HttpUtil.httpsUrlPhoto.
        if(!StringUtils.isEmpty(imageUrl) && !"(null)".equals(imageUrl)) {
            OkHttpUtils.get().url(HttpUtil.httpsUrlPhoto + imageUrl).build().execute(new BitmapCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Only tempBitmap is set here. The icon appears on the next call to rate().
                    tempBitmap = BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
                }

                @Override
                public void onResponse(Bitmap response, int id) {
                    tempBitmap = response;
                    // init() already calls rate(rate), so the picture is turned and thresholded
                    // twice on a successful download.
                    init();
                    rate(rate);
                }
            });
        }
    }
    @Override
    public void init() {
        super.init();

        rate(rate);
    }

    @Override
    public void rate(int rate) {
        // A non-null tempBitmap always wins. img is the fallback only when there is no source and
        // no earlier image.
        if(tempBitmap != null){
            img = tempBitmap;
        }
        if(img == null){
            img = BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_launcher);
        }
        // Thresholding with grayYZ happens before the turn, so the turned copy is already black
        // and white.
        if (isblack == 1) {
            img = BitmapUtils.convertToBMW(img, img.getWidth(), img.getHeight(), grayYZ);
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(rate, img.getWidth() / 2, img.getHeight() / 2);
        img = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);

        // A quarter-turn change swaps width and height about the same center, as in the barcode
        // element.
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

        rateImage = img;
    }


    private Bitmap rateImage;

    @Override
    protected boolean isLockScale() {
        return lockScale;
    }

    @Override
    public void draw(Canvas canvas, boolean isBlack) {
        super.draw(canvas, isBlack);
        // The image is rescaled to the current box on every draw, so size changes need no call to
        // rate().
        img = BitmapUtils.scaleMatrix(rateImage,width,height);

        Rect src = new Rect(0, 0, img.getWidth(), img.getHeight());
        RectF des = new RectF(left, top, left + width, top + height);


        // The black preview draws a dithered grey copy and leaves img as it is.
        if (isBlack) {
            canvas.drawBitmap(BitmapUtils.convertGreyImgByDither(img), src, des, null);
        } else {
            canvas.drawBitmap(img, src, des, null);
        }
        drawExpansionBitmap(canvas);
    }
}
