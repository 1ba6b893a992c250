package com.telrovex.app.base;

import android.app.Application;
import android.content.Context;

import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.database.manager.ObjectBox;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;

import org.litepal.LitePal;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;


/**
 * The application: keeps the one instance that the static helpers reach, and starts the pieces
 * that every screen expects ready. Work that needs the user's consent waits for initAfterUserAgree.
 */
public class PrintApplication extends Application {
    private static PrintApplication instance;

    public static PrintApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance.getApplicationContext();
    }

    /**
     * Ten dp in pixels: the space the drawing views keep free around a label.
     */
    public static int getDip2px() {
        // Adding 0.5 before the cast rounds to nearest: at density 2.75, 27.5 + 0.5 truncates to
        // 28.
        return (int) (10 * instance.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set before anything else: getContext and getDip2px read it, and calling them before this
        // line throws NullPointerException.
        instance = this;
        // The saved language applies to the app and to every activity it creates.
        MultiLanguageUtils.updateAppContextLocal(this);
        registerActivityLifecycleCallbacks(MultiLanguageUtils.callbacks);
        LitePal.initialize(this);
        TubeToast.init(this);
        FontUtil.init(this);
        ObjectBox.init(this);
        // Every activity registers for Bluetooth callbacks, the splash screen included.
        BluetoothUtil.init(this);
        PrinterInstance.init(this);
        // 1 records that the terms were accepted in an earlier run. Any other value leaves the
        // label database closed for now.
        if (SharePreUtil.getUserAgree() == 1) {
            initAfterUserAgree();
        }
    }

    /**
     * Runs once the privacy terms are accepted: opens the local label database.
     */
    public void initAfterUserAgree() {
        SqliteHelper.init(this);
    }
}
