/*
 * A bottom popup with three import buttons, all routed to this one click handler. Each click first
 * closes the popup, then either opens the Excel list through the host activity or launches a chat
 * app by naming its activity directly. A failed launch shows an install hint instead.
 */
package com.telrovex.app.module.tubeprinter.dialog;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.DialogExcelImportBinding;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

/**
 * Where to take an Excel file from: the app's own Excel list (request 2424, whose result the tube
 * editor reads), or QQ / WeChat, which are opened so the user can share a file into the app.
 */
public class ExcelImportDialog extends BottomPopupView implements View.OnClickListener {
    /**
     * The host activity starts the Excel list, so the 2424 result is delivered to that activity's
     * onActivityResult.
     */
    private final Activity activity;

    public ExcelImportDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_excel_import;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // Binds the three buttons inside the view inflated from dialog_excel_import.
        DialogExcelImportBinding binding = DialogExcelImportBinding.bind(getPopupImplView());
        binding.tvLocalImport.setOnClickListener(this);
        binding.tvQQImport.setOnClickListener(this);
        binding.tvWXImport.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dismissing before the switch closes the popup for every button, even when a launch below
        // fails.
        dismiss();
        switch (v.getId()) {
            case R.id.tvLocalImport:
                activity.startActivityForResult(new Intent(activity, ExcelListActivityYY.class), 2424);
                break;
            case R.id.tvQQImport:
                try {
                    Intent intent = new Intent();
                    // When the app named by this explicit component is not installed,
                    // startActivity throws ActivityNotFoundException, which the catch turns into
                    // the install hint.
                    intent.setComponent(new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity"));
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    TubeToast.show(activity.getString(R.string.whether_to_install_qq));
                }
                break;
            case R.id.tvWXImport:
                try {
                    Intent intent = new Intent();
                    intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
                    // The main action and launcher category make this start WeChat the way the
                    // home screen does.
                    intent.setAction(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                } catch (Exception e) {
                    TubeToast.show(activity.getString(R.string.whether_to_install_wechat));
                }
                break;
        }
    }
}
