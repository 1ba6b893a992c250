/*
 * Supplies a tabbed pager with a list of fragments, one per page, and each tab's title from a
 * matching list of logo classifications. The lists come from the four-argument constructor or
 * later from setData, and the two are matched by index.
 */
package com.telrovex.app.module.edit.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrovex.app.module.edit.bean.LogoClassificationGet;

import java.util.ArrayList;
import java.util.List;

public class CommonLogoFragmentAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragmentList = null;
    List<LogoClassificationGet.DataBean> mTitles = null;
    Context context;

    public CommonLogoFragmentAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentList, List<LogoClassificationGet.DataBean> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
        this.context=context;
    }


    /**
     * Leaves both lists null, so getCount reports zero pages until setData is called.
     */
    public CommonLogoFragmentAdapter(FragmentManager childFragmentManager, Context context) {
        super(childFragmentManager);
        this.context=context;
    }

    /**
     * Replaces the references without notifying the pager; the caller calls notifyDataSetChanged
     * for the new page count to be read.
     */
    public void setData(ArrayList<Fragment> fragmentList, List<LogoClassificationGet.DataBean> mTitles) {
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    /**
     * 这个方法用来告诉ViewPager总共有多少个页面
     */
    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    /**
     * 此方法用来显示tab上的名字
     */
    @Override
    public CharSequence getPageTitle(int position) {

        // Reads the title at the same index as the page, so mTitles needs at least as many entries
        // as fragmentList.
        return mTitles.get(position).getClassification_name();
    }
}
