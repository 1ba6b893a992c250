/*
 * Holds a string resource id so that a toast can be posted through Activity.runOnUiThread and then
 * shown by TubeToast on the UI thread.
 */
package com.telrovex.app.view.stv.tool;

import android.content.Context;

import com.telrovex.app.module.tubeprinter.utils.TubeToast;

class ToastRunnable implements Runnable {

    final Context context;
    final  int toastId;

    ToastRunnable(Context context, int toastId){
        this.context = context;
        this.toastId = toastId;
    }

    @Override
    public void run() {
        TubeToast.show(context.getString(toastId));
    }

}
