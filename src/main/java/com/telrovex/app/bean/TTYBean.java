/*
 * Keeps three display and template sizes in static fields, so one value is shared by every caller
 * in the process and the last setter call wins; display height starts at 6, the other two at 0.
 */
package com.telrovex.app.bean;

public class TTYBean {

    private static float displayHeight = 6;//显示框高度
    private static float displayLength;//显示框长度


    private static float templateWidth = 0;

    public static float getTemplateWidth() {
        return templateWidth;
    }

    public static void setTemplateWidth(float templateWidth) {
        TTYBean.templateWidth = templateWidth;
    }

    public static float getDisplayLength() {
        return displayLength;
    }

    public static void setDisplayLength(float displayLength) {
        TTYBean.displayLength = displayLength;
    }

    public static float getDisplayHeight() {
        return displayHeight;
    }

    public static void setDisplayHeight(float displayHeight) {
        TTYBean.displayHeight = displayHeight;
    }
}
