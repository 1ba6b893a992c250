/*
 * Checks and normalizes one-dimensional barcode content for each server format code, maps those
 * codes to ZXing formats and to picker indexes, and turns content into a cropped, padded bitmap.
 * getNewContentWithjudgeContentRule and getBarcodeFormatFromServerFormat read the same codes: 0
 * Code 128, 2 Code 39, 4 Codabar, 5 EAN-8, 6 and 10 EAN-13, 7 UPC-A. create1DImage encodes with
 * MultiFormatWriter, trims the matrix with updateBit and paints it with toBufferedimage. Failed
 * checks post toasts to the UI thread through ToastRunnable. Every method is static and the class
 * keeps no state.
 */
package com.telrovex.app.view.stv.tool;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FormatUtil;

import java.util.Hashtable;

/**
 * 一维码生成、内容校验工具类
 */
public class B1d {

    /**
     * Codabar content is an optional leading symbol from - : / . + $, then exactly one start
     * letter A–D, one or more digits, one stop letter A–D and an optional trailing symbol; A123B
     * and +C40D match, but A12 has no stop letter and fails.
     */
    public final static String REGEX_CODEBAR = "^[\\-\\:\\/\\.\\+\\$]?[A-D]{1}[0-9]+[A-D]{1}[\\-\\:\\/\\.\\+\\$]?$";

