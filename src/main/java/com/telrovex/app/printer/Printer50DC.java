/*
 * Industry printer whose send interval and package size depend on the queried firmware version
 * string.
 */
package com.telrovex.app.printer;

import android.text.TextUtils;

public class Printer50DC extends PrinterIndustryDefault {
    private static final String VERSION_CA0925 = "CA0925";
    private static final String VERSION_BJ0319 = "BJ0319";
    private static final String VERSION_CA0526 = "CA0526";

    @Override
    protected int getTimeInterval() {
        // A version containing any of the three identifiers returns 0; an empty or unmatched
        // version keeps 40.
        if(!TextUtils.isEmpty(queryVersion)){
            if(queryVersion.contains(VERSION_BJ0319) || queryVersion.contains(VERSION_CA0925)
                || queryVersion.contains(VERSION_CA0526)){
                return 0;
            }
        }
        return 40;
    }

    @Override
    protected int getPackageSize() {
        // The same three identifiers give package size 0; any other version, or none, keeps 512.
        if(!TextUtils.isEmpty(queryVersion)){
            if(queryVersion.contains(VERSION_BJ0319) || queryVersion.contains(VERSION_CA0925)
                || queryVersion.contains(VERSION_CA0526)){
                return 0;
            }
        }
        return 512;
    }
}
