package com.telrovex.app.module.tubeprinter.database.manager;

import android.content.Context;

import com.telrovex.app.module.tubeprinter.database.bean.MyObjectBox;

import io.objectbox.BoxStore;

/**
 * Holds the one ObjectBox store of the tube labels. The store opens on first use, in the app's
 * files folder, so screens that never touch the tube labels never load ObjectBox's native library.
 */
public class ObjectBox {
    private static Context context;
    private static BoxStore boxStore;

    /**
     * Must run before the first get(), otherwise get() has no context for the files folder.
     */
    public static void init(Context appContext) {
        context = appContext.getApplicationContext();
    }

    /**
     * Synchronized so two threads calling first at once cannot each build a store.
     */
    public static synchronized BoxStore get() {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().baseDirectory(context.getFilesDir()).build();
        }
        return boxStore;
    }
}
