/*
 * Stand-in for the XXPermissions library (com.hjq.permissions): the headless fragment behind
 * XXPermissions.startPermissionActivity. It opens the settings page for a result and, on return,
 * tells the callback whether the permissions are granted now.
 */
package com.hjq.permissions;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

public final class PermissionPageFragment extends Fragment {

    private static final int REQUEST_CODE = 0x1025;

    private Intent intent;
    private ArrayList<String> permissions;
    private OnPermissionPageCallback callback;
    private boolean started;

    static void launch(FragmentActivity activity, Intent intent, ArrayList<String> permissions, OnPermissionPageCallback callback) {
        PermissionPageFragment fragment = new PermissionPageFragment();
        fragment.intent = intent;
        fragment.permissions = permissions;
        fragment.callback = callback;
        activity.getSupportFragmentManager().beginTransaction()
                .add(fragment, PermissionPageFragment.class.getName())
                .commitAllowingStateLoss();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (started) {
            return;
        }
        started = true;
        startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode != REQUEST_CODE) {
            return;
        }
        boolean granted = XXPermissions.isGranted(requireActivity(), permissions);
        requireFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        if (callback == null) {
            return;
        }
        if (granted) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }
}
