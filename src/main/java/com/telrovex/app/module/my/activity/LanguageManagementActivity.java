package com.telrovex.app.module.my.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.databinding.ActivityLanguageManagementBinding;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.my.adapter.LanguageManagementAdapter;
import com.telrovex.app.module.my.bean.Language;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;

import java.util.Locale;

/**
 * Language choice. The chosen type is kept under "SP_MultiLanguage" (read by HttpUtil.getLanguage
 * and the language row of the "my" tab), its locale is saved and applied, and the app is started
 * again from the main screen so every screen shows the new language.
 */
public class LanguageManagementActivity extends VBBaseActivity<ActivityLanguageManagementBinding> {

    private LanguageManagementAdapter adapter;

    @Override
    protected ActivityLanguageManagementBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityLanguageManagementBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The choices come from StaticVariable.getLanguageList; a row position indexes the
        // adapter's list.
        adapter = new LanguageManagementAdapter(this, StaticVariable.getLanguageList());
        binding.rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener must be set before the rows are bound, or the rows get no click handler.
        adapter.setItemClikListener(new LanguageManagementAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int pos) {
                changeLanguage(adapter.getDataList().get(pos));
            }

            @Override
            public void onItemLongClik(View view, int pos) {

            }
        });
        binding.rvRecyclerView.setAdapter(adapter);
    }

    private void changeLanguage(Language language) {
        // Choosing the language already in use changes nothing.
        if (language.getType() == SharePreUtil.getInt("SP_MultiLanguage", 0)) {
            FinishActivityManager.getManager().finishActivity(this);
            return;
        }
        // Stored before the locale is applied and the app restarts, so the restarted screens read
        // the new type.
        SharePreUtil.setInt("SP_MultiLanguage", language.getType());
        if (language.getType() == 0) {
            // Following the system: the saved locale is cleared and the system's first locale
            // applied.
            MultiLanguageUtils.changeLanguage(this, "", "");
            MultiLanguageUtils.changeAppLanguage(getApplicationContext(), new Locale("", ""), false);
        } else {
            Locale locale = HttpUtil.getLanguageLocale();
            MultiLanguageUtils.changeLanguage(this, locale.getLanguage(), locale.getCountry());
            MultiLanguageUtils.changeAppLanguage(getApplicationContext(), locale, false);
        }
        // Every open screen is closed and the main screen starts again in the new language.
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TASK together with NEW_TASK removes every activity of the task before the main
        // screen starts.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        // This runs right after startActivity. The new main screen is created later, so it is not
        // among the screens closed here.
        FinishActivityManager.getManager().finishAllActivity();
    }

    @Override
    protected void initListener() {
        View ivBack = findViewById(R.id.iv_back);
        // The title bar is not part of the binding, so its back button may be absent.
        if (ivBack != null) {
            ivBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FinishActivityManager.getManager().finishActivity(LanguageManagementActivity.this);
                }
            });
        }
    }

    @Override
    protected void initData() {
    }
}
