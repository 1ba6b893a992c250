/*
 * Converts between millimetres and pixels for two targets, with 25.4 mm per inch. The phone screen
 * uses DPI_PHONE, read from the running application's display density at class load. The print
 * device is treated as 8 dots per millimetre. Pixel results are truncated to int. getWindowsSize
 * separately reports the default display size as a list of [width, height].
 */
package com.telrovex.app.uitls;

import android.app.Application;
import android.content.Context;
import android.view.Display;
import android.view.WindowManager;

import com.telrovex.app.base.PrintApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 单位转换算法
 *
 */
public class Dimension {
    // 手机默认DPI
   public static int DPI_PHONE = 203;
    /**
     * Fallback for DPI_PHONE when no Application is found or its density is 0, and the divisor in
     * px2mm_DEV.
     */
    public static int DPI_DEV = 203;

    /**
     * 获取设备屏幕的尺寸
     */
    public static List<Integer> getWindowsSize(){
        List<Integer> sizeList = new ArrayList<>();
        WindowManager wm = (WindowManager) PrintApplication.getInstance().getSystemService(
                Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();
        sizeList.add(screenWidth);
        sizeList.add(screenHeight);
        return sizeList;
    }

    static {

        Context context = null;
        try {
            // Looks up the Application by reflection, first through
            // ActivityThread.currentApplication and then through AppGlobals.getInitialApplication;
            // failures are only printed, leaving DPI_PHONE at 203.
            context = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null, (Object[]) null);
            if (context == null) {
                context = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (context == null) {
            try {
                context = (Application) Class.forName("android.app.AppGlobals")
                        .getMethod("getInitialApplication").invoke(null, (Object[]) null);
                if (context == null) {
                    context = null;
                }
            } catch (Exception e){
                e.printStackTrace();
            }
        }

        if (context != null) {
            DPI_PHONE = context.getResources().getDisplayMetrics().densityDpi;
            if (DPI_PHONE == 0)
                DPI_PHONE = DPI_DEV;

        }
    }

    public static int onePercentmm(float mm) {

        // Rounds up to hundredths of a millimetre as an int, e.g. 1.234 mm gives ceil(123.4) =
        // 124.
        return Math.round((float)Math.ceil(mm*100));
    }
    /**
     * 函数：mm转换为屏幕相应单位px
     * @param mm : mm单位
     * @return ppi : 屏幕计量单位（像素单位）
     */
    public static int mm2px_PHONE(float mm) {
        // At 203 dpi, 10 mm gives 10 / 25.4 * 203 = 79.9, truncated to 79.
        float ppi = mm / 25.4f * DPI_PHONE;
        return (int) ppi;
    }


    /**
     * 函数：px转换为mm单位
     * @param px : 像素单位
     * @return mm : mm单位
     */
    public static float px2mm_PHONE(int px) {
        float mm = (float) ((double) px / DPI_PHONE * 25.4);
        return mm;
    }
    // 设备分辨率按每毫米8点计算
    public static int mm2px_DEV(float mm) {
        // 8 dots per mm is close to 203 / 25.4 = 7.99; 10 mm gives 80.
        float ppi = mm * 8.0f;
        return (int) ppi;
    }
    /**
     * 函数：px转换为mm单位
     * @param px : 像素单位
     * @return mm : mm单位
     */
    public static float px2mm_DEV(int px) {
        // Divides by DPI_DEV instead of using 8 dots per mm, so 80 px gives 80 / 203 * 25.4 =
        // 10.01 mm.
        float mm = (float) ((double) px / DPI_DEV * 25.4);
        return mm;
    }

}
