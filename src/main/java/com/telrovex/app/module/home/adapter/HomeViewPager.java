/*
 * Supplies a fixed list of fragments to a ViewPager by index, with no page titles.
 */
package com.telrovex.app.module.home.adapter;

import android.os.Parcelable;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.ArrayList;

public class HomeViewPager extends FragmentStatePagerAdapter {

    ArrayList<Fragment> fragmentList = null;

    public HomeViewPager(FragmentManager fm, ArrayList<Fragment> fragmentList) {
        super(fm);
        this.fragmentList = fragmentList;
    }


    @Override
    public Fragment getItem(int position) {
        return fragmentList.get(position);
    }

    @Override
    public int getCount() {
        return fragmentList == null ? 0 : fragmentList.size();
    }

    /**
     * Left empty, so saved page state handed back by the system is ignored and pages come from
     * getItem again.
     */
    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {

    }

}
