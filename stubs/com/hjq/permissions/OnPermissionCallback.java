/*
 * Stand-in for the XXPermissions library (com.hjq.permissions): the callback of a permission
 * request, written from its callers.
 */
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /**
     * Called with the permissions that are granted; allGranted is true when every requested one
     * is.
     */
    void onGranted(List<String> permissions, boolean allGranted);

    /**
     * Called with the permissions that are denied; doNotAskAgain is true when Android will not
     * ask the user for them again.
     */
    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
