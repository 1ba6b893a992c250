/*
 * A mix-in interface that gives an implementer resource, string, drawable, colour and
 * system-service lookups by routing each default method through the single abstract getContext().
 * Implementers supply only that context, and every other method reads from it again on each call.
 */
package com.telrovex.app.module.tubeprinter.action;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

public interface ResourcesAction {

    /**
     * 获取全局上下文
     */
    Context getContext();

    /**
     * 获取资源对象
     */
    default Resources getResources() {
        return getContext().getResources();
    }

    /**
     * 获取 String
     */
    default String getString(@StringRes int id) {
        return getContext().getString(id);
    }

    /**
     * 获取 String
     */
    default String getString(@StringRes int id, Object... formatArgs) {
        // Goes through Resources rather than the context directly, so the format arguments are
        // applied to the string with that id.
        return getResources().getString(id, formatArgs);
    }

    /**
     * 获取 Drawable
     */
    default Drawable getDrawable(@DrawableRes int id) {
        return ContextCompat.getDrawable(getContext(), id);
    }

    /**
     * 获取颜色
     */
    @ColorInt
    default int getColor(@ColorRes int id) {
        return ContextCompat.getColor(getContext(), id);
    }

    /**
     * 获取系统服务
     */
    default <S> S getSystemService(Class<S> serviceClass) {
        return ContextCompat.getSystemService(getContext(), serviceClass);
    }
}
