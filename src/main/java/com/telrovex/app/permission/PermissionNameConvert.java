/*
 * Builds the text for the permission hints. Each permission string is cut to the part after its
 * last dot, its underscores become spaces and it is lowercased. Repeated names are dropped, and
 * the names are joined with commas.
 */
package com.telrovex.app.permission;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Turns permission strings into the readable names shown in the permission hints, e.g.
 * "android.permission.ACCESS_FINE_LOCATION" becomes "access fine location".
 */
public class PermissionNameConvert {

    public static String getPermissionString(Context context, List<String> permissions) {
        return listToString(context, permissionsToNames(context, permissions));
    }

    public static List<String> permissionsToNames(Context context, List<String> permissions) {
        List<String> names = new ArrayList<>();
        if (permissions == null) {
            return names;
        }
        for (String permission : permissions) {
            // A string without a dot gives lastIndexOf -1, so the whole string is used;
            // "android.permission.CAMERA" becomes "camera".
            String name = permission.substring(permission.lastIndexOf('.') + 1)
                    .replace('_', ' ').toLowerCase(Locale.ROOT);
            // Keeps the first-seen order and skips repeats, so two permissions that map to the
            // same name are shown once.
            if (!names.contains(name)) {
                names.add(name);
            }
        }
        return names;
    }

    public static String listToString(Context context, List<String> names) {
        return String.join(", ", names);
    }
}
