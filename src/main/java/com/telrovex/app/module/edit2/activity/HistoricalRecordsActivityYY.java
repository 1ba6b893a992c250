/*
 * Shows two pages of history in a ViewPager, a PrintHistoryFragment at index 0 and a
 * PrintAndSaveFragment at index 1, and keeps the pager in step with a two-button RadioGroup.
 * Checking a button moves the pager, and swiping the pager checks the matching button. Both paths,
 * and the management button, relabel tvAdministration from the current page's fragment state. The
 * label shows carry_out while that fragment is in administration mode and management otherwise.
 * Each fragment is handed this activity through setFatherActivity.
 */
package com.telrovex.app.module.edit2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telrovex.app.R;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.module.history.fragment.PrintAndSaveFragment;
import com.telrovex.app.module.history.fragment.PrintHistoryFragment;
import com.telrovex.app.module.home.activity.SearchLabelActivity;
import com.telrovex.app.module.home.adapter.HomeViewPager;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

/**
 * 历史记录界面
 */
public class HistoricalRecordsActivityYY extends BKBaseActivity {
    @BindView(R.id.rg_history_group)
    RadioGroup rgHistoryGroup;

    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;

    @BindView(R.id.tv_administration)
    TextView tvAdministration;

    @BindView(R.id.rb_history_button2)
    RadioButton rbHistoryButton2;

    @BindView(R.id.iv_search_label)
    ImageView ivSearchLabel;

    /**
     * Index 0 must stay a PrintHistoryFragment and index 1 a PrintAndSaveFragment. The listeners
     * and the click handler cast by position and would throw ClassCastException if the order
     * changed.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Static, so it holds the value most recently read from an intent by any instance. It is null
     * when the extra is absent.
     */
    public static String newActivityYY;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_historical_records_yy;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        initTab();
    }

    private void initTab() {
        newActivityYY = getIntent().getStringExtra("NewActivityYY");
        fragments = new ArrayList<>();
        PrintHistoryFragment printHistoryFragment = new PrintHistoryFragment();
        printHistoryFragment.setFatherActivity(this);
        fragments.add(printHistoryFragment);
        PrintAndSaveFragment printAndSaveFragment = new PrintAndSaveFragment();
        printAndSaveFragment.setFatherActivity(this);
        fragments.add(printAndSaveFragment);
        HomeViewPager homeViewPager = new HomeViewPager(getSupportFragmentManager(), fragments);
        vpViewPager.setAdapter(homeViewPager);
        // Any checked id other than rb_history_button1 selects page 1; for example,
        // rb_history_button2 gives setCurrentItem(1). The resulting onPageSelected calls check
        // with the id that is already checked, which RadioGroup ignores, so the two listeners do
        // not loop.
        rgHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                vpViewPager.setCurrentItem(checkedId == R.id.rb_history_button1 ? 0 : 1);
                if(checkedId == R.id.rb_history_button1){
                    // Reads the fragment's flag without toggling it, so switching tabs only shows
                    // that page's own mode. The search icon is hidden on both pages.
                    if (((PrintHistoryFragment) fragments.get(0)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }else{
                    if (((PrintAndSaveFragment) fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }
            }
        });
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Mirrors the radio listener for swipes. Setting the pager to the page already
                // shown does not report a new selection, which ends the round trip that a tap
                // starts.
                rgHistoryGroup.check(position == 0 ? R.id.rb_history_button1 : R.id.rb_history_button2);
                if(position == 0){
                    if (((PrintHistoryFragment) fragments.get(0)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }else{
                    if (((PrintAndSaveFragment) fragments.get(1)).isAdministration) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        vpViewPager.setCurrentItem(0);
    }

    @Override
    protected void initData() {
        LogUtils.i("test","HistoricalRecordsActivityYY");

    }

    @OnClick({R.id.iv_back, R.id.tv_administration, R.id.iv_search_label})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_label:
                // Passes type 0 under search_label_type for SearchLabelActivity to read.
                Intent intent = new Intent(getActivity(), SearchLabelActivity.class);
                intent.putExtra("search_label_type", 0);
                startActivity(intent);
                break;
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(HistoricalRecordsActivityYY.this);
                break;
            case R.id.tv_administration:
                // The checked radio button, not the pager position, decides which fragment is
                // toggled. The value editList returns is the new mode: true shows carry_out and
                // false shows management.
                if (rgHistoryGroup.getCheckedRadioButtonId() == R.id.rb_history_button1) {
                    if (((PrintHistoryFragment) fragments.get(0)).editList()) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                } else {
                    if (((PrintAndSaveFragment) fragments.get(1)).editList()) {
                        tvAdministration.setText(R.string.carry_out);
                    } else {
                        tvAdministration.setText(R.string.management);
                    }
                }
                break;
        }
    }

    /**
     * Sets only the label and leaves both fragments' isAdministration flags untouched.
     */
    public void resetManagementState() {
        tvAdministration.setText(R.string.management);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
