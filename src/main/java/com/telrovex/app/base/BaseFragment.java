package com.telrovex.app.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;

/**
 * Base for the tab and page fragments. The view is inflated from getLayoutResID and bound with
 * ButterKnife; once it exists (getView() is non-null), initViews and then initData run.
 */
public abstract class BaseFragment extends Fragment {
    public Gson gson = new Gson();
    private View rootView;
    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the view to the container
        // itself; attaching here would add it twice.
        rootView = inflater.inflate(getLayoutResID(), container, false);
        return rootView;
    }

    /**
     * The view inflated from getLayoutResID; null before onCreateView.
     */
    protected View getRootView() {
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        //绑定
        unbinder = ButterKnife.bind(this, view);
        //初始化控件
        initViews();
        //初始化数据
        initData();
    }

    /**
     * The bound views are released here, so they read null once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A second unbind throws IllegalStateException, so the binder is dropped after the first
        // and never unbound again.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    protected abstract int getLayoutResID();

    protected abstract void initViews();

    protected abstract void initData();
}
