/*
 * Lists the user's saved label templates and lets the user open, print, select and delete them;
 * cached local templates are merged with pages fetched from the server. On page 1 the cached
 * templates are rebuilt as TubeTemplateInfoBean items, filtered by series and sorted newest first,
 * and server pages are appended as the list scrolls. Opening or printing prefers fresh details
 * from the server when a session exists and the network is up. The template then goes to an editor
 * or details screen, mostly through static fields on the target activity plus intent extras. The
 * adapter's hashSet of template ids is the shared selection that the select-all box, item clicks
 * and delete button all read and reset.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.BaseFragment;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.bean.TTYBean;
import com.telrovex.app.database.table.LabelTemplateModel;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.dialog.ShowTipDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.HistoricalRecordsActivityYY;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.newlabel.UtilYY;
import com.telrovex.app.module.history.adapter.PrintAndSaveAdater;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.uitls.ArrayUtls;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.ListUtil;
import com.telrovex.app.uitls.NetWorkUtils;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 打印并另存
 */
public class PrintAndSaveFragment extends BaseFragment {

    private static final String TAG = "PrintAndSaveFragment";

    @BindView(R.id.rv_recycler_view)
    RecyclerView rvRecyclerView;
    @BindView(R.id.srl_refresh_layout)
    SwipeRefreshLayout srlRefreshLayout;
    @BindView(R.id.cb_check_box)
    CheckBox cbCheckBox;
    @BindView(R.id.btn_delete)
    Button btnDelete;
    @BindView(R.id.rl_edit_list)
    RelativeLayout rlEditList;

    /**
     * 1-based number of the last page requested; load-more increments it before the request, and
     * failed requests roll it back.
     */
    private int page_no = 1;
    /**
     * Server page size, also used to work out when all server items have arrived.
     */
    private int pageSize = 10;
    private PrintAndSaveAdater printAndSaveAdater;

    /**
     * Set by an EventBus message and consumed in onResume, so the reload waits until the fragment
     * is shown again.
     */
    boolean isRefreshList = false;

    /**
     * When set, choosing a template hands it back to this host activity as a result and finishes
     * the host, instead of starting an editor.
     */
    private HistoricalRecordsActivityYY fatherActivityYY;
    private HistoryRecordingFragment fatherFragment;
    /**
     * Must be called before a template is chosen for the hand-back path in updateTemplate to
     * apply.
     */
    public void setFatherActivity(HistoricalRecordsActivityYY activity){
        fatherActivityYY = activity;
    }

    public void setFatherFragment(HistoryRecordingFragment historyRecordingFragment) {
        fatherFragment = historyRecordingFragment;
    }

    private View emptyView;
    /**
     * True while the list is in selection mode, where item clicks toggle selection instead of
     * opening a template.
     */
    public boolean isAdministration = false;

