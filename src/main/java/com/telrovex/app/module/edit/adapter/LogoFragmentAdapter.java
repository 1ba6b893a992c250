/*
 * Pages LogoListFragment instances, one per logo classification, and titles each tab with that
 * classification's name, matching the two lists by index. The lists come from the four-argument
 * constructor or later from setData.
 */
package com.telrovex.app.module.edit.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrovex.app.module.edit.bean.LogoClassificationGet;
import com.telrovex.app.module.edit.fragment.LogoListFragment;

import java.util.ArrayList;
import java.util.List;

public class LogoFragmentAdapter extends FragmentStatePagerAdapter {
    /**
     * Holds LogoListFragment instances; getItem returns them typed as Fragment.
     */
    ArrayList<LogoListFragment> fragmentList = null;
    List<LogoClassificationGet.DataBean> mTitles = null;
    Context context;

    public LogoFragmentAdapter(Context context, FragmentManager fm, ArrayList<LogoListFragment> fragmentList, List<LogoClassificationGet.DataBean> mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
        this.context=context;
    }


    /**
     * Leaves both lists null; getCount returns zero until setData supplies them.
     */
    public LogoFragmentAdapter(FragmentManager childFragmentManager, Context context) {
        super(childFragmentManager);
        this.context=context;
    }

    /**
     * Does not notify the pager; a notifyDataSetChanged call afterwards makes it read the new
     * count.
     */
    public void setData(ArrayList<LogoListFragment> fragmentList, List<LogoClassificationGet.DataBean> mTitles) {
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

        // Titles must have an entry for every page index.
        return mTitles.get(position).getClassification_name();
    }
}
