/*
 * Hosts two history pages in a ViewPager and keeps a two-button RadioGroup, a management label and
 * a search icon in step with whichever page is showing. Tab clicks move the pager, and swipes
 * check the matching button, so either input leads to the same label and icon updates. The
 * management label calls editList() on the current page, and the page's isAdministration flag
 * decides its text. The fragment registers with EventBus in initViews and unregisters in
 * onDestroy, and it posts a clear-check event when editing ends.
 */
package com.telrovex.app.module.history.fragment;

import android.content.Intent;
import android.graphics.Typeface;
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
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.module.home.activity.SearchLabelActivity;
import com.telrovex.app.module.home.adapter.HomeViewPager;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryRecordingFragment extends BaseFragment {

    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;
    @BindView(R.id.rg_history_group)
    RadioGroup rgHistoryGroup;
    @BindView(R.id.rb_history_button1)
    RadioButton rbHistoryButton1;
    @BindView(R.id.rb_history_button2)
    RadioButton rbHistoryButton2;
    @BindView(R.id.tv_administration)
    TextView tvAdministration;
    @BindView(R.id.iv_search_label)
    ImageView ivSearchLabel;
    /**
     * Order is fixed by initTab: index 0 is PrintHistoryFragment and index 1 is
     * PrintAndSaveFragment, and every cast below relies on that order.
     */
    private ArrayList<Fragment> fragments;
    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_history_recording;
    }

    /**
     * Registration happens here and is undone only in onDestroy, so the two calls must stay
     * paired.
     */
    @Override
    protected void initViews() {
        // 注册EventBus
        EventBus.getDefault().register(this);
        initTab();
    }

    /**
     * Builds both pages, attaches the adapter, and then wires the two listeners that keep the
     * radio group and the pager in step.
     */
    private void initTab() {
        fragments = new ArrayList<Fragment>();

        PrintHistoryFragment printHistoryFragment = new PrintHistoryFragment();
        // Passes this fragment to the child page; PrintAndSaveFragment gets the same call below.
        printHistoryFragment.setFatherFragment(this);
        fragments.add(printHistoryFragment);

        PrintAndSaveFragment printAndSaveFragment = new PrintAndSaveFragment();
        printAndSaveFragment.setFatherFragment(this);
        fragments.add(printAndSaveFragment);

        // Uses the child fragment manager, so the pages belong to this fragment rather than to the
        // activity.
        HomeViewPager pagerAdapter = new HomeViewPager(getChildFragmentManager(), fragments);
        vpViewPager.setAdapter(pagerAdapter);

        rgHistoryGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {//点击上面的标题改变选择项目
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Maps button1 to page 0 and any other checked id to page 1.
                myViewPageChange(checkedId == R.id.rb_history_button1 ? 0 : 1);

                if (checkedId == R.id.rb_history_button1) {
                    rbHistoryButton1.setTypeface(Typeface.DEFAULT_BOLD);
                    rbHistoryButton2.setTypeface(Typeface.DEFAULT);
                    // The label follows the selected page's own edit flag, so each tab shows
                    // "cancel" only while that page is in edit mode.
                    if(((PrintHistoryFragment)fragments.get(0)).isAdministration){
                        tvAdministration.setText(R.string.cancel_operation);
                    } else{
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                } else {
                    rbHistoryButton1.setTypeface(Typeface.DEFAULT);
                    rbHistoryButton2.setTypeface(Typeface.DEFAULT_BOLD);
                    if(((PrintAndSaveFragment)fragments.get(1)).isAdministration){
                        tvAdministration.setText(R.string.cancel_operation);
                    }else{
                        tvAdministration.setText(R.string.management);
                    }
                    // The search icon appears only on the second tab, and only when the saved
                    // theme is AppTheme or WireMarkMachineTheme.
                    int typeId = SharePreUtil.getTheme();
                    if (typeId == R.style.AppTheme || typeId == R.style.WireMarkMachineTheme) {
                        ivSearchLabel.setVisibility(View.VISIBLE);
                    } else {
                        ivSearchLabel.setVisibility(View.GONE);
                    }
                }
            }
        });
        vpViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {//滑动ViewPage改变当前选择标题
                // Checks the button that matches the swiped page, then repeats the same label and
                // icon rules as the radio listener.
                rgHistoryGroup.check(position == 0 ? R.id.rb_history_button1 : R.id.rb_history_button2);
                if (position == 0) {
                    if(((PrintHistoryFragment)fragments.get(0)).isAdministration){
                        tvAdministration.setText(R.string.cancel_operation);
                    } else{
                        tvAdministration.setText(R.string.management);
                    }
                    ivSearchLabel.setVisibility(View.GONE);
                } else {
                    if(((PrintAndSaveFragment)fragments.get(1)).isAdministration){
                        tvAdministration.setText(R.string.cancel_operation);
                    }else{
                        tvAdministration.setText(R.string.management);
                    }
                    int type = SharePreUtil.getTheme();
                    if (type == R.style.AppTheme || type == R.style.WireMarkMachineTheme) {
                        ivSearchLabel.setVisibility(View.VISIBLE);
                    } else {
                        ivSearchLabel.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Opens on the first page, the print history list.
        myViewPageChange(0);
    }

    //初始化数据
    @Override
    protected void initData() {
        LogUtils.i("test","HistoryRecordingFragment");
    }

    /**
     * Only the label is reset here; the pages' isAdministration flags are not touched.
     */
    public void resetManagementState() {
        tvAdministration.setText(R.string.management);
    }

    /**
     * Search opens SearchLabelActivity with search_label_type 0. Management toggles edit mode on
     * the page chosen by the checked radio button, not by the pager's current item.
     */
    @OnClick({R.id.iv_search_label, R.id.tv_administration})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_search_label:
                Intent searchIntent = new Intent(getActivity(), SearchLabelActivity.class);
                searchIntent.putExtra("search_label_type", 0);
                startActivity(searchIntent);
                break;
            case R.id.tv_administration:
                if(rgHistoryGroup.getCheckedRadioButtonId()==R.id.rb_history_button1){
                    // When editList() returns true, the label switches to cancel. When it returns
                    // false, the clear event is posted and the label reverts to management.
                    if(((PrintHistoryFragment)fragments.get(0)).editList()){
                        tvAdministration.setText(R.string.cancel_operation);
                    }else{
                        // Broadcasts CLEAR_CHECK_STATE_ACTION with code 1 to every EventBus
                        // subscriber; the other sender below posts the same message.
                        EventBus.getDefault().post(new EventMessage(1, "CLEAR_CHECK_STATE_ACTION", "", ""));
                        tvAdministration.setText(R.string.management);
                    }
                }else{
                    if(((PrintAndSaveFragment)fragments.get(1)).editList()){
                        tvAdministration.setText(R.string.cancel_operation);
                    }else{
                        EventBus.getDefault().post(new EventMessage(1, "CLEAR_CHECK_STATE_ACTION", "", ""));
                        tvAdministration.setText(R.string.management);
                    }
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage msg) {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void myViewPageChange(int item) {
        vpViewPager.setCurrentItem(item);
    }
}
