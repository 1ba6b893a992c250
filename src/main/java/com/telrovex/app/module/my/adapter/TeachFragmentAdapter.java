/*
 * Supplies a ViewPager with prebuilt fragments and their tab titles, matched by index.
 */
package com.telrovex.app.module.my.adapter;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class TeachFragmentAdapter extends FragmentStatePagerAdapter {
    ArrayList<Fragment> fragmentList = null;
    ArrayList<String> mTitles = null;
    Context context;

    public TeachFragmentAdapter(Context context, FragmentManager fragmentManager,
                                ArrayList<Fragment> fragmentAdapters, ArrayList<String> msgData) {
        super(fragmentManager);
        this.fragmentList = fragmentAdapters;
        this.mTitles = msgData;
        this.context = context;
    }

    @Override
    public Fragment getItem(int i) {
        // Returns the fragment already in the list instead of creating one, so the same instance
        // is given back for a position.
        return fragmentList.get(i);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Uses the same index as the fragment list, so the titles list needs at least as many
        // entries as there are fragments.
        return mTitles.get(position);
    }

    @Override
    public int getCount() {
        // A null fragment list counts as empty.
        return fragmentList == null ? 0 : fragmentList.size();
    }
}
