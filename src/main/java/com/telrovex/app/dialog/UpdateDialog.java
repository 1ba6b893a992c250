/*
 * Shows a centered popup with a new app version's update notes and acts on the user's choice among
 * refuse, close and renew. The constructor keeps the activity and the version record, and onCreate
 * binds the layout, fills in the texts and routes the three buttons to onClick. Refuse and close
 * both end in checkDisable: if the version is marked disabled, it shows a toast and exits the app
 * after two seconds; otherwise it may record the choice in shared preferences, and then it
 * dismisses the popup. Renew clears the stored cancelled version and hands the record to an
 * ApkDownloader.
 */
package com.telrovex.app.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ConvertUtils;
import com.lxj.xpopup.core.CenterPopupView;
import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutUpdatePopupBinding;
import com.telrovex.app.module.home.bean.AppVersion;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.uitls.ApkDownloader;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;

public class UpdateDialog extends CenterPopupView implements View.OnClickListener {

    private Activity activity;
    private LayoutUpdatePopupBinding binding;
    private AppVersion aPackage;

    public UpdateDialog(Activity activity, AppVersion aPackage) {
        super(activity);
        this.activity = activity;
        this.aPackage = aPackage;
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // The binding must exist before initViews and initListener run, since both read its views;
        // it wraps the view inflated from the layout that getImplLayoutId names.
        binding = LayoutUpdatePopupBinding.bind(getPopupImplView());

        initViews();
        initListener();
    }

    private void initViews() {
        binding.update.setText(aPackage.getVersionUpdateContent());
        // The label is the localized prefix string with the version name appended directly, with
        // no separator added here.
        binding.versionName.setText(getResources().getString(R.string.new_version) + aPackage.getVersionName());
    }

    private void initListener(){
        binding.refuse.setOnClickListener(this);
        binding.renew.setOnClickListener(this);
        binding.close.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.refuse: {
                // The refused version name is stored before checkDisable runs, so it is saved even
                // when the version is disabled and the app is about to exit.
                SharePreUtil.setRefuseVersionName(aPackage.getVersionName());
                checkDisable(false);
                break;
            }

            case R.id.close:
                checkDisable(true);
                break;

            case R.id.renew: {
                // Returns early when CheckDoubleClick reports a repeated tap, so downloadFile is
                // not run for it.
                if (CheckDoubleClick.isDoubleClick(view)) return;
                downloadFile();
                break;
            }
        }
    }

    /**
     * from is true only for the close button. When isDisable is 1, nothing is written and the app
     * exits after 2000 ms. For any other value, close stores the version as cancelled and refuse
     * stores nothing more. The popup is dismissed in every case.
     */
    private void checkDisable(boolean from){
        if(aPackage.getIsDisable() == 1){
            TubeToast.show(getContext().getString(R.string.current_version_disable));
            // A Handler created without a Looper uses the calling thread's looper. The 2000 ms
            // delay keeps the toast on screen before exitApp runs.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    FinishActivityManager.getManager().exitApp();
                }
            }, 2000);

        }else{
            if (from){
                SharePreUtil.setCancelVersion(aPackage.getVersionName());
            }
        }

        dismiss();
    }

    private void downloadFile() {
        // Clearing the cancelled version means an earlier close of this popup no longer counts
        // once the user has chosen to update.
        SharePreUtil.setCancelVersion("");
        ApkDownloader apkDownloader = new ApkDownloader();

        apkDownloader.update(activity, aPackage);
        dismiss();
    }

    @Override
    protected int getMaxWidth() {
        // Caps the popup at 258 dp, converted to pixels for the device's screen density.
        return ConvertUtils.dp2px(258);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_update_popup;
    }

    public void jumtMarketIntent(){
        // 跳转APP应用市场
        Uri uri = Uri.parse("market://details?id=" + getActivity().getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getContext().startActivity(intent);
    }

}
