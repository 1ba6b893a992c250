/*
 * Pages a fixed list of prebuilt views: each page's view is added to the container when shown and
 * removed when destroyed.
 */
package com.telrovex.app.module.edit.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * Function: 元素
 */
public class ElementViewAdapter extends PagerAdapter   {
    private ArrayList<View> viewLists;

    public ElementViewAdapter(){

    }

    public ElementViewAdapter(ArrayList<View> viewLists){
        this.viewLists=viewLists;
    }

    @Override
    public int getCount() {
        return viewLists.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return (view == object);
    }

    /**
     * The view itself is returned as the page key, which is why isViewFromObject compares by
     * identity.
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

}
