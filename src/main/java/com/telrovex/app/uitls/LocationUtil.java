package com.telrovex.app.uitls;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

/**
 * Gives the device's last known position to a callback.
 */
public class LocationUtil {

    public interface LocationCallBack {
        void onSuccess(Location location);

        void onFail(String err);
    }

    /**
     * Reports the newest last-known location of the enabled providers, or onFail when there is
     * none or the location permission is missing.
     */
    public static void getCurrentLocation(Context context, LocationCallBack callBack) {
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (lm == null) {
            callBack.onFail("no location service");
            return;
        }
        Location best = null;
        try {
            // getProviders(true) lists only the enabled providers. The fix with the newest getTime
            // wins, so an old GPS fix loses to a fresher network one.
            for (String provider : lm.getProviders(true)) {
                Location location = lm.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        } catch (SecurityException e) {
            // Reached when the location permission is missing. onFail gets the exception's message
            // and onSuccess is not called.
            callBack.onFail(e.getMessage());
            return;
        }
        if (best != null) {
            callBack.onSuccess(best);
        } else {
            callBack.onFail("no location");
        }
    }
}
