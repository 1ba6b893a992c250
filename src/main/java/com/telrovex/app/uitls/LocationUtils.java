package com.telrovex.app.uitls;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

import com.telrovex.app.base.PrintApplication;

/**
 * Location switch checks used before Bluetooth scanning (which needs location on older Androids).
 */
public class LocationUtils {

    /**
     * True when the GPS location provider is switched on.
     */
    public static boolean isGpsEnabled() {
        LocationManager lm = (LocationManager) PrintApplication.getContext().getSystemService(Context.LOCATION_SERVICE);
        // Only the GPS provider is checked, so a device with only network location switched on
        // gives false.
        return lm != null && lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    /**
     * Opens the system's location settings page.
     */
    public static void openGpsSettings() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The application context is not an activity, so the settings screen has to be started in
        // a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PrintApplication.getContext().startActivity(intent);
    }
}
