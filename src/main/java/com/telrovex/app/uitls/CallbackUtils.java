package com.telrovex.app.uitls;

/**
 * The empty defaults let a subclass override only the overload it needs.
 */
public abstract class CallbackUtils {
    // 若有需返回 Boolean 类型值
    public void onCallback(boolean data, Object value) {

    }

    // 若有需返回 int 类型值
    public void onCallback(int data, Object value) {
    }

    // 若有需返回 float 类型值
    public void onCallback(float data, Object value) {
    }
}
