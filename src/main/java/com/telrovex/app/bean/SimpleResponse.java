package com.telrovex.app.bean;

/**
 * Reply of the label service's router: {"code": "0", "desc": "...", "total": n, "data": ...}.
 * SimpleCallBack fills it from the JSON (data parsed into T); code "0" is success, other codes
 * go to ReturnCodeUtils.show with desc.
 */
public class SimpleResponse<T> {

    private String code;
    private String desc;
    /**
     * Count the server reports; it reads 0 when the reply carries no total.
     */
    private int total;
    private T data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // The constant comes first, so a reply without a code (null) reads as failure instead of
        // throwing.
        return "0".equals(code);
    }
}
