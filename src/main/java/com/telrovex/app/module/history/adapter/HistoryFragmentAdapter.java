/*
 * Serves a fixed list of fragments and matching tab titles to a ViewPager through
 * FragmentStatePagerAdapter, which may destroy pages that are off screen and keep only their saved
 * state.
 */
package com.telrovex.app.module.history.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HistoryFragmentAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragmentList = null;
    String[] mTitles = null;
    public HistoryFragmentAdapter(@NonNull FragmentManager fm, ArrayList<Fragment> fragmentArrayList, String[] titles) {
        super(fm);
        fragmentList = fragmentArrayList;
        mTitles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Titles are indexed by page, so the array must be at least as long as the fragment list.
        return mTitles[position];
    }

    @Override
    public int getCount() {
        // A null list gives no pages.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
