/*
 * Maps a consumable id from 1 to 4 to its localized type name, read from string resources through
 * the given Context.
 */
package com.telrovex.app.module.tubeprinter.constant;

import android.content.Context;

import com.telrovex.app.R;

public class ConsumablesTypeManager {
    //根据耗材id获取耗材类型
    public static String getConsumablesTypeById(Context context, int id) {
        String type;
        switch (id) {
            case 1:
                type = context.getString(R.string.drivepipe);
                break;
            case 2:
                type = context.getString(R.string.sticker);//标签
                break;
            case 3:
                type = context.getString(R.string.heat_shrinkable_tube);//热缩管
                break;
            case 4:
                type = context.getString(R.string.flag_bar);
                break;
            // Any other id, such as 0 or 5, yields an empty string rather than null, so callers
            // always get a non-null value.
            default:
                type = "";
        }
        return type;
    }
}
