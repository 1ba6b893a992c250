/*
 * Region picker for the login screen's area code. It fills a list from the bundled country.json
 * and shows it in a vertical RecyclerView with dividers. A tap on an entry returns that entry's
 * index with result code 333 and closes the screen. The caller resolves the index against its own
 * parse of the same file.
 */
package com.telrovex.app.module.login.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.login.adapter.NationalRegionAdapter;
import com.telrovex.app.module.login.bean.NationalRegion;
import com.telrovex.app.uitls.AssetsReader;
import com.telrovex.app.uitls.DpUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.RecycleViewDivider;

import java.util.ArrayList;

public class NationalRegionActivity extends BKBaseActivity {
    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    /**
     * Starts empty, so the adapter always gets a list, even when the asset is empty and nothing is
     * added.
     */
    ArrayList<NationalRegion> nationalRegions = new ArrayList<>();

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_national_region;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.national_region));
        initRecyclerView();
    }

    private void initRecyclerView() {
        String countryJson = AssetsReader.getFromAssets(getActivity(), "country.json");
        // An empty asset leaves the list empty and the screen shows no rows.
        if (!TextUtils.isEmpty(countryJson)) {
            ArrayList<NationalRegion> list = gson.fromJson(countryJson, new TypeToken<ArrayList<NationalRegion>>() {
                    }.getType()
            );
            nationalRegions.addAll(list);
        }
        NationalRegionAdapter nationalRegionAdapter = new NationalRegionAdapter(this, nationalRegions);
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        rvRecyclerView.setAdapter(nationalRegionAdapter);
        // The divider is half a dp thick, converted to pixels, and drawn with the given color
        // value.
        rvRecyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.HORIZONTAL, DpUtil.dip2px(this, getResources().getDimension(R.dimen._0_5dp)), 0x00efefef));
        nationalRegionAdapter.setItemClikListener(new NationalRegionAdapter.OnItemClikListener() {
            @Override
            public void onItemClik(View view, int position) {
                Intent intent = new Intent();
                // The index refers to this file's order, and LoginActivity indexes its own parse
                // of the same country.json, so both point to the same entry.
                intent.putExtra("position", position);
                // 333 is the result code LoginActivity checks, together with its request code 222,
                // before it reads the index.
                setResult(333, intent);
                FinishActivityManager.getManager().finishActivity(NationalRegionActivity.this);
            }

            @Override
            public void onItemLongClik(View view, int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initData() {

    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // Closes without a result, so the caller receives a canceled result and keeps its
                // current area code.
                FinishActivityManager.getManager().finishActivity(this);
                break;
        }
    }
}
