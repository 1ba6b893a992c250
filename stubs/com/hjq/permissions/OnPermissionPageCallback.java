/*
 * Stand-in for the XXPermissions library (com.hjq.permissions): the callback of the settings page
 * opened by XXPermissions.startPermissionActivity.
 */
package com.hjq.permissions;

public interface OnPermissionPageCallback {

    /** Every permission named is granted when the user comes back from the page. */
    void onGranted();

    /** At least one permission named is still denied when the user comes back. */
    default void onDenied() {
    }
}
