/*
 * Pages a ViewPager through a fixed list of ready-made views. Each page is the list's view itself,
 * added to the container when shown and removed when destroyed.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

public class ElementViewAdapter extends PagerAdapter {

    private ArrayList<View> viewLists;

    public ElementViewAdapter() {

    }

    public ElementViewAdapter(ArrayList<View> viewLists) {
        this.viewLists = viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    /**
     * The view serves as its own page key, which is why isViewFromObject is an identity check. A
     * view that already has a parent makes addView throw IllegalStateException.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(viewLists.get(position));
        return viewLists.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(viewLists.get(position));
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
