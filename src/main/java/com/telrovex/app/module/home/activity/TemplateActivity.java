package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.databinding.ActivityTemplateBinding;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.module.template.adapter.TemplateFragmentAdapter;
import com.telrovex.app.module.template.bean.TemplateClassificationGet;
import com.telrovex.app.module.template.fragment.TemplateListFragment;
import com.telrovex.app.uitls.FinishActivityManager;

import java.util.ArrayList;

/**
 * Public templates of one top classification, opened from the home grid with the classification
 * as JSON in the "data" extra. Each lowest-level class gets a tab listing its templates; the
 * machine-type picker filters every tab by machine.
 */
public class TemplateActivity extends VBBaseActivity<ActivityTemplateBinding> {

    public Gson gson = new Gson();
    private final ArrayList<TemplateListFragment> fragments = new ArrayList<>();
    private RadioUtilDialog radioUtilDialog;

    @Override
    protected ActivityTemplateBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityTemplateBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing or empty "data" extra leaves the title unset and gives no tabs, but the
        // machine picker is still built.
        TemplateClassificationGet.DataBean dataBean = null;
        String data = getIntent().getStringExtra("data");
        if (!TextUtils.isEmpty(data)) {
            dataBean = gson.fromJson(data, TemplateClassificationGet.DataBean.class);
        }
        if (dataBean != null) {
            binding.tvTitle.setText(dataBean.getClassification_name());
            initTabLayout(dataBean);
        }
        initMachineType();
    }

    /**
     * One tab per lowest-level class; a second-level class without children is a tab itself. The
     * list fragment gets the class id under "data" and the machine filter (0: every machine) under
     * "machineId".
     */
    private void initTabLayout(TemplateClassificationGet.DataBean dataBean) {
        ArrayList<String> titles = new ArrayList<>();
        if (dataBean.getChildren() != null) {
            for (TemplateClassificationGet.DataBean.ChildrenBeanX childrenBeanX : dataBean.getChildren()) {
                // A null or empty child list makes the second-level class a tab itself.
                if (childrenBeanX.getChildren() == null || childrenBeanX.getChildren().isEmpty()) {
                    titles.add(childrenBeanX.getClassification_name());
                    // Titles and fragments are added in pairs, so their indexes match in the
                    // adapter.
                    fragments.add(newListFragment(childrenBeanX.getClassification_id()));
                } else {
                    for (TemplateClassificationGet.DataBean.ChildrenBeanX.ChildrenBean childrenBean : childrenBeanX.getChildren()) {
                        titles.add(childrenBean.getClassification_name());
                        fragments.add(newListFragment(childrenBean.getClassification_id()));
                    }
                }
            }
        }
        // A classification without children gives a pager with no tabs.
        if (fragments.isEmpty()) {
            // The adapter is never set here, so the tab layout stays unbound.
            return;
        }
        TemplateFragmentAdapter adapter = new TemplateFragmentAdapter(this, getSupportFragmentManager(), fragments, titles);
        binding.vpViewPager.setAdapter(adapter);
        // Every page stays alive, so a new machine filter reaches each list.
        binding.vpViewPager.setOffscreenPageLimit(fragments.size());
        binding.stTabLayout.setViewPager(binding.vpViewPager);
        binding.vpViewPager.setCurrentItem(0);
    }

    private TemplateListFragment newListFragment(String classificationId) {
        TemplateListFragment fragment = new TemplateListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", classificationId);
        // Every tab starts unfiltered.
        bundle.putInt("machineId", 0);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initMachineType() {
        final ArrayList<ModelBase> machineTypeList = StaticVariable.getMachineTypeList();
        // With no machine types, radioUtilDialog stays null and the picker cannot open.
        if (machineTypeList == null || machineTypeList.isEmpty()) {
            return;
        }
        ArrayList<String> names = new ArrayList<>();
        for (ModelBase modelBase : machineTypeList) {
            names.add(modelBase.getName());
        }
        radioUtilDialog = new RadioUtilDialog(this, getString(R.string.machine_type), 0, names, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int position) {
                // The filter uses the model's own index, not the list position.
                int machineId = machineTypeList.get(position).getIndex();
                binding.tvMachineType.setText(machineTypeList.get(position).getName());
                for (TemplateListFragment fragment : fragments) {
                    // A page whose view is not built yet reads the filter from its arguments.
                    fragment.getArguments().putInt("machineId", machineId);
                    fragment.refreshListData(machineId);
                }
            }
        });
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishActivityManager.getManager().finishActivity(TemplateActivity.this);
            }
        });
        binding.ivSearchTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TemplateActivity.this, SearchTemplateActivity.class));
            }
        });
        binding.llMachineType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null when no machine types are known, so the tap is ignored.
                if (radioUtilDialog != null) {
                    radioUtilDialog.show();
                }
            }
        });
    }

    @Override
    protected void initData() {
    }
}
