/*
 * Serves a fixed list of page fragments to a ViewPager, and resolves each tab title from a
 * parallel array of string resource ids through the stored Context.
 */
package com.telrovex.app.module.home.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomeFragmentAdapter extends FragmentStatePagerAdapter {

    ArrayList<Fragment> fragmentList = null;

    int[] mTitles = null;
    Context context;

    public HomeFragmentAdapter(Context context, FragmentManager fm, ArrayList<Fragment> fragmentList, int[] mTitlesList) {
        super(fm);
        this.fragmentList = fragmentList;
        this.mTitles = mTitlesList;
        this.context = context;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // mTitles needs an entry for every fragment index, and each entry is a string resource id,
        // not text.
        return context.getString(mTitles[position]);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
