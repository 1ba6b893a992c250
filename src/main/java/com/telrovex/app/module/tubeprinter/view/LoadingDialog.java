/*
 * Manages one XPopup loading popup that is built the first time show is called and then reused.
 * Later show calls only change its title. isDestroyOnDismiss(false) keeps it alive after dismiss,
 * so it can be shown again. The back key can close it; a touch outside cannot.
 */
package com.telrovex.app.module.tubeprinter.view;

import android.content.Context;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.impl.LoadingPopupView;

public class LoadingDialog {
    private LoadingPopupView loadingView;
    private Context context;
    public LoadingDialog(Context context){
        this.context = context;
    }

    public void show(String title){
        if (loadingView == null){
            loadingView = new XPopup.Builder(context)
                    .hasShadowBg(false)
                    .dismissOnBackPressed(true)
                    .dismissOnTouchOutside(false)
                    .isDestroyOnDismiss(false)
                    .asLoading(title);
        }else {
            loadingView.setTitle(title);
        }

        // This check keeps repeated show calls from showing the same popup twice.
        if (!loadingView.isShow()){
            loadingView.show();
        }
    }

    public void show(){
        show("");
    }

    public void dismiss(){
        // Calling dismiss before any show, or after the popup is already dismissed, does nothing.
        if (loadingView != null && !loadingView.isDismiss()){
            loadingView.dismiss();
        }
    }
}
