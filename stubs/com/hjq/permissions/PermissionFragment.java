/*
 * Stand-in for the XXPermissions library (com.hjq.permissions): the headless fragment that asks
 * Android for the permissions of one request and reports the outcome to the interceptor.
 * Runtime permissions go through requestPermissions; a special permission (see
 * XXPermissions.isSpecial) through its settings page.
 */
package com.hjq.permissions;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {

    private static final int REQUEST_CODE = 0x1024;

    private ArrayList<String> allPermissions;
    private IPermissionInterceptor interceptor;
    private OnPermissionCallback callback;
    private boolean requested;
    private boolean specialRequested;

    public static void launch(Activity activity, ArrayList<String> permissions, IPermissionInterceptor interceptor, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.allPermissions = permissions;
        fragment.interceptor = interceptor;
        fragment.callback = callback;
        // Only a FragmentActivity gets a request here; the library hosts its fragment on any
        // Activity, so there a plain Activity still shows the system dialog.
        if (activity instanceof FragmentActivity) {
            ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction()
                    .add(fragment, PermissionFragment.class.getName())
                    .commitAllowingStateLoss();
        } else {
            // Without a fragment host nothing can be asked: the state as it stands is reported.
            fragment.report(activity);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes again when the system dialog closes; the request runs once.
        if (requested) {
            return;
        }
        requested = true;
        List<String> runtimeDenied = new ArrayList<>();
        for (String permission : XXPermissions.getDenied(requireActivity(), allPermissions)) {
            if (!XXPermissions.isSpecial(permission)) {
                runtimeDenied.add(permission);
            }
        }
        if (runtimeDenied.isEmpty()) {
            requestSpecialOrReport();
            return;
        }
        XXPermissions.ASKED.addAll(runtimeDenied);
        // All denied runtime permissions go in one requestPermissions call,
        // ACCESS_BACKGROUND_LOCATION included, which the library asks for only after the
        // foreground location permissions are granted.
        requestPermissions(runtimeDenied.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        requestSpecialOrReport();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        report(requireActivity());
    }

    private void requestSpecialOrReport() {
        if (!specialRequested) {
            for (String permission : XXPermissions.getDenied(requireActivity(), allPermissions)) {
                if (XXPermissions.isSpecial(permission)) {
                    specialRequested = true;
                    List<String> special = new ArrayList<>();
                    special.add(permission);
                    startActivityForResult(XXPermissions.settingsIntent(requireActivity(), special), REQUEST_CODE);
                    return;
                }
            }
        }
        report(requireActivity());
    }

    /**
     * Reads the outcome from Android's permission state, tells the interceptor, then removes this
     * fragment.
     */
    private void report(Activity activity) {
        List<String> denied = XXPermissions.getDenied(activity, allPermissions);
        List<String> granted = new ArrayList<>(allPermissions);
        granted.removeAll(denied);
        if (!granted.isEmpty()) {
            interceptor.grantedPermissionRequest(activity, allPermissions, granted, denied.isEmpty(), callback);
        }
        if (!denied.isEmpty()) {
            interceptor.deniedPermissionRequest(activity, allPermissions, denied,
                    XXPermissions.isDoNotAskAgainPermissions(activity, denied), callback);
        }
        interceptor.finishPermissionRequest(activity, allPermissions, false, callback);
        if (isAdded()) {
            requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
