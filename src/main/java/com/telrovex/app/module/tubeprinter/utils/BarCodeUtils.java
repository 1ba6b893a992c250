package com.telrovex.app.module.tubeprinter.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

/**
 * Barcode pictures for the scan result and hint dialogs.
 */
public class BarCodeUtils {

    /**
     * A Code 128 barcode of width x height pixels with the content written under it in textSize
     * pixels; the picture is height + textSize * 1.5 pixels high. Throws when the content cannot
     * be encoded.
     */
    public static Bitmap Create128DCode(String content, int width, int height, int textSize) throws WriterException {
        BitMatrix matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height);
        // The writer widens the matrix when the code needs more modules than width allows.
        width = matrix.getWidth();
        // Room under the bars for the text line, 1.5 text sizes high: 20 px text gives 30 px.
        int textHeight = (int) (textSize * 1.5f);
        Bitmap bitmap = Bitmap.createBitmap(width, height + textHeight, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.WHITE);
        // One row buffer is reused for every bar row. Each row is copied into the bitmap by
        // setPixels.
        int[] row = new int[width];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                row[x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
            bitmap.setPixels(row, 0, width, 0, y, width, 1);
        }
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        // The baseline sits at height + textSize, half a text size above the bottom. The text is
        // centred on the bars' final width.
        new Canvas(bitmap).drawText(content, width / 2f, height + textSize, paint);
        return bitmap;
    }
}
