/*
 * Routes every toast in the app through the Toaster library. init sets a custom layout and a
 * bottom position once, and the show, showShort, showLong, debugShow and cancel calls then pass
 * straight to Toaster with that setup.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.app.Application;
import android.view.Gravity;

import com.hjq.toast.Toaster;
import com.telrovex.app.R;

public class TubeToast {

    //吐司工具类

    public static final void init(Application application){
        Toaster.init(application);
        Toaster.setView(R.layout.toast);
        // The margin resource is converted to whole pixels for the current screen density, which
        // lifts toasts above the bottom edge.
        int bottomMargin = application.getResources().getDimensionPixelOffset(R.dimen._75dp);
        Toaster.setGravity(Gravity.BOTTOM,0,bottomMargin);
    }

    public static final void show(int stringId){
        Toaster.show(stringId);
    }

    public static final void show(CharSequence text){
        Toaster.show(text);
    }

    public static final void showShort(int stringId){
        Toaster.showShort(stringId);
    }

    public static final void showShort(CharSequence text){
        Toaster.showShort(text);
    }

    public static final void showLong(int stringId){
        Toaster.showLong(stringId);
    }

    public static final void showLong(CharSequence text){
        Toaster.showLong(text);
    }

    public static final void debugShow(int id){
        Toaster.debugShow(id);
    }

    public static final void debugShow(CharSequence text){
        Toaster.debugShow(text);
    }

    public static final void cancel(){
        Toaster.cancel();
    }

}
