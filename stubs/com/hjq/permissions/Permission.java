/*
 * Stand-in for the XXPermissions library (com.hjq.permissions): the permission names the code
 * compares with. They are Android's own permission strings.
 */
package com.hjq.permissions;

public final class Permission {

    public static final String ACCESS_BACKGROUND_LOCATION = "android.permission.ACCESS_BACKGROUND_LOCATION";

    public static final String BODY_SENSORS_BACKGROUND = "android.permission.BODY_SENSORS_BACKGROUND";

    private Permission() {
    }
}
