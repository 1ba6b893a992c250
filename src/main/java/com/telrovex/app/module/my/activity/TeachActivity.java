/*
 * Shows three help pages (software, hardware and common problems) in a ViewPager linked to a
 * sliding tab strip, with a machine type picker above them. initView builds the pages first and
 * the picker second, because the picker's callback calls refreshData on the fragment fields.
 * Picking a machine type looks up that model's index and sends it to all three fragments.
 */
package com.telrovex.app.module.my.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.module.my.adapter.TeachFragmentAdapter;
import com.telrovex.app.module.my.fragment.CommonProblemFragment;
import com.telrovex.app.module.my.fragment.HardwareInstructionsFragment;
import com.telrovex.app.module.my.fragment.SoftwareInstructionsFragment;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

public class TeachActivity extends BKBaseActivity {

    private final static String TAG = "TeachActivity";

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.st_tab_layout)
    SlidingTabLayout stTabLayout;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;

    private RadioUtilDialog radioUtilDialog;
    private SoftwareInstructionsFragment softwareInstructionsFragment;
    private HardwareInstructionsFragment hardwareInstructionsFragment;
    private CommonProblemFragment commonproblemFragment;

    /**
     * Takes the index of the first machine type in initApplicableModels; it stays 1 if that step
     * fails.
     */
    int defaultIndex = 1;

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_teach;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvBreakTitle.setText(getString(R.string.teach));
        initTabLayout();
        initApplicableModels();
        LogUtils.i("test", TAG);
    }

    @Override
    protected void initData() {
    }

    /**
     * Builds the picker from StaticVariable's machine type names in list order and shows the first
     * name as current. If the list is empty or missing, the exception is only logged and
     * radioUtilDialog stays null; onViewClicked checks for that.
     */
    private void initApplicableModels() {
        try {
            ArrayList<String> applicableModels = new ArrayList<>();
            for (int i = 0; i < StaticVariable.getMachineTypeList().size(); i++) {
                applicableModels.add(StaticVariable.getMachineTypeList().get(i).getName());
            }
            defaultIndex = StaticVariable.getMachineTypeList().get(0).getIndex();
            tvMachineType.setText(StaticVariable.getMachineTypeList().get(0).getName());
            radioUtilDialog = new RadioUtilDialog(this, getString(R.string.machine_type), 0, applicableModels, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int position) {
                    // The chosen name is mapped back to its model through getModelBase, and that
                    // model's index is what the fragments receive.
                    int index = StaticVariable.getModelBase(applicableModels.get(position)).getIndex();
                    tvMachineType.setText(applicableModels.get(position));

                    softwareInstructionsFragment.refreshData(index);
                    hardwareInstructionsFragment.refreshData(index);
                    commonproblemFragment.refreshData(index);
                }
            });
        } catch (Exception e) {
            LogUtils.e(TAG, "initApplicableModels e:" + e);
        }
    }


    private void initTabLayout() {
        ArrayList<Fragment> fragments = new ArrayList<>();
        ArrayList<String> titles = new ArrayList<>();

        titles.add(getString(R.string.software_instructions));
        softwareInstructionsFragment = new SoftwareInstructionsFragment();
        fragments.add(softwareInstructionsFragment);

        titles.add(getString(R.string.hardware_instructions));
        hardwareInstructionsFragment = new HardwareInstructionsFragment();
        fragments.add(hardwareInstructionsFragment);

        titles.add(getString(R.string.common_problem));
        commonproblemFragment = new CommonProblemFragment();
        fragments.add(commonproblemFragment);

        // Titles and fragments are added in the same order, so the title at each position belongs
        // to the fragment at that position.
        TeachFragmentAdapter mAdapter = new TeachFragmentAdapter(this, getSupportFragmentManager(), fragments, titles);

        //为ViewPager设置适配器
        vpViewPager.setAdapter(mAdapter);
        // Keeps all three pages loaded, so none is destroyed when the user switches tabs.
        vpViewPager.setOffscreenPageLimit(Integer.MAX_VALUE);
        //将TabLayout和ViewPager进行关联，让两者联动起来
        stTabLayout.setViewPager(vpViewPager);
        //设置当前显示标签页为第一页
        vpViewPager.setCurrentItem(0);
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home finishes the activity through FinishActivityManager and still passes the item on to
        // super.
        if (item.getItemId() == android.R.id.home) {
            FinishActivityManager.getManager().finishActivity(TeachActivity.this);
        }
        return super.onOptionsItemSelected(item);
    }


    @OnClick({R.id.iv_back, R.id.ll_machine_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(TeachActivity.this);
                break;
            case R.id.ll_machine_type:
                // The picker is null when initApplicableModels failed, so the tap then does
                // nothing.
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
                break;
        }
    }
}
