/*
 * Serves a fixed list of template list fragments to a ViewPager, pairing each fragment with the
 * title at the same index. destroyItem does nothing, so pages that scroll away keep their
 * fragments instead of having them removed.
 */
package com.telrovex.app.module.template.adapter;

import android.content.Context;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.telrovex.app.module.template.fragment.TemplateListFragment;

import java.util.ArrayList;

/**
 * 简单fragment经典
 */
public class TemplateFragmentAdapter extends FragmentStatePagerAdapter {

    ArrayList<TemplateListFragment> fragmentList = null;
    ArrayList<String> mTitles = null;
    Context context;

    /**
     * Both lists must have the same length: getCount looks only at fragmentList, so a shorter
     * title list throws in getPageTitle.
     */
    public TemplateFragmentAdapter(Context context, FragmentManager fm, ArrayList<TemplateListFragment> fragmentList, ArrayList<String >mTitles) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitles;
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {//重写 防止销毁
    }

    @Override
    public int getCount() {
        // A null fragment list yields zero pages instead of an exception.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
