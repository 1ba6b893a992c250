/*
 * Shows the locally cached print-history templates in a swipe-refreshable list, lets the user
 * select and delete them in a management mode, and opens a tapped template in a detail page, an
 * editor or the tube-label editor, depending on the stored app theme. getTemplateData parses each
 * cached JSON string into a TubeTemplateInfoBean, keeps those matching the current series, sorts
 * them newest first and hands them to the adapter. onResume and pull-to-refresh both rebuild the
 * list from scratch. Selection lives in the adapter's hashSet of template ids, which the row click
 * handler, the select-all checkbox, the delete path and the EventBus clear message all share.
 * updateTemplate packs a bean into intent extras and static fields of the editor activities; once
 * a parent HistoricalRecordsActivityYY is set, it returns them as that activity's result instead
 * of starting a new screen.
 */
package com.telrovex.app.module.history.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.dialog.ShowTipDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.HistoricalRecordsActivityYY;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.history.adapter.PrintAndSaveAdater;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PrintHistoryFragment extends BaseFragment {

    /**
     * Only editList changes this flag; while it is true, row taps change the selection instead of
     * opening a template.
     */
    public boolean isAdministration = false;  //是否处于管理状态

    Button btnDelete;
    CheckBox cbCheckBox;
    /**
     * When set, updateTemplate fills the host activity's own intent and finishes it with RESULT_OK
     * instead of starting NewActivityYY.
     */
    private HistoricalRecordsActivityYY fatherActivityYY;
    RecyclerView rvRecyclerView;
    SwipeRefreshLayout srlRefreshLayout;
    private PrintAndSaveAdater printAndSaveAdater;
    RelativeLayout rlEditList;

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_print_history;
    }

    private View emptyView;
    private HistoryRecordingFragment fatherFragment;

    public void setFatherFragment(HistoryRecordingFragment fatherFragment) {
        this.fatherFragment = fatherFragment;
    }

    public void setFatherActivity(HistoricalRecordsActivityYY activity) {
        this.fatherActivityYY = activity;
    }

    @Override
    protected void initViews() {
        // Registered here and unregistered in onDestroy, so onGetResult receives EventBus messages
        // from view setup until the fragment is destroyed.
        EventBus.getDefault().register(this);
        rvRecyclerView = (RecyclerView) getRootView().findViewById(R.id.rv_recycler_view);
        srlRefreshLayout = (SwipeRefreshLayout) getRootView().findViewById(R.id.srl_refresh_layout);
        cbCheckBox = (CheckBox) getRootView().findViewById(R.id.cb_check_box);
        btnDelete = (Button) getRootView().findViewById(R.id.btn_delete);
        rlEditList = (RelativeLayout) getRootView().findViewById(R.id.rl_edit_list);
        initRecyclerView();

        // Checking the box adds every loaded row's template id to the selection, and unchecking
        // clears it. The label then names the opposite action, and the full redraw lets every row
        // show its new selection state.
        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (cbCheckBox.isChecked()) {
                    printAndSaveAdater.getData();
                    for (int i = 0; i < printAndSaveAdater.getData().size(); i++) {
                        printAndSaveAdater.hashSet.add(printAndSaveAdater.getData().get(i).getTemplate_id());
                    }
                    cbCheckBox.setText(R.string.unselect_all);
                } else {
                    printAndSaveAdater.hashSet.clear();
                    cbCheckBox.setText(R.string.select_all);
                }
                printAndSaveAdater.notifyDataSetChanged();
            }
        });

        // Inflated once and reused whenever the adapter ends up with no rows, either after loading
        // or after deleting.
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        printAndSaveAdater = new PrintAndSaveAdater(getActivity(), false);
        rvRecyclerView.setAdapter(printAndSaveAdater);
        // Paging is off because the whole history is read from the cache in one pass.
        printAndSaveAdater.setEnableLoadMore(false);
        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh drops both the rows and the selection and resets the select-all
                // box before reloading, so no ids stay selected for rows that may not come back.
                printAndSaveAdater.getData().clear();
                printAndSaveAdater.hashSet.clear();
                cbCheckBox.setChecked(false);
                cbCheckBox.setText(R.string.select_all);

                printAndSaveAdater.notifyDataSetChanged();
                printAndSaveAdater.loadMoreEnd();
                getTemplateData();
            }
        });

        printAndSaveAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateGet.DataBean dataBean = printAndSaveAdater.getItem(position);
                // In management mode a tap toggles the row's id in the selection. Afterwards the
                // select-all box is checked only when the selection size equals the row count:
                // with 3 rows, selecting the third checks it, and deselecting one of 3 unchecks
                // it.
                if (isAdministration) {         //如果正处于编辑模式
                    if (printAndSaveAdater.hashSet.contains(dataBean.getTemplate_id())) {        //hashSet里已有该条数据的id
                        printAndSaveAdater.hashSet.remove(dataBean.getTemplate_id());
                        printAndSaveAdater.notifyDataSetChanged();
                    } else {                                                                    //hashSet里没有有该条数据的id
                        printAndSaveAdater.hashSet.add(dataBean.getTemplate_id());
                        printAndSaveAdater.notifyDataSetChanged();
                    }
                    if (printAndSaveAdater.hashSet.size() == printAndSaveAdater.getData().size()) {
                        cbCheckBox.setChecked(true);
                        cbCheckBox.setText(R.string.unselect_all);
                    } else {
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                    }
                } else {
                    // Outside management mode the theme picks the target: AppTheme and
                    // WireMarkMachineTheme open the detail page, and every other theme goes
                    // straight to the editor without the print page.
                    int theme = SharePreUtil.getTheme();
                    if (theme == R.style.AppTheme || theme == R.style.WireMarkMachineTheme) {
                        pushToTemplateDetailsActivity(dataBean);
                    } else {
                        updateTemplate(dataBean, false);
                    }
                }
            }
        });

        // A click on a view inside a row leads to printing: the wire-mark theme opens the
        // tube-label editor, and other themes open the editor with isShowPrintPage set to true.
        printAndSaveAdater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                    TemplateGet.DataBean dataBean = printAndSaveAdater.getItem(position);
                    printTubeTemplate(dataBean);
                } else {
                    updateTemplate(printAndSaveAdater.getItem(position), true);
                }


            }
        });
    }

    private void pushToTemplateDetailsActivity(TemplateGet.DataBean dataBean) {
        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
        intent.putExtra("actionType", 2);
        // The template reaches the detail page through a static field as JSON, not as an intent
        // extra, so the field must be set before the activity starts.
        TemplateDetailsActivity.templateData = gson.toJson(dataBean);
        startActivity(intent);
    }

    private void printTubeTemplate(TemplateGet.DataBean dataBean) {

        // The cast holds for rows loaded by getTemplateData, which builds every row as a
        // TubeTemplateInfoBean whatever the theme.
        TubeTemplateInfoBean templateInfoBean = (TubeTemplateInfoBean) dataBean;

        // The converted bean and the tube paragraph data are handed to the editor through static
        // members, both set before startActivity.
        LabelTemplateInfoBean bean = TubeUtil.convertTubeTemplate(getActivity(), 0, true, templateInfoBean);
        TubePrinterLabelEditActivity.templateData = templateInfoBean.getTemplateTubeParagraph();
        Intent intent = new Intent(getActivity(), TubePrinterLabelEditActivity.class);

        TubePrinterLabelEditActivity.setLabelTemplateBean(bean);
        startActivity(intent);
    }

    /**
     * Turns one history row into the intent the editor reads, with each numeric field checked and
     * defaulted; a null row does nothing.
     */
    void updateTemplate(TemplateGet.DataBean dataBean, boolean isShowPrintPage) {
        if (dataBean == null) {
            return;
        }

        Intent intent;
        // AppTheme targets NewActivity and passes the background image in a static field; other
        // themes target NewActivityYY and pass it as the "background_image" extra.
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            intent = new Intent(getActivity(), NewActivity.class);
            intent.putExtra("templateNameString", dataBean.getTemplate_name());
            NewActivity.templateData = dataBean.getContent();
            NewActivity.backgroundImage = dataBean.getBackground_image();
        } else {
            if (null == fatherActivityYY) {
                intent = new Intent(getActivity(), NewActivityYY.class);
            } else {
                // In result mode no new activity is created: the extras are added to the host's
                // launching intent, which is later returned through setResult.
                intent = getActivity().getIntent();
            }
            intent.putExtra("templateNameString", dataBean.getTemplate_name());
            NewActivityYY.templateData = dataBean.getContent();
            intent.putExtra("background_image",dataBean.getBackground_image());
        }

        intent.putExtra("lid", dataBean.getTemplate_id());

        // A blank or non-numeric width or height falls back to "0", so the Float.valueOf calls
        // below only receive text that passed isInteger.
        String widthStr = dataBean.getWidth();
        if (TextUtils.isEmpty(widthStr) || !isInteger(widthStr)) {
            widthStr = "0";
        }
        String heightStr = dataBean.getHeight();
        if (TextUtils.isEmpty(heightStr) || !isInteger(heightStr)) {
            heightStr = "0";
        }
        // Q1Theme and YYTheme keep fractional sizes as float extras and also set actionType 4.
        // Other themes truncate to int, so a width of "40.8" becomes 40.
        if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
            intent.putExtra("templateWidthInt", Float.valueOf(widthStr));
            intent.putExtra("templateHeightInt", Float.valueOf(heightStr));
            intent.putExtra("actionType", 4);

        } else {
            intent.putExtra("templateWidthInt", (int) Float.valueOf(widthStr).floatValue());
            intent.putExtra("templateHeightInt", (int) Float.valueOf(heightStr).floatValue());

        }

        String direct = dataBean.getPrint_direction();
        // isInteger also accepts decimals such as "2.5", so the value is parsed as a double and
        // truncated to int.
        if (TextUtils.isEmpty(direct) || !isInteger(direct)) {
            direct = "0";
        }
        intent.putExtra("printDirectInt", (int) Double.valueOf(direct).doubleValue());

        String type = dataBean.getPaper_type();
        if (TextUtils.isEmpty(type) || !isInteger(type)) {
            type = "0";
        }
        // Same truncation as the print direction: "2.0" or "2.9" both give 2, and a blank value
        // gives 0.
        intent.putExtra("pageTypeInt", (int) Double.valueOf(type).doubleValue());

        String aModel = dataBean.getAdaptationModel(); //适配机型
        if (TextUtils.isEmpty(aModel) || !isInteger(aModel)) {
            aModel = "0";
        }
        // When the row has no model list, a one-element list is built from the adaptation model
        // and written back into the row; for example "3" gives {3}, and a blank value gives {0}.
        if (null == dataBean.getArrayModel() || dataBean.getArrayModel().length <= 0) {
            dataBean.setArrayModel(new int[]{Integer.valueOf(aModel)});
        }
        intent.putExtra("arrayModel", (dataBean.getArrayModel()));
        intent.putExtra("isCableLabelInt", dataBean.getCableLabel()); //是否是套管标签

        String direction = dataBean.getTailDirection();//尾标方向
        if (TextUtils.isEmpty(direction) || !isInteger(direction)) {
            direction = "0";
        }
        intent.putExtra("tailDirectionInt", Integer.valueOf(direction));

        String lenghtString = dataBean.getTailLength();     //尾标长度
        if (TextUtils.isEmpty(lenghtString) || !isInteger(lenghtString)) {
            lenghtString = "0";
        }
        // The tail length stays a double, so "2.5" is passed through as 2.5 rather than truncated.
        double lenghtDouble = Double.valueOf(lenghtString);
        intent.putExtra("tailLengthDouble", lenghtDouble);

        intent.putExtra("offsetX", dataBean.getOffset_x());     //横向偏移量
        intent.putExtra("offsetY", dataBean.getOffset_y()); //纵向偏移量
        intent.putExtra("printDestiny", dataBean.getPrint_concentration());//设置打印浓度 printDestiny
        intent.putExtra("printSpeed", dataBean.getPrint_speed());//打印速度
        intent.putExtra("tExcelState", dataBean.gettExcelState());
        intent.putExtra("tExcelName", dataBean.gettExcelName());
        // The Excel content goes into NewActivity's static field in both theme branches, including
        // when NewActivityYY is the target.
        NewActivity.tExcelContent = dataBean.gettExcelContent();
        intent.putExtra("mirrorLabelType", dataBean.getMirrorLabelType());//是否镜像打印
        intent.putExtra("isRFID", dataBean.getRfidMode());
        intent.putExtra("dataSource", dataBean.getRfidDataMode());  //数据来源
        intent.putExtra("rfidContent", dataBean.getRfidContent());  //rfid编号信息
        intent.putExtra("diBian",dataBean.getRfidDataStep());   //rfid递进信息
        intent.putExtra("isShowPrintPage", isShowPrintPage);
        intent.putExtra("fixedLength", dataBean.getFixedLength());  //定长信息
        LogUtils.i("fl", "history fixedLength:" + dataBean.getFixedLength());
        intent.putExtra("blankArea", dataBean.getBlankArea());     //定长缩进空白区
        intent.putExtra("alignment", dataBean.getAlignment());
        intent.putExtra("excelSourceColIndex", dataBean.getRfidDataSourceColIndex());
        intent.putExtra("templateVersion", dataBean.getTemplateVersion());

        // Without a host activity the editor is started. With one, the intent becomes the host's
        // RESULT_OK result and the host is closed through FinishActivityManager.
        if (null == fatherActivityYY) {
            startActivity(intent);
        } else {
            getActivity().setResult(Activity.RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(getActivity());
        }
    }

    /**
     * Matches an optional minus sign, digits, and an optional dot followed by digits: "-12" and
     * "2.5" pass, while "1e3", "+4", ".5" and "3." fail.
     */
    boolean isInteger(String string) {
        if (TextUtils.isEmpty(string)) return false;
        return string.matches("-?[0-9]+(\\.[0-9]+)?");
    }

    @Override
    protected void initData() {
        getTemplateData();
        LogUtils.i("test", "PrintHistoryFragment");
    }


    //切换管理(多选删除)状态
    public boolean editList() {
        // Flips management mode, shows or hides the delete bar, and sets the adapter's isDelete
        // flag to match before redrawing. It returns the new state to the caller.
        isAdministration = !isAdministration;
        if (isAdministration) {
            rlEditList.setVisibility(View.VISIBLE);
            printAndSaveAdater.isDelete = true;
        } else {
            rlEditList.setVisibility(View.GONE);
            printAndSaveAdater.isDelete = false;
        }
        printAndSaveAdater.notifyDataSetChanged();
        return isAdministration;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the list from the cache, so changes made on other screens show up
        // on return.
        refreshData();
    }

    void refreshData() {
        // Unlike pull-to-refresh, this clears only the rows and leaves the selection set as it is;
        // getTemplateData ends the refresh spinner turned on here.
        printAndSaveAdater.getData().clear();
        printAndSaveAdater.notifyDataSetChanged();
        srlRefreshLayout.setRefreshing(true);
        getTemplateData();
    }

    void getTemplateData() {
        //数据加载或失败或无数据时均应更改 srlRefreshLayout.setRefreshing(false);
        //否则进度条一直显示

        ArrayList<String> historyDataList = TemplateCache.getHistoryTemplateDataList();
        // A null cache list skips parsing, but the steps after this block still stop the spinner
        // and show the empty view.
        if (historyDataList != null) {

            Gson gson = new Gson();
            List<TemplateGet.DataBean> allDataBeanList = new ArrayList<>();
            for (int i = 0; i < historyDataList.size(); i++) {
                LabelTemplateModel model = null;
                TubeTemplateInfoBean templateInfoBean = new TubeTemplateInfoBean();
                // Under WireMarkMachineTheme each record is parsed as a TubeLabelTemplateModel and
                // its tube-specific fields are copied, with the consumables spec id parsed from
                // text to int. Other themes parse a plain LabelTemplateModel and leave those
                // fields unset.
                if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                    TubeLabelTemplateModel tubeLabelTemplateModel = JSON.parseObject(historyDataList.get(i), TubeLabelTemplateModel.class);
                    model = tubeLabelTemplateModel;
                    templateInfoBean.setConsumablesTypeId(tubeLabelTemplateModel.getConsumablesTypeId());
                    templateInfoBean.setConsumablesSpecId(Integer.parseInt(tubeLabelTemplateModel.getConsumablesSpecId()));
                    templateInfoBean.setConsumablesSpec(tubeLabelTemplateModel.getConsumablesSpec());
                    templateInfoBean.setFullParagraphLength(tubeLabelTemplateModel.getFullParagraphLength());
                    templateInfoBean.setFullParagraphBlankArea(tubeLabelTemplateModel.getFullParagraphBlankArea());
                    templateInfoBean.setEffictivePrintHeight(tubeLabelTemplateModel.getEffictivePrintHeight());
                    templateInfoBean.setFontSize(tubeLabelTemplateModel.getFontSize());
                    templateInfoBean.setInstruct(tubeLabelTemplateModel.getInstruct());
                    templateInfoBean.setBlankAreaMin(tubeLabelTemplateModel.getBlankAreaMin());
                    templateInfoBean.setBlankAreaMax(tubeLabelTemplateModel.getBlankAreaMax());
                    templateInfoBean.setParagraphLengthDefault(tubeLabelTemplateModel.getParagraphLengthDefault());
                    templateInfoBean.setParagraphLengthMin(tubeLabelTemplateModel.getParagraphLengthMin());
                    templateInfoBean.setParagraphLengthMax(tubeLabelTemplateModel.getParagraphLengthMax());
                    templateInfoBean.setUpLowBlankArea(tubeLabelTemplateModel.getUpLowBlankArea());
                    templateInfoBean.setMaxConcentration(tubeLabelTemplateModel.getMaxConcentration());
                    templateInfoBean.setMinConcentration(tubeLabelTemplateModel.getMinConcentration());
                    templateInfoBean.setTemplateTubeParagraph(tubeLabelTemplateModel.getTemplateTubeParagraph());

                } else {
                    model = JSON.parseObject(historyDataList.get(i), LabelTemplateModel.class);
                }


                // The fields shared by both model kinds are copied next. Numeric values are stored
                // as strings, which updateTemplate later checks with isInteger and parses again.
                // Every row is marked local.
                templateInfoBean.setTemplate_id(model.getLid());
                templateInfoBean.setContent(model.getContent());
                templateInfoBean.setTemplate_name(model.getTemplate_name());
                templateInfoBean.setBackground_image(model.getBackground_image());
                templateInfoBean.setWidth(String.valueOf(model.getWidth()));
                templateInfoBean.setHeight(String.valueOf(model.getHeight()));
                templateInfoBean.setSeries(model.series);
                templateInfoBean.setOffset_x(model.offsetX);
                templateInfoBean.setOffset_y(model.offsetY);
                templateInfoBean.setPreview_image(model.getPreview_image());
                templateInfoBean.setPrint_direction(model.getPrint_direction());
                templateInfoBean.setPrint_speed(String.valueOf(model.getPrintSpeed()));
                templateInfoBean.setPrint_concentration(String.valueOf(model.getPrintDestiny()));
                templateInfoBean.setPaper_type(String.valueOf(model.getPaper_type()));
                templateInfoBean.setTailDirection(String.valueOf(model.getTailDirection()));
                templateInfoBean.setTailLength(String.valueOf(model.getTailLength()));
                templateInfoBean.setCableLabel(model.getCableLabel());
                templateInfoBean.setAdaptationModel(String.valueOf(model.getAdaptation_model()));
                templateInfoBean.setLocal(true);
                templateInfoBean.setBase64(model.getBase64());
                templateInfoBean.setArrayModel(model.getArrayModel());
                templateInfoBean.setMirrorLabelType(model.getMirrorLabelType());
                templateInfoBean.setRfidMode(model.getRfidMode());
                templateInfoBean.setRfidDataMode(model.getRfidDataMode());
                templateInfoBean.setRfidContent(model.getRfidContent());
                templateInfoBean.setRfidDataStep(model.getRfidDataStep());
                templateInfoBean.setRfidDataSourceColName(model.getRfidDataSourceColName());
                templateInfoBean.settExcelState(model.gettExcelState());
                templateInfoBean.settExcelName(model.gettExcelName());
                templateInfoBean.settExcelContent(model.gettExcelContent());
                templateInfoBean.setRfidDataSourceColIndex(model.getRfidDataSourceColIndex());
                templateInfoBean.setUpdateTime(model.updateTime);
                templateInfoBean.setFixedLength(model.fixedLength);
                templateInfoBean.setBlankArea(model.blankArea);
                templateInfoBean.setAlignment(model.alignment);
                templateInfoBean.setTemplateVersion(model.templateVersion);

                //只显示适配当前系列的数据,series为空默认为都适配
                if (TextUtils.isEmpty(templateInfoBean.getSeries())) {
                    allDataBeanList.add(templateInfoBean);
                } else if (ArrayUtls.containsValue(templateInfoBean.getSeries().split(","), SharePreUtil.getSeriesId())) {
                    allDataBeanList.add(templateInfoBean);
                }
            }
            //添加完数据后使用 Comparator 进行排序 时间倒序
            Collections.sort(allDataBeanList, new Comparator<TemplateGet.DataBean>() {
                @Override
                public int compare(TemplateGet.DataBean o1, TemplateGet.DataBean o2) {
                    // Comparing o2 to o1 gives descending order, so the most recently updated
                    // template comes first.
                    return (o2.getUpdateTime()).compareTo(o1.getUpdateTime());
                }
            });
            // addData appends to the rows the adapter already holds; both refresh paths clear the
            // rows before calling getTemplateData.
            printAndSaveAdater.addData(allDataBeanList);
        }

        printAndSaveAdater.notifyDataSetChanged();
        srlRefreshLayout.setRefreshing(false);
        printAndSaveAdater.loadMoreEnd();

        // The empty view is attached only when no rows remain after loading.
        if (printAndSaveAdater.getData().size() <= 0) {
            printAndSaveAdater.setEmptyView(emptyView);
        }

    }


    @OnClick(R.id.btn_delete)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_delete:
                // With nothing selected, the delete button does nothing and no dialog is built.
                if (printAndSaveAdater.hashSet.isEmpty()) {
                    return;
                }
                //删除选中数据
                ShowTipDialog tipDialog = new ShowTipDialog(getActivity(), "", "", getString(R.string.do_you_want_to_delete), new ShowTipDialog.OnClickListener() {
                    @Override
                    public void onClickListener() {
                        // On confirmation the selected rows are deleted and the select-all box is
                        // reset to its unchecked label.
                        deleteTemplate();
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                    }
                });
                break;
        }
    }

    /**
     * Walks the selected ids and looks up each row by id. The row is removed from the list only
     * when the cache reports a successful delete, so a failed delete leaves it visible. Ids with
     * no matching row are skipped.
     */
    void deleteTemplate() {
        Iterator<String> iteratorHashSet = printAndSaveAdater.hashSet.iterator();
        while (iteratorHashSet.hasNext()) {
            String tId = iteratorHashSet.next();
            TemplateGet.DataBean dataBean = this.printAndSaveAdater.getItem(tId);
            if (dataBean != null) {
                if (TemplateCache.deleteHistoryTemplateData(dataBean.getTemplate_id())) {
                    this.printAndSaveAdater.getData().remove(dataBean);
                    this.printAndSaveAdater.notifyDataSetChanged();
                    if (printAndSaveAdater.getData().size() <= 0) {
                        printAndSaveAdater.setEmptyView(emptyView);
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage msgEvent) {
        // On this message the selection is dropped, the select-all box is reset, and the rows are
        // redrawn without their checks.
        if (msgEvent.type == "CLEAR_CHECK_STATE_ACTION") {
            cbCheckBox.setChecked(false);
            cbCheckBox.setText(R.string.select_all);
            printAndSaveAdater.hashSet.clear();
            printAndSaveAdater.notifyDataSetChanged();//更新适配器
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews, so the bus stops delivering messages to a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