    @Override
    protected void initViews() {
        // Registration is paired with the unregister in onDestroy, so onGetResult only receives
        // messages between the two.
        EventBus.getDefault().register(this);
        initRecyclerView();

        cbCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Select-all puts every loaded item's template id in the selection, and since it
                // is a set, items sharing an id count once. Clearing empties it, and the delete
                // button is enabled only while something is selected.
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
                btnDelete.setEnabled(printAndSaveAdater.hashSet.size() > 0);
            }
        });
        // Inflated once and reused whenever the list ends up with no items.
        emptyView = getLayoutInflater().inflate(R.layout.listview_empty_view, null);
    }

    private void initRecyclerView() {
        rvRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        printAndSaveAdater = new PrintAndSaveAdater(getActivity(), true);
        rvRecyclerView.setAdapter(printAndSaveAdater);

        printAndSaveAdater.setEnableLoadMore(false);

        srlRefreshLayout.setColorSchemeColors(Color.parseColor("#FF18C35E"), Color.parseColor("#ffe1e1e1"));
        // A pull resets paging to page 1 and drops the selection along with the old rows, because
        // selected ids may not exist in the reloaded list.
        srlRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                page_no = 1;
                printAndSaveAdater.getData().clear();
                printAndSaveAdater.hashSet.clear();
                cbCheckBox.setChecked(false);
                cbCheckBox.setText(R.string.select_all);
                btnDelete.setEnabled(false);
                printAndSaveAdater.notifyDataSetChanged();
                printAndSaveAdater.loadMoreEnd();
                getTemplateData(page_no);
            }
        });

        printAndSaveAdater.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops the pull spinner so only the load-more footer shows while the next page is
                // fetched.
                srlRefreshLayout.setRefreshing(false);
                page_no++;
                getTemplateData(page_no);
            }
        }, rvRecyclerView);

        // In edit mode a click toggles selection, otherwise it opens the template
        printAndSaveAdater.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TemplateGet.DataBean dataBean = printAndSaveAdater.getItem(position);

                if (isAdministration) {
                    if (printAndSaveAdater.hashSet.contains(dataBean.getTemplate_id())) {
                        printAndSaveAdater.hashSet.remove(dataBean.getTemplate_id());
                        printAndSaveAdater.notifyDataSetChanged();
                    } else {
                        printAndSaveAdater.hashSet.add(dataBean.getTemplate_id());
                        printAndSaveAdater.notifyDataSetChanged();
                    }

                    // The select-all box follows the selection: with 3 items loaded, selecting the
                    // third makes the count 3 of 3 and checks it; removing any one unchecks it
                    // again.
                    if (printAndSaveAdater.hashSet.size() == printAndSaveAdater.getData().size()) {
                        cbCheckBox.setChecked(true);
                        cbCheckBox.setText(R.string.unselect_all);
                    } else {
                        cbCheckBox.setChecked(false);
                        cbCheckBox.setText(R.string.select_all);
                    }

                    btnDelete.setEnabled(printAndSaveAdater.hashSet.size() > 0);

                } else {
                    // With a session and a network connection the latest details are fetched
                    // first; otherwise the list item itself is opened as it stands.
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId()) && NetWorkUtils.isNetworkConnected(getActivity())) {
                        requestTemplateDetails(dataBean, false);
                    } else {
                        jumpTemplateDetailsActivity(dataBean);
                    }
                }
            }
        });

        printAndSaveAdater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int id = view.getId();
                // Only the print button is handled. Online with a session, details are fetched and
                // then printed; offline, the wire-mark theme goes to the tube print screen and
                // other themes open the editor with its print page shown.
                if (id == R.id.btn_print) {
                    TemplateGet.DataBean dataBean = printAndSaveAdater.getItem(position);
                    if (!TextUtils.isEmpty(SharePreUtil.getSessionId()) && NetWorkUtils.isNetworkConnected(getActivity())) {
                        requestTemplateDetails(dataBean, true);
                    } else {
                        if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                            printTubeTemplate(printAndSaveAdater.getItem(position));
                        } else {
                            updateTemplate(printAndSaveAdater.getItem(position), true);
                        }
                    }
                }
            }
        });
    }

    /**
     * Fetches one private template by id and, on success, uses the first returned entry in place
     * of the list item: isPrint routes it to printing, otherwise to the details or edit screen.
     * The progress dialog is dismissed on success, on an unsuccessful response and on failure; an
     * unsuccessful or empty response does nothing else.
     */
    private void requestTemplateDetails(TemplateGet.DataBean dataBean, boolean isPrint) {
        NewProgressDialog dialog = new NewProgressDialog(getActivity(), getString(R.string.Tryingtoload));
        dialog.show();
        HashMap<String, String> params = new HashMap<>();
        params.put("method", "templateTube.get");
        params.put("is_public", "0");
        params.put("template_id", dataBean.getTemplate_id());

        // Each template id gets its own cache key, so cached details never mix between templates.
        String cacheKey = CacheKey.TEMPLATE_GET_DETAILS + dataBean.getTemplate_id();

        HttpUtil.post(getActivity(), null, true, true, cacheKey, params, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> response) {
                if (response.isSuccess()) {
                    List<TubeTemplateInfoBean> data = response.getData();
                    if (ListUtil.isNotEmpty(data)) {
                        // From here on the server entry stands in for the caller's item, so later
                        // steps see the fetched fields.
                        TemplateGet.DataBean dataBean = data.get(0);
                        if (isPrint) {
                            if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                                printTubeTemplate(dataBean);
                            } else {
                                updateTemplate(dataBean, true);
                            }
                        } else {
                            jumpTemplateDetailsActivity(dataBean);
                        }
                    }
                }
                dialog.dismiss();
            }

            @Override
            public void callBackWhenFail(String code) {
                LogUtils.i("callBackWhenFail:" + code);
                TubeToast.show(code);
                dialog.dismiss();
            }
        });
    }

    /**
     * The default and wire-mark themes show the details screen; every other theme goes straight to
     * the editor without its print page.
     */
    private void jumpTemplateDetailsActivity(TemplateGet.DataBean dataBean) {
        int theme = SharePreUtil.getTheme();
        if (theme == R.style.AppTheme || theme == R.style.WireMarkMachineTheme) {
            pushToTemplateDetailsActivity(dataBean);
        } else {
            updateTemplate(dataBean, false);
        }
    }

    /**
     * The cast holds for every item this fragment lists, since both cached and server items are
     * built as TubeTemplateInfoBean. The converted template and its paragraph data go into static
     * fields on the editor, so they must be set before startActivity.
     */
    private void printTubeTemplate(TemplateGet.DataBean dataBean) {
        TubeTemplateInfoBean tubeTemplateInfoBean = (TubeTemplateInfoBean) dataBean;
        LabelTemplateInfoBean labelTemplateInfoBean = TubeUtil.convertTubeTemplate(getActivity(), 0, true, tubeTemplateInfoBean);
        TubePrinterLabelEditActivity.templateData = tubeTemplateInfoBean.getTemplateTubeParagraph();
        Intent intent = new Intent(getActivity(), TubePrinterLabelEditActivity.class);
        TubePrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);
        startActivity(intent);
    }

    /**
     * Opens the template in the editor that matches the current theme. Bulk content goes through
     * the editor's static fields and settings go as extras; a null item is ignored.
     */
    private void updateTemplate(TemplateGet.DataBean dataBean, boolean isShowPrintPage) {
        if (dataBean == null) {
            return;
        }

        LogUtils.i(TAG, "dataBean:" + dataBean);
        Intent intent;
        // The default theme uses NewActivity, which reads content, background image and
        // spreadsheet content from its static fields.
        if (SharePreUtil.getTheme() == R.style.AppTheme) {
            intent = new Intent(getActivity(), NewActivity.class);
            NewActivity.templateData = dataBean.getContent();
            NewActivity.backgroundImage = dataBean.getBackground_image();
            setIntent(dataBean, isShowPrintPage, intent);
            NewActivity.tExcelContent = dataBean.gettExcelContent();
        } else if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
            // The wire-mark theme passes only the paragraph data and template version; the width,
            // height and print settings from setIntent are not added on this path.
            intent = new Intent(getActivity(), TubePrinterLabelEditActivity.class);
            TubeTemplateInfoBean tubeTemplateInfoBean = (TubeTemplateInfoBean) dataBean;
            TubePrinterLabelEditActivity.templateData = tubeTemplateInfoBean.getTemplateTubeParagraph();
            LabelTemplateInfoBean labelTemplateInfoBean = new LabelTemplateInfoBean();
            labelTemplateInfoBean.setTemplateVersion(tubeTemplateInfoBean.getTemplateVersion());
            TubePrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);
        } else {
            // Other themes use NewActivityYY; when a host activity is set, the host's own intent
            // is filled and reused as the result intent.
            if (fatherActivityYY == null) {
                intent = new Intent(getActivity(), NewActivityYY.class);
            } else {
                intent = getActivity().getIntent();
            }
            NewActivityYY.tExcelContent = dataBean.gettExcelContent();
            NewActivityYY.templateData = dataBean.getContent();
            intent.putExtra("background_image", dataBean.getBackground_image());
            setIntent(dataBean, isShowPrintPage, intent);
        }

        // The template version is added on every theme path, the wire-mark editor included.
        intent.putExtra("templateVersion", dataBean.getTemplateVersion());
        // Without a host the editor is started; with one, the filled intent goes back as RESULT_OK
        // and the host is finished, so the caller receives the template.
        if (fatherActivityYY == null) {
            startActivity(intent);
        } else {
            getActivity().setResult(Activity.RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(getActivity());
        }
    }

    /**
     * Copies the template's settings into intent extras, replacing any numeric text field that is
     * empty or not numeric with "0" before parsing.
     */
    private void setIntent(TemplateGet.DataBean dataBean, boolean isShowPrintPage, Intent intent) {
        intent.putExtra("templateNameString", dataBean.getTemplate_name());
        intent.putExtra("lid", dataBean.getTemplate_id());

        String width = dataBean.getWidth();
        if (TextUtils.isEmpty(width) || !isInteger(width)) {
            width = "0";
        }
        String height = dataBean.getHeight();
        if (TextUtils.isEmpty(height) || !isInteger(height)) {
            height = "0";
        }

        // Q1 and YY themes take width and height as floats and also get actionType 4; other themes
        // get them truncated to int, so "40.5" becomes 40.5f or 40.
        if (SharePreUtil.getTheme() == R.style.Q1Theme || SharePreUtil.getTheme() == R.style.YYTheme) {
            intent.putExtra("templateWidthInt", Float.valueOf(width));
            intent.putExtra("templateHeightInt", Float.valueOf(height));
            intent.putExtra("actionType", 4);
        } else {
            intent.putExtra("templateWidthInt", Float.valueOf(width).intValue());
            intent.putExtra("templateHeightInt", Float.valueOf(height).intValue());
        }

        String print_direction = dataBean.getPrint_direction();
        if (TextUtils.isEmpty(print_direction) || !isInteger(print_direction)) {
            print_direction = "0";
        }
        // Parsed as a double and truncated, so "1.0" gives 1.
        intent.putExtra("printDirectInt", Double.valueOf(print_direction).intValue());

        String paper_type = dataBean.getPaper_type();
        if (TextUtils.isEmpty(paper_type) || !isInteger(paper_type)) {
            paper_type = "0";
        }
        intent.putExtra("pageTypeInt", Double.valueOf(paper_type).intValue());

        String adaptationModel = dataBean.getAdaptationModel();
        if (TextUtils.isEmpty(adaptationModel) || !isInteger(adaptationModel)) {
            adaptationModel = "0";
        }

        // An item with no array model gets a one-element array from its adaptation model, for
        // example "3" gives {3}. This writes to the item itself, so the list entry keeps that
        // array afterwards.
        if (dataBean.getArrayModel() == null || dataBean.getArrayModel().length <= 0) {
            dataBean.setArrayModel(new int[]{Integer.valueOf(adaptationModel)});
        }
        intent.putExtra("arrayModel", dataBean.getArrayModel());
        intent.putExtra("series", dataBean.getSeries());

        intent.putExtra("isCableLabelInt", dataBean.getCableLabel());

        String tailDirection = dataBean.getTailDirection();
        if (TextUtils.isEmpty(tailDirection) || !isInteger(tailDirection)) {
            tailDirection = "0";
        }
        intent.putExtra("tailDirectionInt", Integer.valueOf(tailDirection));

        String tailLength = dataBean.getTailLength();
        if (TextUtils.isEmpty(tailLength) || !isInteger(tailLength)) {
            tailLength = "0";
        }
        // Kept as a double, so "2.5" stays 2.5.
        intent.putExtra("tailLengthDouble", Double.valueOf(tailLength));

        intent.putExtra("offsetX", dataBean.getOffset_x());
        intent.putExtra("offsetY", dataBean.getOffset_y());
        intent.putExtra("printDestiny", dataBean.getPrint_concentration());
        intent.putExtra("printSpeed", dataBean.getPrint_speed());
        intent.putExtra("tExcelState", dataBean.gettExcelState());
        intent.putExtra("tExcelName", dataBean.gettExcelName());
        intent.putExtra("mirrorLabelType", dataBean.getMirrorLabelType());
        intent.putExtra("isRFID", dataBean.getRfidMode());
        intent.putExtra("dataSource", dataBean.getRfidDataMode());
        intent.putExtra("rfidContent", dataBean.getRfidContent());
        intent.putExtra("diBian", dataBean.getRfidDataStep());

        intent.putExtra("alignment", dataBean.getAlignment());
        intent.putExtra("fixedLength", dataBean.getFixedLength());
        LogUtils.i("fl", "print& save fixedLength:" + dataBean.getFixedLength());
        intent.putExtra("blankArea", dataBean.getBlankArea());
        // Tells the editor whether to go straight to its print page.
        intent.putExtra("isShowPrintPage", isShowPrintPage);

        intent.putExtra("excelSourceColIndex", dataBean.getRfidDataSourceColIndex());
        intent.putExtra("templateVersion", dataBean.getTemplateVersion());
    }

    /*
     * 获取模板信息，并初始化标签参数
     */
    private void getIntentData(TemplateGet.DataBean dataBean, String width, String height) {
        // Builds a Label from the template's name, size, blank area, paper type, series and print
        // direction. paper_type and print_direction go through Integer.valueOf here, so they must
        // be plain integer text.
        Label p25label = new Label("", 100f, 100f);
        p25label.LabelName = dataBean.getTemplate_name();
        p25label.Height = Float.valueOf((!"0".equals(height)) ? "12.0" : height);
        p25label.Width = Float.valueOf((!"0".equals(width)) ? "70.0" : width);
        p25label.printInfo.blankArea = dataBean.getBlankArea();
        p25label.printInfo.PageType = Integer.valueOf(dataBean.getPaper_type());
        UtilYY.filterLable(p25label);
        // Writes shared state outside this fragment: the global create level becomes 2 and TTYBean
        // receives the label width after filterLable has run.
        StaticVariable.createLevel = 2;
        TTYBean.setTemplateWidth(p25label.Width);

        p25label.printInfo.series = dataBean.getSeries();
        p25label.printInfo.PrintDirect = Integer.valueOf(dataBean.getPrint_direction());

    }

    /**
     * 跳转模板详情界面
     */
    private void pushToTemplateDetailsActivity(TemplateGet.DataBean data) {
        // The whole template travels as a JSON string in a static field of the details screen,
        // with actionType 0 as the only extra.
        Intent intent = new Intent(getContext(), TemplateDetailsActivity.class);
        intent.putExtra("actionType", 0);
        TemplateDetailsActivity.templateData = JSON.toJSONString(data);
        startActivity(intent);
    }

    /**
     * Accepts an optional minus sign, digits and an optional fraction, so "12", "-3" and "12.5"
     * pass while "", ".5" and "1e3" fail.
     */
    boolean isInteger(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            return str.matches("-?[0-9]+(\\.[0-9]+)?");
        }
    }
    @Override
    protected void initData() {
        LogUtils.i("test", "PrintAndSaveFragment");
        //是否登录，显示不同的数据，为登录显示本地的模板列表
        srlRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                srlRefreshLayout.setRefreshing(true);
                getTemplateData(page_no);
            }
        });
    }

    /**
     * 编辑列表
     */
    public boolean editList() {
        // Toggles selection mode and returns the new state to the caller. The adapter's isDelete
        // flag follows it and the list is redrawn; the selection itself is left as is.
        isAdministration = !isAdministration;

        if (isAdministration) {
            if (rlEditList != null) {
                rlEditList.setVisibility(View.VISIBLE);
            }
            printAndSaveAdater.isDelete = true;
        } else {
            if (rlEditList != null) {
                rlEditList.setVisibility(View.GONE);
            }
            printAndSaveAdater.isDelete = false;

        }
        printAndSaveAdater.notifyDataSetChanged();
        return isAdministration;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage event) {
        // A personal-list change only sets the flag for onResume; login changes and finished local
        // uploads reload at once; the clear message empties the selection without reloading.
        if (event.type == "REFRESH_PERSONAL_TEMPLATE_LIST") {
            isRefreshList = true;
        } else if (event.type == "REFRESH_LOGIN_STATUS") {
            refreshData();
        } else if (event.type == "UPLOAD_LOCAL_TEMPLATE_SUCCEEDED") {
            refreshData();
        } else if (event.type == "CLEAR_CHECK_STATE_ACTION") {
            cbCheckBox.setChecked(false);
            cbCheckBox.setText(R.string.select_all);
            printAndSaveAdater.hashSet.clear();
            printAndSaveAdater.notifyDataSetChanged();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRefreshList) {
            refreshData();
            isRefreshList = false;
        }
    }

    /**
     * Reloads from page 1 with the spinner showing; the rows are cleared first so page 1 is not
     * appended to the old ones.
     */
    private void refreshData() {
        page_no = 1;
        printAndSaveAdater.getData().clear();
        printAndSaveAdater.notifyDataSetChanged();
        srlRefreshLayout.setRefreshing(true);
        getTemplateData(page_no);
    }

    /**
     * On page 1, first rebuilds the cached templates as list items; then, if a user is logged in,
     * requests the server page and appends it. Without a user id or session, only cached items are
     * shown and paging ends at once.
     */
    private void getTemplateData(int page_no) {
        if (page_no == 1) {
            List<String> templateDataList = TemplateCache.getTemplateDataList();
            LabelTemplateModel labelTemplateModel;
            // A null cache list only skips local items; the server page still loads.
            if (templateDataList != null) {
                List<TemplateGet.DataBean> dataBeans = new ArrayList<>();
                for (int i = 0; i < templateDataList.size(); i++) {
                    TubeTemplateInfoBean dataBean = new TubeTemplateInfoBean();
                    // The wire-mark theme parses each entry as TubeLabelTemplateModel and copies
                    // its tube fields; other themes parse a plain LabelTemplateModel. Both then
                    // share the common copying below.
                    if (SharePreUtil.getTheme() == R.style.WireMarkMachineTheme) {
                        TubeLabelTemplateModel tubeLabelTemplateModel = JSON.parseObject(templateDataList.get(i), TubeLabelTemplateModel.class);
                        labelTemplateModel = tubeLabelTemplateModel;
                        dataBean.setConsumablesTypeId(tubeLabelTemplateModel.getConsumablesTypeId());
                        dataBean.setConsumablesSpecId(Integer.parseInt(tubeLabelTemplateModel.getConsumablesSpecId()));
                        dataBean.setConsumablesSpec(tubeLabelTemplateModel.getConsumablesSpec());
                        dataBean.setFullParagraphLength(tubeLabelTemplateModel.getFullParagraphLength());
                        dataBean.setFullParagraphBlankArea(tubeLabelTemplateModel.getFullParagraphBlankArea());
                        dataBean.setEffictivePrintHeight(tubeLabelTemplateModel.getEffictivePrintHeight());
                        dataBean.setFontSize(tubeLabelTemplateModel.getFontSize());
                        dataBean.setInstruct(tubeLabelTemplateModel.getInstruct());

                        dataBean.setBlankAreaMin(tubeLabelTemplateModel.getBlankAreaMin());
                        dataBean.setBlankAreaMax(tubeLabelTemplateModel.getBlankAreaMax());
                        dataBean.setParagraphLengthDefault(tubeLabelTemplateModel.getParagraphLengthDefault());
                        dataBean.setParagraphLengthMin(tubeLabelTemplateModel.getParagraphLengthMin());
                        dataBean.setParagraphLengthMax(tubeLabelTemplateModel.getParagraphLengthMax());
                        dataBean.setUpLowBlankArea(tubeLabelTemplateModel.getUpLowBlankArea());
                        dataBean.setMaxConcentration(tubeLabelTemplateModel.getMaxConcentration());
                        dataBean.setMinConcentration(tubeLabelTemplateModel.getMinConcentration());
                        dataBean.setTemplateTubeParagraph(tubeLabelTemplateModel.getTemplateTubeParagraph());
                    } else {
                        labelTemplateModel = JSON.parseObject(templateDataList.get(i), LabelTemplateModel.class);
                    }
                    dataBean.setTemplate_id(labelTemplateModel.getLid());
                    dataBean.setTemplateVersion(labelTemplateModel.getTemplateVersion());
                    dataBean.setContent(labelTemplateModel.getContent());
                    dataBean.setTemplate_name(labelTemplateModel.getTemplate_name());
                    dataBean.setBackground_image(labelTemplateModel.getBackground_image());
                    dataBean.setWidth(String.valueOf(labelTemplateModel.getWidth()));
                    dataBean.setHeight(String.valueOf(labelTemplateModel.getHeight()));
                    dataBean.setOffset_x(labelTemplateModel.offsetX);
                    dataBean.setOffset_y(labelTemplateModel.offsetY);
                    dataBean.setPreview_image(labelTemplateModel.getPreview_image());
                    dataBean.setPrint_direction(labelTemplateModel.getPrint_direction());
                    dataBean.setPrint_speed(String.valueOf(labelTemplateModel.getPrintSpeed()));
                    dataBean.setPrint_concentration(String.valueOf(labelTemplateModel.getPrintDestiny()));
                    dataBean.setPaper_type(String.valueOf(labelTemplateModel.getPaper_type()));
                    dataBean.setTailDirection(String.valueOf(labelTemplateModel.getTailDirection()));
                    dataBean.setTailLength(String.valueOf(labelTemplateModel.getTailLength()));
                    dataBean.setCableLabel(labelTemplateModel.getCableLabel());
                    dataBean.setAdaptationModel(String.valueOf(labelTemplateModel.getAdaptation_model()));
                    // Marks the item as local, which makes deletion remove it from the cache
                    // instead of calling the server.
                    dataBean.setLocal(true);

                    dataBean.setBase64(labelTemplateModel.getBase64());
                    dataBean.setArrayModel(labelTemplateModel.getArrayModel());
                    dataBean.setSeries(labelTemplateModel.series);

                    //添加镜像及RFID相关字段
                    dataBean.setMirrorLabelType(labelTemplateModel.getMirrorLabelType());
                    dataBean.setRfidMode(labelTemplateModel.getRfidMode());
                    dataBean.setRfidDataMode(labelTemplateModel.getRfidDataMode());
                    dataBean.setRfidContent(labelTemplateModel.getRfidContent());
                    dataBean.setRfidDataStep(labelTemplateModel.getRfidDataStep());
                    dataBean.setRfidDataSourceColName(labelTemplateModel.getRfidDataSourceColName());
                    dataBean.settExcelState(labelTemplateModel.gettExcelState());
                    dataBean.settExcelName(labelTemplateModel.gettExcelName());
                    //添加电子表格内容
                    dataBean.settExcelContent(labelTemplateModel.gettExcelContent());
                    dataBean.setRfidDataSourceColIndex(labelTemplateModel.getRfidDataSourceColIndex());
                    dataBean.setUpdateTime(labelTemplateModel.updateTime);
                    dataBean.setFixedLength(labelTemplateModel.fixedLength);

                    dataBean.setAlignment(labelTemplateModel.alignment);
                    dataBean.setBlankArea(labelTemplateModel.blankArea);

                    // Keep templates without a series or matching the current series
                    if (TextUtils.isEmpty(dataBean.getSeries())) {
                        dataBeans.add(dataBean);
                    } else if (ArrayUtls.containsValue(dataBean.getSeries().split(","), SharePreUtil.getSeriesId())) {
                        dataBeans.add(dataBean);
                    }
                }
                // Newest updateTime first; compareTo is called on each item's updateTime, so every
                // cached entry needs one.
                Collections.sort(dataBeans, new Comparator<TemplateGet.DataBean>() {
                    @Override
                    public int compare(TemplateGet.DataBean o1, TemplateGet.DataBean o2) {
                        return o2.getUpdateTime().compareTo(o1.getUpdateTime());
                    }
                });
                // Cached items are added before the server page, so on page 1 they sit above the
                // server items.
                printAndSaveAdater.addData(dataBeans);
            }
            printAndSaveAdater.notifyDataSetChanged();
        }

        if (TextUtils.isEmpty(SharePreUtil.getUserId()) || TextUtils.isEmpty(SharePreUtil.getSessionId())) {
            srlRefreshLayout.setRefreshing(false);
            printAndSaveAdater.loadMoreEnd();
            if (printAndSaveAdater.getData().size() <= 0) {
                printAndSaveAdater.setEmptyView(emptyView);
            }
            return;
        }

        // Asks for private templates of the current series, page and page size; both cache keys
        // include the page and the series, so cached responses stay separate per page and series.
        int currentSeriesId = SharePreUtil.getSeriesId();
        HashMap<String, String> parMap = new HashMap<>();
        parMap.put("method", "templateTube.get");
        parMap.put("distinguish", "1");
        parMap.put("series", currentSeriesId + "");
        parMap.put("page_no", page_no + "");
        parMap.put("page_size", pageSize + "");
        parMap.put("is_public", "0");

        String cacheKey = CacheKey.TEMPLATE_GET_PRIVATE_LIST + page_no + "series" + currentSeriesId;

        HttpUtil.post(getActivity(), cacheKey, true, true, CacheKey.TEMPLATE_GET_PRIVATE_LIST + currentSeriesId + "_" + page_no, parMap, "", new HttpCallBack<List<TubeTemplateInfoBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<TubeTemplateInfoBean>> res) {
                // The layout is null-checked because the response arrives asynchronously, after
                // the request call has returned.
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.setRefreshing(false);
                }
                if (res.isSuccess()) {
                    if (res.getData() != null) {
                        List<TubeTemplateInfoBean> dataBeans = res.getData();

                        printAndSaveAdater.addData(dataBeans);
                        // Only the newly added range is redrawn: with 12 rows before and 10 added,
                        // it starts at position 12.
                        printAndSaveAdater.notifyItemRangeChanged(printAndSaveAdater.getData().size() - dataBeans.size(), printAndSaveAdater.getData().size());

                        // Paging stops when a page comes back empty or the server pages fetched so
                        // far cover at least res.getTotal() items. For example, with total 23 and
                        // page size 10, the third page brings the count to 23 and ends loading.
                        // Local templates are not counted.
                        if (dataBeans.size() == 0 || (page_no - 1) * pageSize + dataBeans.size() >= res.getTotal()) {
                            printAndSaveAdater.loadMoreEnd();
                            // The select-all box is unchecked because the newly added rows are not
                            // selected.
                            cbCheckBox.setChecked(false);
                        } else {
                            printAndSaveAdater.loadMoreComplete();
                            cbCheckBox.setChecked(false);
                        }
                    } else {
                        printAndSaveAdater.loadMoreEnd();
                    }

                    if (printAndSaveAdater.getData().size() <= 0) {
                        printAndSaveAdater.setEmptyView(emptyView);
                    }
                } else {
                    ReturnCodeUtils.show(getActivity(), res.getCode(), res.getDesc());
                    // A failed load-more rolls page_no back so the next request retries the same
                    // page; for example, a failed page 3 leaves page_no at 2. This happens only if
                    // no newer request has moved page_no, and page 1 is never rolled back.
                    if (page_no > 1 && PrintAndSaveFragment.this.page_no == page_no) {
                        PrintAndSaveFragment.this.page_no = page_no - 1;
                    }
                    printAndSaveAdater.loadMoreFail();
                }
            }

            @Override
            public void callBackWhenFail(String code) {
                TubeToast.show(code);
                if (srlRefreshLayout != null) {
                    srlRefreshLayout.setRefreshing(false);
                }

                // Same rollback rule as for an unsuccessful response above.
                if (page_no > 1 && PrintAndSaveFragment.this.page_no == page_no) {
                    PrintAndSaveFragment.this.page_no = page_no - 1;
                }
                if (printAndSaveAdater != null) {
                    printAndSaveAdater.loadMoreComplete();
                    printAndSaveAdater.loadMoreFail();
                }
            }
        });
    }

    /**
     * Asks for confirmation first. On confirm, deleteTemplate runs before hashSet is cleared,
     * because it iterates that set; then the select-all box and delete button are reset.
     */
    @OnClick(R.id.btn_delete)
    public void onViewClicked(View view) {
        final int id = view.getId();
        if (id == R.id.btn_delete) {
            if (printAndSaveAdater.hashSet.isEmpty()) return;

            new ShowTipDialog(getActivity(), "", "", getString(R.string.do_you_want_to_delete), new ShowTipDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    deleteTemplate();
                    cbCheckBox.setChecked(false);
                    cbCheckBox.setText(R.string.select_all);
                    btnDelete.setEnabled(false);
                    printAndSaveAdater.hashSet.clear();
                }
            });
        }
    }

    /**
     * Deletes every selected template. Local items are removed from TemplateCache and dropped from
     * the list only when that removal reports success. Server items get one delete request per id
     * and leave the list when the response code is "0". Server removals finish after the selection
     * is already cleared, so each callback holds its own item.
     */
    private void deleteTemplate() {
        for (String templateId : printAndSaveAdater.hashSet) {
            // Ids that match no loaded item are skipped.
            final TemplateGet.DataBean item = printAndSaveAdater.getItem(templateId);
            if (item == null) continue;

            if (item.isLocal()) {
                if (TemplateCache.deleteTemplateData(item.getTemplate_id())) {
                    printAndSaveAdater.getData().remove(item);
                    printAndSaveAdater.notifyDataSetChanged();
                    if (printAndSaveAdater.getData().size() <= 0) {
                        printAndSaveAdater.setEmptyView(emptyView);
                    }
                }
                continue;
            }

            final HashMap<String, String> params = new HashMap<>();
            params.put("method", "template.delete");
            params.put("template_id", item == null ? "" : item.getTemplate_id());

            HttpUtil.post(getActivity(), params, "", new HttpCallBack<Object>() {
                @Override
                public void callBackWhenSuccess(SimpleResponse<Object> res) {
                    if (res != null) {
                        if ("0".equals(res.getCode())) {
                            printAndSaveAdater.getData().remove(item);
                            printAndSaveAdater.notifyDataSetChanged();
                            if (printAndSaveAdater.getData().size() <= 0) {
                                printAndSaveAdater.setEmptyView(emptyView);
                            }
                        } else {
                            ReturnCodeUtils.show(getActivity(), res.getCode(), res.getDesc());
                        }
                    } else {
                        ReturnCodeUtils.show(getActivity());
                    }
                }

                @Override
                public void callBackWhenFail(String code) {
                    TubeToast.show(code);
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initViews, so no messages arrive after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.fragment_print_and_save;
    }
}
