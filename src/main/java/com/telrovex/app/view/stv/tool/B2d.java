/*
 * Turns text into QR, Data Matrix, PDF417 or Aztec bitmaps and maps the 2D picker indexes to and
 * from server codes. create2DImage picks the ZXing writer and format-specific hints, crops the
 * matrix with updateBit, paints set modules black on transparent white and can overlay a resource
 * logo through addLogo. Data Matrix text is checked by judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX
 * first, so only ISO-8859-1 text reaches that writer. All methods are static and share no state.
 */
package com.telrovex.app.view.stv.tool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.aztec.AztecWriter;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.datamatrix.DataMatrixWriter;
import com.google.zxing.pdf417.PDF417Writer;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.telrovex.app.R;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

import java.nio.charset.StandardCharsets;
import java.util.Hashtable;

/**
 * 二维码生成工具类
 */
public class B2d {

    /**
     * 生成二维码
     * @param content 二维码信息
     * @param width 宽
     * @param height 高
     * @param format QR_CODE 二维码、DATA_MATRIX 数据矩阵条码、PDF_417 PDF417条形码、AZTEC 二维码
     * @param charset 编码模式
     * @param margin 边框白边宽度
     * @param ecc 二维码纠错登记，L < M < Q < H，H纠错容量最大
     * @param addLogo 是否添加logo
     * @param extraInfoHeight 二维码四周补全的空白
     * @return
     */
    public static Bitmap create2DImage(String content, int width, int height, BarcodeFormat
            format, String charset, int margin,
                                       ErrorCorrectionLevel ecc, boolean addLogo, int extraInfoHeight) {
        // Any other format returns null before encoding, and so do null or empty content below.
        if(format != BarcodeFormat.QR_CODE && format != BarcodeFormat.DATA_MATRIX
                && format != BarcodeFormat.PDF_417 && format != BarcodeFormat.AZTEC){
            return null;
        }
        BitMatrix bitMatrix = null;
        Bitmap bitmap = null;
        try {
            if(content == null || "".equals(content)){
                return null;
            }
            if (content.length() < 1) {
                return null;
            }
            //配置参数
            Hashtable<EncodeHintType, Object> hst = new Hashtable<EncodeHintType, Object>();
            // Hashtable rejects null values, so ecc and charset must be non-null here; the
            // NullPointerException that follows is not a WriterException and reaches the caller.
            if(format == BarcodeFormat.QR_CODE) {
                hst.put(EncodeHintType.CHARACTER_SET, "utf8");
                hst.put(EncodeHintType.ERROR_CORRECTION, ecc);
                // This second put on the same key replaces utf8, so the writer gets the charset
                // argument.
                hst.put(EncodeHintType.CHARACTER_SET, charset); //设置二维码的编码
                // The writer adds this margin as quiet zone, but updateBit later crops to the
                // drawn modules, so the final border comes from extraInfoHeight.
                hst.put(EncodeHintType.MARGIN, margin); //二维码白边宽度,布局控制
                bitMatrix = new QRCodeWriter().encode(content, format, width, height, hst);//生成二维码矩阵信息
            }else if(format == BarcodeFormat.DATA_MATRIX) {
               // A null activity works here only because isShowToast is false; content that fails
               // the check returns null.
               if(!judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(null, content, false)){
                   return null;
               }
                hst.put(EncodeHintType.CHARACTER_SET, "iso-8859-1");
                bitMatrix = new DataMatrixWriter().encode(content, format, width, height, hst);//生成二维码矩阵信息
            }else if(format == BarcodeFormat.PDF_417){
                hst.put(EncodeHintType.CHARACTER_SET, "utf8");
                // Asks PDF417Writer for the compact form of the symbol.
                hst.put(EncodeHintType.PDF417_COMPACT, true);
                bitMatrix = new PDF417Writer().encode(content, format, width, height, hst);//生成二维码矩阵信息
            }else if(format == BarcodeFormat.AZTEC){
                hst.put(EncodeHintType.CHARACTER_SET, "utf8");
                bitMatrix = new AztecWriter().encode(content, format, width, height, hst);//生成二维码矩阵信息
            }
            // Example: modules spanning 290×290 with extraInfoHeight 15 give a 320×320 matrix.
            bitMatrix = updateBit(bitMatrix, extraInfoHeight);
            int width2 = bitMatrix.getWidth();//矩阵宽度
            int height2 = bitMatrix.getHeight();//矩阵高度
            int[] pixels = new int[width2 * height2];
            for (int y = 0; y < height2; y++) {
                for (int x = 0; x < width2; x++) {
                    if (bitMatrix.get(x, y)) {
                        pixels[y * width2 + x] = Color.BLACK;//BLACK
                    }else{
                        pixels[y * width2 + x] = 0x00FFFFFF;//透明白色
                    }
                }
            }
            bitmap = Bitmap.createBitmap(width2, height2, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width2, 0, 0, width2, height2);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        if(addLogo){
            // The logo resource is decoded again on every call that asks for it.
            return addLogo(bitmap, BitmapFactory.decodeResource(PrintApplication.getInstance().getResources(), R.mipmap.ic_power_grid));
        }else {
            return bitmap;
        }
    }

    /**
     * 给二维码图片添加中间图片
     * @param QRcode
     * @param addBmp
     * @return
     */
    private static Bitmap addLogo(Bitmap QRcode, Bitmap addBmp) {
        // A null or zero-sized code image gives null; a null or zero-sized logo returns the code
        // image unchanged.
        if (QRcode == null) {
            return null;
        }
        if (addBmp == null) {
            return QRcode;
        }
        int QRWidth = QRcode.getWidth();
        int QRHeight = QRcode.getHeight();
        int addBmpWidth = addBmp.getWidth();
        int addBmpHeight = addBmp.getHeight();
        if(QRWidth == 0 || QRHeight == 0){
            return null;
        }
        if(addBmpWidth == 0 || addBmpHeight == 0){
            return QRcode;
        }
        // logo缩放到二维码宽度的1/5
        float scaleFactor = QRWidth * 1.0f / 5.0f / addBmpWidth;
        Bitmap bitmap = Bitmap.createBitmap(QRWidth, QRHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(QRcode, 0, 0, null);
            // The scale pivots on the image center and the logo is placed centered in unscaled
            // coordinates, so it stays centered; it comes after the code is drawn, so only the
            // logo shrinks.
            canvas.scale(scaleFactor, scaleFactor, QRWidth / 2, QRHeight / 2);
            canvas.drawBitmap(addBmp, (QRWidth - addBmpWidth) / 2, (QRHeight - addBmpHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // On failure the partly drawn copy is dropped and null is returned.
            bitmap = null;
            e.getStackTrace();
        }
        return bitmap;
    }

    /**
     * 裁剪到内容区域并在四周补全空白
     * @param matrix
     * @param padding 补全padding的2倍
     * @return
     */
    static BitMatrix updateBit(BitMatrix matrix, int padding){
        int doublePadding = 2 * padding;
        int[] rec = matrix.getEnclosingRectangle();
        int resWidth = rec[2] + doublePadding;
        int resHeight = rec[3] + doublePadding;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        for(int i = padding; i<resWidth - padding; i++){
            for(int j = padding; j<resHeight - padding; j++){
                if(matrix.get(i- padding +rec[0], j - padding +rec[1])){
                    resMatrix.set(i, j);
                }
            }
        }
        return resMatrix;
    }

    /**
     * DataMatrix 规则：内容必须能用ISO-8859-1编码
     * @param content
     * @return
     */
    public static boolean judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(Activity activity, String content, boolean isShowToast) {
        // ISO-8859-1 encoding replaces each character it cannot represent with a '?' byte, so a
        // '?' where the source is not '?' marks unusable text; café passes, 中 fails.
        final byte[] buffer = content.getBytes(StandardCharsets.ISO_8859_1);
        final int length = buffer.length;
        for (int i = 0; i < length; i++) {
            char ch = (char)(buffer[i] & 0xff);
            if (ch == '?' && content.charAt(i) != '?') {
                if(isShowToast) {
                    // Unlike B1d's toasts, this one is shown on the calling thread, and activity
                    // must be non-null whenever isShowToast is true.
                    TubeToast.show(activity.getString(R.string.qrcode_error));
                }
                return false;
            }
        }
        return true;
    }


    public static int changeQrcodeToSelectFormatFromServerFormat(int labelFormat){
        // Server codes 4, 5 and 6 give indexes 1–3; every other code gives 0.
        switch (labelFormat) {
            case 4:
                return 1;
            case 5:
                return 2;
            case 6:
                return 3;
            default:
                return 0;
        }
    }

    /**
     * 二维码从选择格式到服务器的格式
     * @param selectLabelFormat
     * @return
     */
    public static int changeQrcodeToServerFormatFromSelectFormat(int selectLabelFormat) {
        // Reverses the method above; index 0 or any unknown index gives server code 0.
        switch (selectLabelFormat) {
            case 1:
                return 4;
            case 2:
                return 5;
            case 3:
                return 6;
            default:
                return 0;
        }
    }
}
