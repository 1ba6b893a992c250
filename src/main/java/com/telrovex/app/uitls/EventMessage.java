/*
 * Carries an event payload: an integer code, a string type, a message, a result and an arbitrary
 * object. It also holds string constants for type values and int constants for codes. Each
 * constructor fills a different subset of fields. Unset strings stay null, except type, which
 * starts as "".
 */
package com.telrovex.app.uitls;

public class EventMessage {
    //  String:
    public static final String REFRESH_PERSONAL_TEMPLATE_LIST = "REFRESH_PERSONAL_TEMPLATE_LIST";
    public static final String REFRESH_LOGIN_STATUS = "REFRESH_LOGIN_STATUS";
    public static final String DELETE_TIME_ELEMENT = "DELETE_TIME_ELEMENT";
    public static final String UPLOAD_LOCAL_TEMPLATE_SUCCEEDED = "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED";
    public static final String JUMP_TO_TEMPLATE_HISTORY = "JUMP_TO_TEMPLATE_HISTORY";
    public static final String RECOGNIZED_LABEL_HEIGHT = "RECOGNIZED_LABEL_HEIGHT";
    public static final String BLUETOOTH_CONNECTION_DISCONNECTED = "BLUETOOTH_CONNECTION_DISCONNECTED";
    public static final String BLUETOOTH_STATUS_CHANGE = "BLUETOOTH_STATUS_CHANGE";
    public static final String CHANGE_SERIES = "CHANGE_SERIES";
    public static final String PRINT_SAVE_GUIDE = "PRINT_SAVE_GUIDE";
    public static final String CLEAR_CHECK_STATE_ACTION = "CLEAR_CHECK_STATE_ACTION";
    public static final String IMPORT_EXCEL_FROM_QQ_WECHAT = "IMPORT_EXCEL_FROM_QQ_WECHAT";

    /**
     * One of the CODE_ or SUCCESS_CODE constants; stays 0 when built through createMessage.
     */
    public int code;
    public String type = "";
    public String msg;
    public String result;
    public Object object;

    public static final int CODE_FIRMWARE_UPGRADE_SUCESS = 5;
    public static final int CODE_QUERY_CONSUMABLES_INFO = 3;
    public static final int CODE_QUERY_BATTERYLEVEL = 4;
    public static final int CODE_DOWNLOAD_FONT_PROGRESS = 7;
    public static final int CODE_PRINT_SET_SHUTTIME = 2;
    public static final int CODE_LABEL_HEIGHT_CHANGED = 6;
    public static final int CODE_NET_CONNECT_STATE = 8;
    public static final int SUCCESS_CODE = 1;

    /**
     * Only reachable through createMessage, which sets type and object and leaves code 0 and msg
     * and result null.
     */
    private EventMessage() {

    }
    /**
     * type keeps its default ""; msg, result and object stay null.
     */
    public EventMessage(int code) {
        this.code = code;
    }

    public EventMessage(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public EventMessage(int code, String type, String msg, String result) {
        this.result = result;
        this.type = type;
        this.code = code;
        this.msg = msg;
    }
    public EventMessage(int code, String type, String msg, String result, Object object) {
        this.code = code;
        this.msg = msg;
        this.type = type;
        this.result = result;
        this.object = object;
    }

    /**
     * attr becomes the type and object the payload; code stays 0, a value none of the constants
     * here uses.
     */
    public static EventMessage createMessage(final String attr,final Object object){
        EventMessage eventMessage = new EventMessage();
        eventMessage.object = object;
        eventMessage.type = attr;
        return eventMessage;
    }
}
