/*
 * Integer request codes that tag each launched picker or screen, so a returned result can be
 * matched to its request. They cover Excel and logo image picking, attribute editing, printer
 * choice, scan recognition, and recognition and scan binding for text, QR, barcode and table
 * elements. All values are currently distinct, and a duplicate would make two requests
 * indistinguishable.
 */
package com.telrovex.app.module.tubeprinter.constant;

//requestcode定义
//requestcode参数必须用0-65535，否则会抛出异常
//Only the lower 16 bits may be filled in the requestCode
public class CodeConstants {
    //选择本地Excel回调码
    public static final int CHOOSE_LOCAL_EXCEL_REQUEST_CODE = 2424;
    //选择本地Logo图片回调码
    public static final int CHOOSE_LOGO_IMAGE_REQUEST_CODE = 2425;
    //编辑元素属性回调码
    public static final int EDIT_TEMPLATE_ATTRIBUTE_REQUEST_CODE = 600;
    //选择打印机回调码
    public static final int CHOOSE_PRINTER_REQUEST_CODE = 602;
    //扫描识别回调码
    public static final int SCAN_RECOGNITION_REQUEST_CODE = 9634;
    //文本识别回调码
    public static final int TEXT_ORC_CODE_REQUEST_CODE = 9952;
    /**
     * One above TEXT_ORC_CODE_REQUEST_CODE, keeping the pair distinct.
     */
    public static final int TEXT_ORC_CONTENT_CODE_REQUEST_CODE = 9953;
    //二维码识别回调码
    public static final int OR_ORC_CODE_REQUEST_CODE = 9954;
    /**
     * One above OR_ORC_CODE_REQUEST_CODE, keeping the pair distinct.
     */
    public static final int OR_ORC_CONTENT_CODE_REQUEST_CODE = 9955;
    //条形码识别回调码
    public static final int BAR_ORC_CODE_REQUEST_CODE = 9956;
    /**
     * One above BAR_ORC_CODE_REQUEST_CODE, keeping the pair distinct.
     */
    public static final int BAR_ORC_CONTENT_CODE_REQUEST_CODE = 9957;
    //表格识别回调码
    public static final int TABLE_ORC_CODE_REQUEST_CODE = 9958;
    /**
     * One above TABLE_ORC_CODE_REQUEST_CODE, keeping the pair distinct.
     */
    public static final int TABLE_ORC_CONTENT_CODE_REQUEST_CODE = 9959;
    //文本扫码绑定回调码
    public static final int TEXT_SCAN_CODE_REQUEST_CODE = 9960;
    //二维码扫码绑定回调码
    public static final int QR_SCAN_CODE_REQUEST_CODE = 9961;
    //条形码扫码绑定回调码
    public static final int BAR_SCAN_CODE_REQUEST_CODE = 9962;
    //表格扫码绑定回调码
    public static final int TABLE_SCAN_CODE_REQUEST_CODE = 9963;
}