    /**
     * 生成一维码
     * @param content 要转换的字符串<br>
     * @param width  宽<br>
     * @param height 高<br>
     * @return 生成的一维码Bitmap
     */
    public static Bitmap create1DImage(String content, int width, int height, BarcodeFormat format, int extraInfoPadding) {
        // Width is raised to at least 200 and height to at least 50 before encoding, so a 120×30
        // request is encoded at 200×50; the returned bitmap's size comes from updateBit's crop,
        // not from these values.
        if (width < 200) {
            width = 200;
        }
        if (height < 50) {
            height = 50;
        }

        // Only a character set hint is passed; which writer MultiFormatWriter picks for format
        // decides how that hint is used.
        Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
        hst.put(EncodeHintType.CHARACTER_SET, "utf-8");

        BitMatrix matrix = null;
        try {
            // Any exception from encoding, cropping or bitmap creation, such as content the chosen
            // writer rejects, is printed and becomes a null return, so callers must handle null.
            matrix = new MultiFormatWriter().encode(content,
                    format, width, height,hst);
            // Cropping to the drawn bars drops the quiet zone added by the writer and puts
            // extraInfoPadding blank modules on each side instead.
            matrix = updateBit(matrix, extraInfoPadding);
            return toBufferedimage(matrix);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // 逐像素写入，空白处为透明白色
    private static Bitmap toBufferedImage(BitMatrix matrix) {
        // Gives the same pixels as toBufferedimage, but walks columns in the outer loop and makes
        // one setPixel call per module.
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < width; x++) {
            for (int y = 0; y < height; y++) {
                bitmap.setPixel(x,y, matrix.get(x, y) ? Color.BLACK : 0x00FFFFFF);
            }
        }
        return bitmap;
    }

    // 整体写入像素数组，空白处为透明白色
    private static Bitmap toBufferedimage(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The array is row-major with stride width, so module (x, y) goes to index y*width + x; in
        // a 321-wide matrix, (5, 2) goes to 647.
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // Set modules are opaque Color.BLACK; blank ones have zero alpha, so whatever the
                // bitmap is drawn over shows through.
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : 0x00FFFFFF;
            }
        }
        // A single bulk setPixels call with offset 0 and stride width reads the array in the same
        // layout it was filled in.
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * 裁剪到内容区域并在四周补全空白
     * @param matrix
     * @param padding 补全padding的2倍
     * @return
     */
    static BitMatrix updateBit(BitMatrix matrix, int padding){
        // rec holds left, top, width and height of the smallest box around all set modules; the
        // result is that box plus padding blank modules on every side, with one extra column added
        // to the width.
        int doublePadding = 2 * padding;
        int[] rec = matrix.getEnclosingRectangle();
        // Example: padding 10 and a 300×80 box give a 321×100 matrix.
        int resWidth = rec[2] + doublePadding + 1;
        int resHeight = rec[3] + doublePadding;
        BitMatrix resMatrix = new BitMatrix(resWidth, resHeight);
        resMatrix.clear();
        // Destination (i, j) reads source (i − padding + rec[0], j − padding + rec[1]), so the
        // box's top-left module lands at (padding, padding) and the border rows and columns stay
        // blank.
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
     * 判断content  和  format的规则，如果不符合规则，做改变，或者置为""
     * @param activity
     * @param context
     * @param content
     * @return
     */
    public static String getNewContentWithjudgeContentRule(int labelFormat, Activity activity, Context context, String content, boolean isShowToast){
        // Codes with no case here, such as 1 or 3, skip every check and return content unchanged.
        switch (labelFormat){
            case 0:
                // For Code 128, empty content or more than 50 characters shows the toast but still
                // returns the content as it is, not an empty string.
                if(TextUtils.isEmpty(content) || content.length() > 50){
                    if(isShowToast){
                        // runOnUiThread lets this method run off the UI thread while the toast
                        // still shows on it; activity must be non-null whenever isShowToast is
                        // true.
                        activity.runOnUiThread(new ToastRunnable(context, R.string.code_128_show));
                    }
                    return content;
                }
                // Every character must lie in 0x00–0x7F; one non-ASCII character such as é empties
                // the result.
                if(!FormatUtil.isRegular(content, "^[\\x00-\\x7f]+$")){
                    if(isShowToast){
                        activity.runOnUiThread(new ToastRunnable(context, R.string.code_128_show));
                    }
                    return "";
                }else{
                    return content;
                }
            case 2:
                // The Code 39 set is letters of either case, digits, space and + - * / % $ . ;
                // ab-12 passes, ab_12 fails.
                if(FormatUtil.isRegular(content, "^[A-Za-z0-9 \\+\\-*/%\\$\\.]+$")){
                    return content;
                }else{
                    if(isShowToast){
                        activity.runOnUiThread(new ToastRunnable(context, R.string.bzcywmgs ));
                    }
                    return "";
                }
            case 4:
                if(FormatUtil.isRegular(content, REGEX_CODEBAR)){
                    return content;
                }else{
                    if(isShowToast){
                        activity.runOnUiThread(new ToastRunnable(context, R.string.bzcywmgs));
                    }
                    return "";
                }
            case 10:
            case 6:
                if(FormatUtil.isRegular(content, "^[0-9]+$")){
                    // Code 10 is EAN-13 with an extra prefix rule; the length of at least 3 keeps
                    // substring(0, 2) in range, so one- or two-digit input skips the prefix check.
                    if(labelFormat == 10 && !TextUtils.isEmpty(content)
                            && content.length() >= 3 && content.length() <=50){
                        // JAN13 必须以45或49开头
                        String title2 = content.substring(0, 2);
                        if(!title2.equals("45") && !title2.equals("49")){
                            if(isShowToast) {
                                activity.runOnUiThread(new ToastRunnable(context, R.string.code_jan_13));
                            }
                            return "";
                        }
                    }
                    // Pads with zeros or truncates to 12 data digits: 4512345 becomes
                    // 451234500000, and a 14-digit input keeps its first 12.
                    content = interceptData(activity, context, content, 12, R.string.neb_ean13_12);
                    if(FormatUtil.isNumeric(content)){
                        // Positions count from 1; odd ones get weight 1 and even ones weight 3.
                        // Example: 123456789012 gives 26 + 22×3 = 92, check (10 − 2) % 10 = 8,
                        // result 1234567890128.
                        int tempTotalJO = 0;
                        int tempTotalOU = 0;
                        int i = 1;
                        while(i < 13){
                            if(i %2 == 1){
                                tempTotalJO = tempTotalJO + Integer.valueOf(content.substring(i-1, i));
                            }else{
                                tempTotalOU = tempTotalOU + Integer.valueOf(content.substring(i-1, i));
                            }
                            i++;
                        }
                        int checkum = tempTotalJO + tempTotalOU * 3;
                        // The outer % 10 turns a sum that is already a multiple of 10 into check
                        // digit 0 rather than 10.
                        checkum = (10 -  checkum % 10 )%10;
                        content = content + String.valueOf(checkum);
                    }
                    return content;
                }else{
                    if(isShowToast) {
                        activity.runOnUiThread(new ToastRunnable(context, R.string.neb_ean13));
                    }
                    return "";
                }
            case 5:
                if(FormatUtil.isRegular(content, "^[0-9]+$")){
                    // EAN-8 keeps 7 data digits, and here odd positions get weight 3. Example:
                    // 1234567 gives 16×3 + 12 = 60, check 0, result 12345670.
                    content = interceptData(activity, context, content, 7, R.string.neb_ean8_7);
                    if(FormatUtil.isNumeric(content)){
                        int tempTotalJO = 0;
                        int tempTotalOU = 0;
                        int i =1;
                        while( i < 8){
                            if(i%2 == 1){
                                tempTotalJO = tempTotalJO + Integer.valueOf(content.substring(i-1, i));
                            }else{
                                tempTotalOU = tempTotalOU + Integer.valueOf(content.substring(i-1, i));
                            }
                            i++;
                        }
                        int checkum = tempTotalOU + tempTotalJO*3;
                        checkum =(10- checkum%10)%10;
                        content = content + String.valueOf(checkum);
                    }
                    return content;
                }else{
                    if(isShowToast) {
                        activity.runOnUiThread(new ToastRunnable(context, R.string.neb_ean8));
                    }
                    return "";
                }
            case 7:
                if(FormatUtil.isRegular(content, "^[0-9]+$")){
                    // UPC-A keeps 11 data digits with odd positions weighted 3. Example:
                    // 03600029145 gives 14×3 + 16 = 58, check 2, result 036000291452.
                    content = interceptData(activity, context, content, 11, R.string.neb_upc_11);
                    if(FormatUtil.isNumeric(content)){
                        int tempTotalJO = 0,tempTotalOU = 0;
                        int i = 1;
                        while(i < 12){
                            if(i%2 == 1){
                                tempTotalJO = tempTotalJO + Integer.valueOf(content.substring(i -1,i));
                            }else {
                                tempTotalOU = tempTotalOU + Integer.valueOf(content.substring(i -1,i));
                            }
                            i++;
                        }
                        int checkum = tempTotalJO * 3 + tempTotalOU;
                        checkum = (10-checkum%10)%10;
                        content += String.valueOf(checkum);
                    }
                    return content;
                }else{
                    if(isShowToast) {
                        activity.runOnUiThread(new ToastRunnable(context, R.string.neb_upc));
                    }
                    return "";
                }
        }
        return content;
    }


    /**
     * 从头部截取，长度>=规定长度，截取前length位；长度<规定长度，末尾补0
     * @param activity
     * @param context
     * @param content
     * @param length
     * @param defaultResourceID
     * @return
     */
    public static String interceptData(Activity activity, Context context, String content, int length, int defaultResourceID) {
        // The result always has exactly length characters: 123 with length 7 becomes 1230000 and
        // 123456789 becomes 1234567; zeros go on the right, not in front.
        if(content.length()>=length){
            content = content.substring(0, length);
        }else{
            int temp = content.length();
            for(int i=temp; i < length; i++){
                content += "0";
            }
        }
        return content;
    }

    public static BarcodeFormat getBarcodeFormatFromServerFormat(int barcodeFormat){
        // Codes 6 and 10 both give EAN_13, and every code without a case, including 0 and 1, gives
        // CODE_128.
        switch (barcodeFormat){
            case 2:
                return BarcodeFormat.CODE_39;
            case 4:
                return BarcodeFormat.CODABAR;
            case 5:
                return BarcodeFormat.EAN_8;
            case 6:
                return BarcodeFormat.EAN_13;
            case 7:
                return BarcodeFormat.UPC_A;
            case 10:
                return BarcodeFormat.EAN_13;
            default:
                return BarcodeFormat.CODE_128;
        }
    }

    public static int changeBarcodeToSelectFormatFromServerFormat(int labelFormat){
        // Server codes 1 and 10 share picker index 6; any code without a case gives 0.
        switch (labelFormat){
            case 2:
                return 1;
            case 4:
                return 2;
            case 5:
                return 3;
            case 6:
                return 4;
            case 7:
                return 5;
            case 1:
            case 10:
                return 6;
            default:
                return 0;
        }
    }

    /**
     * 条形码从选择格式到服务器返回格式
     * @param selectLabelFormat
     * @return
     */
    public static int changeBarcodeToServerFormatFromSelectFormat(int selectLabelFormat){
        // Reverses the method above, except that index 6 always returns 10, so server code 1
        // round-trips as 1 → 6 → 10; unknown indexes give 0.
        switch (selectLabelFormat){
            case 1:
                return 2;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 6;
            case 5:
                return 7;
            case 6:
                return 10;
            default:
                return 0;
        }
    }

}
