/*
 * Collects the settings of a tube-label template (machine model, consumable type and spec, name,
 * paragraph length mode, blank area), either for a new template or for one handed in through the
 * static setter. initData picks a machine, and updateSelectedMachine stores it and requests that
 * machine's consumable types. The success callback fills the type and spec views, and may switch
 * to the spec read from a connected printer. The plus, minus and typed-in inputs all go through
 * changeParagraph and changeBlank, which keep the paragraph length above twice the blank. On
 * confirm, createOrUpdateLabelTemplate validates everything, may stop on a dialog that calls it
 * again with one check turned off, then fills the shared bean and either opens the label editor or
 * returns RESULT_OK.
 */
package com.telrovex.app.module.tubeprinter.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.ConsumableTypeBean;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.module.tubeprinter.dialog.ChooseConsumablesSpecPopup;
import com.telrovex.app.module.tubeprinter.dialog.ConsumablesSpecPopup;
import com.telrovex.app.module.tubeprinter.dialog.InputConfirmDialog;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.DialogUtils;
import com.telrovex.app.module.tubeprinter.view.LoadingDialog;
import com.telrovex.app.printer.TubeBasePrinterImpl;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.ClickUtils;
import com.telrovex.app.uitls.EventMessage;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.ReturnCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.jessyan.autosize.internal.CancelAdapt;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 描述：试管模板属性，基本功能 选择模板类型 填写模板名称，段长比例，空白比例
 */
public class TubePrinterTemplateAttributeActivity extends BKBaseActivity implements CancelAdapt {
    private static final String TAG = "MAX";

    /**
     * Static, so it is shared by every instance of this activity: non-null at start means edit
     * mode. finish() clears it, and createOrUpdateLabelTemplate replaces it with a fresh bean in
     * new mode.
     */
    private static LabelTemplateInfoBean labelTemplateInfoBean;
    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;

    @BindView(R.id.layoutRoot)
    LinearLayout layoutRoot;

    @BindView(R.id.et_template_name)
    EditText etTemplateName;
    @BindView(R.id.rgParagraph)
    RadioGroup rgParagraph;
    @BindView(R.id.layoutParagraphLength)
    LinearLayout layoutParagraphLength;
    @BindView(R.id.tvParagraphLength)
    TextView tvParagraphLength;
    @BindView(R.id.rdb_fixed)
    RadioButton rdbFixed;
    @BindView(R.id.imgParagraphLengthSub)
    ImageView imgParagraphLengthSub;
    @BindView(R.id.imgParagraphLengthAdd)
    ImageView imgParagraphLengthAdd;
    @BindView(R.id.rdb_auto)
    RadioButton rdbAuto;
    @BindView(R.id.tvBlank)
    TextView tvBlank;
    @BindView(R.id.imgBlankSub)
    ImageView imgBlankSub;
    @BindView(R.id.imgBlankAdd)
    ImageView imgBlankAdd;
    @BindView(R.id.btnNewBuilt)
    Button btnNewBuilt;

    @BindView(R.id.tvConsumableType)
    TextView tvConsumableType;

    @BindView(R.id.tvChooseConsumablesSpec)
    TextView tvChooseConsumablesSpec;


    /**
     * Replaced by the server list in the fetch callback, or by an empty list if the response has
     * no data; never null after that.
     */
    List<ConsumableTypeBean> consumableTypeBeans = new ArrayList<>();
    /**
     * Set inside chooseConsumableType's loop and by the type popup. The range checks in
     * changeParagraph, changeBlank and createOrUpdateLabelTemplate all read their min and max from
     * it.
     */
    private ConsumableTypeBean consumableTypeBean;
    private ConsumablesSpecPopup consumablesSpecPop;

    /**
     * 跟据返回的耗材规格列表，动态加载
     */
    private List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> consumablesSpecLabelList = new ArrayList<>();
    /**
     * The spec whose instruct, default paragraph length, heights and font size are written into
     * the template. Null when the chosen type has no specs.
     */
    private ConsumableTypeBean.PutyTubeConsumablesSpecListDTO selectedConsumablesSpecLabe;
    private boolean SpecTypeChanged = false;
    private ChooseConsumablesSpecPopup chooseConsumablesSpecPopup;

    private RadioUtilDialog machineModelChooseDialog;
    /**
     * Machine names in the same order as the loaded models, so the dialog's index is mapped back
     * to a model by name through StaticVariable.getModelBase.
     */
    final ArrayList<String> maxMachineModes = new ArrayList<String>();
    private ModelBase selectedMachineModel;
    /**
     * Stays -1 until updateSelectedMachine gets a non-null model. It is sent as the machineId of
     * the consumable request and stored in preferences.
     */
    private int selectedMachineId = -1;

    private int labelTemplateStatus = 0;// 0为新建，1为修改
    /**
     * True only in edit mode, and cleared after the user picks a type in the type popup, so later
     * picks apply the type's defaults.
     */
    private boolean echoTemplateData = false;//是否进行回显模板数据
    private LoadingDialog loadingDialog;

    /**
     * After readDeviceConsumable this holds -1, 1, 2, 3, 4 or 255. It is -1 exactly when the spec
     * field below is -1.
     */
    private int currentDeviceConsumableType = -1;// 保存当前设备的试管类型
    /**
     * Holds -1 or the unsigned byte 0..255 reported by the printer; -1 makes
     * checkSelectConsumables skip its comparison.
     */
    private int currentDeviceConsumableSpecType = -1; // 当前设备的当前耗材的类型

    /**
     * Used for two things: initData shows at least this value as the paragraph length, and
     * createOrUpdateLabelTemplate warns when a fixed length below it is chosen.
     */
    private int userTemplateParagraphMax = 0;//当前模板各试管的段长最大值

    /**
     * Must be called before the activity starts in order to open it in edit mode; passing null, or
     * not calling it, opens it for a new template.
     */
    public static void setLableTempalteBean(LabelTemplateInfoBean labelTemB) {
        labelTemplateInfoBean = labelTemB;
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        loadingDialog = new LoadingDialog(this);
        // The loading dialog shown here is dismissed either by updateSelectedMachine when it has
        // no model, or by one of the two network callbacks.
        loadingDialog.show();

        // The auto radio button is assumed checked at start, so the length row starts hidden. In
        // edit mode, initData may check the fixed button, which fires the listener below and shows
        // the row.
        layoutParagraphLength.setVisibility(View.GONE);
        rgParagraph.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rdb_auto:
                        layoutParagraphLength.setVisibility(View.GONE);
                        break;
                    case R.id.rdb_fixed:
                        // Choosing fixed also shows the no_divider view. Choosing auto hides only
                        // the length row.
                        findViewById(R.id.no_divider).setVisibility(View.VISIBLE);
                        layoutParagraphLength.setVisibility(View.VISIBLE);
                        break;
                }
            }
        });
    }

    /**
     * 读取设备当前的实际耗材，记录试管类型和试管规格值
     * 如果读不到数据，则不阻碍用户选择试管类型
     *
     * @return 返回当前实际耗材类型值，用于默认选择该试管类型
     */
    private int readDeviceConsumable() {
        // Needs the current printer to be a TubeBasePrinterImpl, or the cast throws. If the query
        // returns null or anything other than two bytes, both device fields keep their previous
        // values.
        byte[] bytes = ((TubeBasePrinterImpl)BasePrinter.getCurrentPrinter()).queryConsumablesTypeSpec();
        if (bytes != null && bytes.length == 2) {
            // 第二个为规格值，用于与用户选择值进行对比
            currentDeviceConsumableSpecType = bytes[1] & 0xFF;
            LogUtils.i("耗材类型:" + currentDeviceConsumableSpecType);
            switch (currentDeviceConsumableSpecType) {
                case 0:
                case 1:
                case 2:
                    currentDeviceConsumableType = 2;
                    break;
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                    currentDeviceConsumableType = 1;
                    break;
                case 8:
                case 9:
                case 10:
                case 11:
                    currentDeviceConsumableType = 3;
                    break;
                case 12:
                    currentDeviceConsumableType = 4;
                    break;
                case 0xFF:
                    //无耗材
                    currentDeviceConsumableType = 255;
                    break;
                default:
                    //未匹配到耗材的类型
                    LogUtils.i("未匹配的耗材类型");
                    currentDeviceConsumableSpecType = -1;
                    currentDeviceConsumableType = -1;
                    break;
            }
        }
        // Both 255 and -1 are turned into 0, so only 1 to 4 come back as real type ids. For
        // example, spec byte 5 gives type 1 and returns 1, while byte 0xFF returns 0.
        return Math.max(currentDeviceConsumableType == 255 ? 0 : currentDeviceConsumableType, 0);
    }

    @Override
    protected void initData() {
        maxMachineModes.clear();
        // Loads the machine types of the series saved in preferences. If the list is null or
        // empty, no selection dialog is built.
        ArrayList<ModelBase> modelBases = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());
        int index = 0;
        ModelBase selectModel = null;
        // A null or empty list leaves selectModel null.
        if (modelBases != null && modelBases.size() > 0) {
            String bluetoothName = SharePreUtil.getBluetoothName();
            boolean bluetoothConnected = AppUtil.isBluetoothConnected();
            // The loop has no break, so when several models' Bluetooth names occur in the
            // connected name, the last one wins. With no match, or no connection, index stays 0.
            for (int pSize = 0; pSize < modelBases.size(); pSize++) {
                ModelBase modelBase = modelBases.get(pSize);
                //获取默认选择的项，连接上蓝牙就选择当前连接的机型
                if (bluetoothConnected) {
                    if (!TextUtils.isEmpty(bluetoothName) && bluetoothName.contains(modelBase.getBluetoothName())) {
                        index = pSize;
                    }
                }
                maxMachineModes.add(modelBase.getName());
            }
            selectModel = modelBases.get(index);
            machineModelChooseDialog = new RadioUtilDialog(this, getString(R.string.applicable_model), index, maxMachineModes, new RadioUtilDialog.OnOptionsSelect() {
                @Override
                public void onOptionsSelect(int selectIndex) {
                    ModelBase modelBase = StaticVariable.getModelBase(maxMachineModes.get(selectIndex));
                    // Passing 0 as the default type means the callback uses the first returned
                    // type id, unless 0 itself is one of the ids.
                    updateSelectedMachine(modelBase, 0);
                }
            });
        }
        if (labelTemplateInfoBean == null) {
            labelTemplateStatus = 0;
            echoTemplateData = false;
            tvBreakTitle.setText(getString(R.string.new_file));
            btnNewBuilt.setText(getString(R.string.new_built));

            //蓝牙已经连接，读取当前设备的耗材，更新试管类型
            if (AppUtil.isBluetoothConnected()) {
                // A printer with no consumable or an unknown one yields 0 here, which leads to the
                // same first-type fallback in the callback.
                int deviceConsumableType = readDeviceConsumable();
                updateSelectedMachine(selectModel, deviceConsumableType);
            } else {
                updateSelectedMachine(selectModel, 0);
            }
        } else {
            //回显模板信息
            labelTemplateStatus = 1;
            echoTemplateData = true;
            tvBreakTitle.setText(getString(R.string.template_attribute));
            btnNewBuilt.setText(getString(R.string.sure));

            tvMachineType.setText(labelTemplateInfoBean.getMachineName());
            etTemplateName.setText(labelTemplateInfoBean.getTemplateName());//回显模板名称

            // Must run before the paragraph text is set below, which uses the result.
            userTemplateParagraphMax = queryUserTemplateParagraphMax();

            //段长方式，0为自动段长，其余为固定段长
            if (labelTemplateInfoBean.getParagraphWay() == 0) {
                rdbAuto.setChecked(true);
            } else {
                rdbFixed.setChecked(true);
            }
            // The shown length is raised to the widest existing label. For example, a stored width
            // of 40 with a widest label of 45 shows 45.
            tvParagraphLength.setText(String.valueOf(Math.max(labelTemplateInfoBean.getTemplateWidth(), userTemplateParagraphMax)));
            tvBlank.setText(labelTemplateInfoBean.getBlankArea() + "");

            // The stored type id is requested as the default. chooseConsumableType then looks up
            // the stored spec id because echoTemplateData is true.
            updateSelectedMachine(selectModel, labelTemplateInfoBean.getConsumableTypeId());
        }
    }

    /**
     * 查询模板中试管的行宽最大值（段长）
     *
     * @return 含有元素的试管中最大的段长，没有则为0
     */
    private int queryUserTemplateParagraphMax() {
        //获取当前用户模板中的各试管的段长，判断用户模板中试管的最大段长
        List<TubeLabel> tubeLabels = LabelDbManager.queryAllLabels();
        // A null or empty result gives 0, which never triggers the shorter-than-labels warning.
        if (tubeLabels != null && tubeLabels.size() > 0) {
            int paragraphMax = 0;
            for (int index = 0; index < tubeLabels.size(); index++) {
                TubeLabel labelIndex = tubeLabels.get(index);
                // Only labels with at least one element count, and widths are rounded up. For
                // example, widths 30.2 and 28 (both non-empty) give 31.
                if (labelIndex.elements.size() > 0) {
                    paragraphMax = Math.max(paragraphMax, (int) Math.ceil(labelIndex.Width));
                }
            }
            return paragraphMax;
        }
        return 0;
    }

    /**
     * Saves the model's index and name to preferences and shows its name, then refetches the
     * consumable types for that machine. The refetch replaces the type list and resets the spec
     * selection.
     */
    private void updateSelectedMachine(ModelBase selectedModel, int defaultConsumableTypeId) {
        // A null model, as when no machine types were loaded, leaves the current selection.
        if (selectedModel == null) {
            // Without a model no request is sent, so the loading dialog shown in initView must be
            // closed here.
            loadingDialog.dismiss();
            return;
        }
        selectedMachineModel = selectedModel;
        selectedMachineId = selectedMachineModel.getIndex();
        SharePreUtil.setMachineId(selectedMachineId + "");
        SharePreUtil.setMachineName(selectedMachineModel.getName());
        tvMachineType.setText(selectedMachineModel.getName());
        getConsumableTypeByType(defaultConsumableTypeId);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 选择耗材类型，更新对应的耗材规格列表及默认选中的规格
     *
     * @param positionOrTab 耗材类型ID
     */
    private void chooseConsumableType(int positionOrTab) {
        // The list is cleared and refilled in place rather than replaced, so the field always
        // refers to the same list object.
        consumablesSpecLabelList.clear();

        for (int i = 0; i < consumableTypeBeans.size(); i++) {
            // The field is assigned on every pass. If no id matches, it ends as the last type, the
            // spec list stays empty and none of the views change.
            consumableTypeBean = consumableTypeBeans.get(i);
            if (positionOrTab != consumableTypeBean.getId()) {
                continue;
            }
            //找到当前类型的规格
            if (!echoTemplateData) {
                // 不回显数据则使用默认空白区
                tvBlank.setText(String.valueOf(consumableTypeBean.getBlankAreaDefault()));
            }
            List<ConsumableTypeBean.PutyTubeConsumablesSpecListDTO> putyTubeConsumablesSpecList = consumableTypeBean.getPutyTubeConsumablesSpecList();
            consumablesSpecLabelList.addAll(putyTubeConsumablesSpecList);

            // Set here but not read anywhere in this class.
            SpecTypeChanged = true;

            // An empty spec list clears the selection and shows 0 as the length.
            // createOrUpdateLabelTemplate then stops with the choose-spec tip.
            if (consumablesSpecLabelList == null || consumablesSpecLabelList.size() <= 0) {
                TubeToast.show(R.string.consumables_spec_empty_data_tip);
                tvParagraphLength.setText(String.valueOf(0));
                tvChooseConsumablesSpec.setText("");
                selectedConsumablesSpecLabe = null;
                return;
            }

            //取到需要默认选中的耗材规格
            int defaultParagraphIndex = 0;
            // The first spec with isDefault 1 wins; if none has it, index 0 is used.
            for (int index = 0; index < consumablesSpecLabelList.size(); index++) {
                if (consumablesSpecLabelList.get(index).getIsDefault() == 1) {
                    defaultParagraphIndex = index;
                    break;
                }
            }
            //需要回显
            if (echoTemplateData) {
                // If no spec id matches the stored one, the check on the last index falls back to
                // the default. For example, with three specs and no match, index 2 picks
                // defaultParagraphIndex. A match on the last index breaks before that check runs.
                for (int index = 0; index < consumablesSpecLabelList.size(); index++) {
                    if (consumablesSpecLabelList.get(index).getId().equals(labelTemplateInfoBean.getConsumablesSpecId())) {
                        selectedConsumablesSpecLabe = consumablesSpecLabelList.get(index);
                        break;
                    }
                    if (index == consumablesSpecLabelList.size() - 1) {
                        selectedConsumablesSpecLabe = consumablesSpecLabelList.get(defaultParagraphIndex);
                    }
                }
            } else {
                //默认获取对应类型选择的耗材规格
                selectedConsumablesSpecLabe = consumablesSpecLabelList.get(defaultParagraphIndex);
            }

            //段长等于通道宽
            if (!echoTemplateData) {
                // In edit mode the length set by initData is kept rather than reset to the spec's
                // default.
                tvParagraphLength.setText(String.valueOf(selectedConsumablesSpecLabe.getParagraphLengthDefault()));
            }
            tvChooseConsumablesSpec.setText(selectedConsumablesSpecLabe.getConsumablesSpec());
            return;
        }
    }

    // 根据当前设备的实际耗材，更新新建模板界面试管规格选择
    private void chooseDeviceConsumablesSpec() {
        // This runs after chooseConsumableType in the success callback, which clears and refills
        // the spec list and picks its default spec. A matching device spec replaces that default.
        if (currentDeviceConsumableSpecType != -1 && consumablesSpecLabelList != null) {
            // The first spec whose instruct equals the device's spec byte is chosen, and the shown
            // length is reset to that spec's default.
            for (ConsumableTypeBean.PutyTubeConsumablesSpecListDTO consumablesSpecListDTO : consumablesSpecLabelList) {
                if (consumablesSpecListDTO.getInstruct() == currentDeviceConsumableSpecType) {
                    selectedConsumablesSpecLabe = consumablesSpecListDTO;
                    tvParagraphLength.setText(String.valueOf(consumablesSpecListDTO.getParagraphLengthDefault()));
                    tvChooseConsumablesSpec.setText(selectedConsumablesSpecLabe.getConsumablesSpec());
                    return;
                }
            }
        }
    }

    /**
     * 获取耗材类型
     *
     * @param consumablesTypeId 回显Id
     */
    private void getConsumableTypeByType(int consumablesTypeId) {
        LogUtils.i("getConsumableTypeByType:" + consumablesTypeId);
        HashMap<String, String> params = new HashMap<>();
        // The request asks for the tube consumable specs of the selected machine, using the id
        // stored by updateSelectedMachine.
        params.put("method","tubeTemplate.TubeConsumablesSpec.get");
        params.put("machineId", selectedMachineId + "");

        HttpUtil.post(TubePrinterTemplateAttributeActivity.this, true, false, "GetTubeConsumablesSpecBy" + selectedMachineId, params, "", new HttpCallBack<List<ConsumableTypeBean>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<ConsumableTypeBean>> response) {
                // Dismissed before parsing, so the dialog closes even when the body below throws.
                loadingDialog.dismiss();
                // Any exception here is only logged, leaving the views as they were. For example,
                // an empty type list makes get(0) below throw.
                try {
                    if (response.isSuccess()) {
                        consumableTypeBeans = response.getData();
                        if (consumableTypeBeans == null) {
                            consumableTypeBeans = new ArrayList<>();
                        }
                        // Distinct ids in first-seen order, used to check whether the requested
                        // default exists.
                        List<Integer> consumalbeLables = getConsumableTypeIds(consumableTypeBeans);
                        int consumableLableId = consumablesTypeId;
                        // An unknown default falls back to the first type. For example, requested
                        // id 0 with ids [1, 2, 3] selects 1.
                        if (!consumalbeLables.contains(consumablesTypeId)) {
                            consumableLableId = consumalbeLables.get(0);
                        }
                        // In new mode the type label is found by matching id, and is left
                        // unchanged if no type matches.
                        if (labelTemplateInfoBean == null) {
                            for (ConsumableTypeBean typeBean : consumableTypeBeans) {
                                if (typeBean.getId() == consumableLableId) {
                                    tvConsumableType.setText(typeBean.getConsumablesType());
                                    break;
                                }
                            }
                        } else {
                            // In edit mode the list is indexed by id minus one, so type id N must
                            // sit at position N-1, or a different type name is shown or the index
                            // throws.
                            tvConsumableType.setText(consumableTypeBeans.get(consumableLableId - 1).getConsumablesType());
                        }

                        // This must run before chooseDeviceConsumablesSpec, which searches the
                        // spec list this call rebuilds.
                        chooseConsumableType(consumableLableId);
                        //如果读到了当前设备实际使用的耗材规格，则自动选择该规格
                        chooseDeviceConsumablesSpec();
                    } else {
                        ReturnCodeUtils.show(TubePrinterTemplateAttributeActivity.this, response.getCode(), response.getDesc());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Logger.e(e.getMessage());
                }
            }

            @Override
            public void callBackWhenFail(String error) {
                TubeToast.show(error);
                loadingDialog.dismiss();
            }
        });
    }

    /**
     * Returns each distinct type id once, in first-seen order; an empty input gives an empty list.
     */
    private List<Integer> getConsumableTypeIds(List<ConsumableTypeBean> lables) {
        List<Integer> consumableTypeIds = new ArrayList<>();
        for (ConsumableTypeBean lableIndex : lables) {
            int typeId = lableIndex.getId();
            if (!consumableTypeIds.contains(typeId)) {
                consumableTypeIds.add(typeId);
            }
        }
        return consumableTypeIds;
    }

    /**
     * One handler for every clickable view, dispatched on the view id.
     */
    @OnClick({R.id.iv_back,
            R.id.btnNewBuilt, R.id.tv_machine_type,
            R.id.tvConsumableType, R.id.tvChooseConsumablesSpec,
            R.id.imgParagraphLengthSub, R.id.imgParagraphLengthAdd, R.id.layoutParagraphLength,
            R.id.imgBlankSub, R.id.imgBlankAdd, R.id.layoutBlank})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btnNewBuilt:
                // Repeated fast taps are dropped so the editor is not opened twice.
                if (ClickUtils.isFastClick(view)) return;
                //进行试管尺寸合法性判断，再跳转至具体编辑界面
                createOrUpdateLabelTemplate(true, true);
                break;
            case R.id.tv_machine_type:
                InputUtil.hideKeyboard(view);
                //选择适用机型
                if (machineModelChooseDialog != null) {
                    machineModelChooseDialog.show();
                }
                break;
            case R.id.tvConsumableType:
                if (consumableTypeBeans != null && consumableTypeBeans.size() > 0) {
                    // The preselected entry is the type last set by chooseConsumableType or by an
                    // earlier pick.
                    int currentType = consumableTypeBean.getId();
                    //选择试管类型
                    chooseConsumablesSpecPopup = new ChooseConsumablesSpecPopup(this, consumableTypeBeans, new ChooseConsumablesSpecPopup.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(ConsumableTypeBean typeBean) {
                            consumableTypeBean = typeBean;
                            tvConsumableType.setText(consumableTypeBean.getConsumablesType());
                            //根据选择的试管类型，更新对应的试管规格列表，并作出默认选择
                            chooseConsumableType(typeBean.getId());
                            // Cleared only after chooseConsumableType has run, so in edit mode the
                            // first pick still matches the stored spec id and keeps the shown
                            // blank and length.
                            echoTemplateData = false;
                        }
                    }, currentType);
                }else {
                    // With no types, an earlier popup is only reselected and refreshed; if none
                    // was ever built, the switch is left before the show below.
                    if (chooseConsumablesSpecPopup == null) break;
                    chooseConsumablesSpecPopup.setSelectedId(consumableTypeBean.getId());
                    chooseConsumablesSpecPopup.refreshDataAndSelectedItem();
                }
                // The popup is anchored under the type view and given the same width.
                new XPopup.Builder(this).atView(tvConsumableType)
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false)
                        .popupWidth(tvConsumableType.getWidth())
                        .asCustom(chooseConsumablesSpecPopup)
                        .show();
                break;
            case R.id.tvChooseConsumablesSpec:
                //选择试管规格
                if (consumablesSpecLabelList != null && consumablesSpecLabelList.size() > 0) {
                    // The popup preselects the spec with the current spec's instruct.
                    int instruct = selectedConsumablesSpecLabe.getInstruct();

                    // The spec popup is built once and reused. Later taps only update its selected
                    // id and refresh it.
                    if (consumablesSpecPop == null) {
                        if (labelTemplateStatus == 1) {
                            // When first built in edit mode, the preselected instruct comes from
                            // the stored template rather than the current selection.
                            instruct = labelTemplateInfoBean.getInstruct();
                        }
                        consumablesSpecPop = new ConsumablesSpecPopup(this, consumablesSpecLabelList, new ConsumablesSpecPopup.OnLabelClickListener() {
                            @Override
                            public void onLabelClick(ConsumableTypeBean.PutyTubeConsumablesSpecListDTO consumablesSpecLabel) {
                                selectedConsumablesSpecLabe = consumablesSpecLabel;
                                tvChooseConsumablesSpec.setText(selectedConsumablesSpecLabe.getConsumablesSpec());
                                // Picking a spec always resets the shown length to that spec's
                                // default, even in edit mode.
                                tvParagraphLength.setText(String.valueOf(selectedConsumablesSpecLabe.getParagraphLengthDefault()));//段长等于通道宽
                            }
                        }, instruct);
                    } else {
                        consumablesSpecPop.setSelectedId(instruct);
                        consumablesSpecPop.refreshDataAndSelectedItem();
                    }
                    new XPopup.Builder(this).atView(tvChooseConsumablesSpec)
                            .isLightStatusBar(true)
                            .isCenterHorizontal(true)
                            .hasShadowBg(false)
                            .popupWidth(tvChooseConsumablesSpec.getWidth())
                            .asCustom(consumablesSpecPop)
                            .show();
                }
                break;
            case R.id.imgParagraphLengthSub:
                changeParagraph("-");
                break;
            case R.id.imgParagraphLengthAdd:
                changeParagraph("+");
                break;
            case R.id.layoutParagraphLength:
                // Builds the hint shown in the dialog from the type's range, for example "20-60mm"
                // for min 20 and max 60.
                String lengthLimitParagraph = consumableTypeBean.getParagraphLengthMin() + "-" + consumableTypeBean.getParagraphLengthMax() + "mm";
                new XPopup.Builder(this).autoOpenSoftInput(true)
                        .asCustom(new InputConfirmDialog(this, R.string.paragraph_length, tvParagraphLength.getText().toString(), lengthLimitParagraph, 3, InputType.TYPE_CLASS_NUMBER, new InputConfirmDialog.OnInputListener() {
                            @Override
                            public void onConfirm(String input) {
                                if (TextUtils.isEmpty(input)) return;
                                // Typed values go through the "=" path, so they obey the same
                                // rules as the plus and minus buttons.
                                changeParagraph(Integer.parseInt(input));
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
                break;
            case R.id.imgBlankAdd:
                changeBlank("+");
                break;
            case R.id.imgBlankSub:
                changeBlank("-");
                break;
            case R.id.layoutBlank:
                String lengthLimit = consumableTypeBean.getBlankAreaMin() + "-" + consumableTypeBean.getBlankAreaMax() + "mm";
                new XPopup.Builder(this).autoOpenSoftInput(true)
                        .asCustom(new InputConfirmDialog(this, R.string.blank, tvBlank.getText().toString(), lengthLimit, 2, InputType.TYPE_CLASS_NUMBER, new InputConfirmDialog.OnInputListener() {
                            @Override
                            public void onConfirm(String input) {
                                if (TextUtils.isEmpty(input)) return;
                                changeBlank(Integer.parseInt(input));
                            }

                            @Override
                            public void onCancel() {

                            }
                        })).show();
                break;
        }
    }

    private void changeParagraph(String type) {
        // The plus and minus buttons change the value by one.
        changeParagraph(type, 1);
    }

    private void changeParagraph(int value) {
        // Sets the length to the given value, subject to the checks in the three-argument form.
        changeParagraph("=", value);
    }

    /**
     * Applies "+", "-" or "=" to the shown length; the value is kept only if the checks pass,
     * otherwise a toast explains why and the text is left unchanged. Both texts must hold
     * integers, or parseInt throws.
     */
    private void changeParagraph(String type, int by) {
        int paragraphLength = Integer.parseInt(tvParagraphLength.getText().toString());
        int blank = Integer.parseInt(tvBlank.getText().toString());
        if ("+".equals(type)) {
            paragraphLength += by;
        } else if ("-".equals(type)) {
            paragraphLength -= by;
        } else if ("=".equals(type)) {
            paragraphLength = by;
        }
        // The length must stay above twice the blank. For example, with blank 5, pressing minus at
        // 11 gives 10, which is not above 10, so the paragraph tip is shown.
        if (paragraphLength > blank * 2) {
            if (paragraphLength > consumableTypeBean.getParagraphLengthMax()) {
                TubeToast.show(getString(R.string.paragraph_length_max_tip) + consumableTypeBean.getParagraphLengthMax());
                return;
            }
            if (paragraphLength < consumableTypeBean.getParagraphLengthMin()) {
                TubeToast.show(getString(R.string.paragraph_length_min_tip) + consumableTypeBean.getParagraphLengthMin());
                return;
            }
            tvParagraphLength.setText(String.valueOf(paragraphLength));
        } else {
            TubeToast.show(getString(R.string.paragraph_tip));
        }
    }

    private void changeBlank(String type) {
        // The plus and minus buttons change the blank by one.
        changeBlank(type, 1);
    }

    private void changeBlank(int value) {
        // Sets the blank to the given value, subject to the checks in the three-argument form.
        changeBlank("=", value);
    }

    /**
     * Mirrors changeParagraph for the blank: the same twice-the-blank rule, then the type's blank
     * range; failing values leave the text unchanged.
     */
    private void changeBlank(String type, int by) {
        int paragraphLength = Integer.parseInt(tvParagraphLength.getText().toString());
        int blank = Integer.parseInt(tvBlank.getText().toString());
        if ("+".equals(type)) {
            blank += by;
        } else if ("-".equals(type)) {
            blank -= by;
        } else if ("=".equals(type)) {
            blank = by;
        }
        // For example, with length 20, pressing plus at blank 9 gives 10, and 20 is not above 20,
        // so the blank tip is shown.
        if (paragraphLength > blank * 2) {
            if (blank > consumableTypeBean.getBlankAreaMax()) {
                TubeToast.show(getString(R.string.blank_length_max_tip) + consumableTypeBean.getBlankAreaMax());
                return;
            }
            if (blank < consumableTypeBean.getBlankAreaMin()) {
                TubeToast.show(getString(R.string.blank_length_min_tip) + consumableTypeBean.getBlankAreaMin());
                return;
            }
            tvBlank.setText(String.valueOf(blank));
        } else {
            TubeToast.show(getString(R.string.blank_tip));
        }
    }

    /**
     * 验证设备已安装的耗材与用户选择的耗材是否一致，不一致时弹窗提示
     *
     * @return 安装的耗材与选择的一致，则返回true，否则返回false
     */
    private boolean checkSelectConsumables() {
        // Returns true to let saving go on. When it returns false, a dialog is showing whose
        // confirm calls createOrUpdateLabelTemplate again without this check.
        LogUtils.i("currentDeviceConsumableSpecType:" + currentDeviceConsumableSpecType + ",选择：" + consumableTypeBean.getId());
        // 未读到设备耗材规格，无法检测，则可以放行
        if (currentDeviceConsumableSpecType == -1) return true;

        // 倘若选择的耗材规格值与实际一致，则不需要提示
        if (currentDeviceConsumableSpecType == selectedConsumablesSpecLabe.getInstruct()) {
            return true;
        }

        // Device types 1 to 4 mean a consumable is installed whose spec differs from the chosen
        // one.
        if (currentDeviceConsumableType != 255 && currentDeviceConsumableType >= 1) {
            // 当前耗材与选择的耗材规格不匹配，根据耗材类型是否一致给出不同提示
            DialogUtils.OnSelectedListener onSelectedListener = new DialogUtils.OnSelectedListener() {
                @Override
                public void onConfirm() {
                    //确认后继续操作
                    createOrUpdateLabelTemplate(false, true);
                }

                @Override
                public void onCancel() {

                }
            };
            // The message depends on whether the installed type equals the chosen type id.
            if (currentDeviceConsumableType == consumableTypeBean.getId()) {
                // 类型一致，规格不一致
                DialogUtils.showConfirmDialog(this, R.string.tip, R.string.consumable_spac_labe_diff, R.string.cancel, R.string.carry_on, onSelectedListener);
            } else {
                // 耗材类型不一致
                DialogUtils.showConfirmDialog(this, R.string.tip, R.string.consumable_type_diff, R.string.cancel, R.string.carry_on, onSelectedListener);
            }
            return false;
        }
        // 设备无耗材的情况下，类型1和3直接允许
        if (consumableTypeBean.getId() == 1 || consumableTypeBean.getId() == 3) {
            return true;
        }

        // Any other type with no consumable installed asks for confirmation first.
        DialogUtils.showConfirmDialog(this, R.string.tip, R.string.consumable_type_diff, R.string.cancel, R.string.carry_on, new DialogUtils.OnSelectedListener() {
            @Override
            public void onConfirm() {
                //提示耗材类型不一致，确认后继续操作
                createOrUpdateLabelTemplate(false, true);
            }

            @Override
            public void onCancel() {

            }
        });
        return false;
    }

    /**
     * 完成设置进行下一步或者修改属性后返回
     * 新建流程跳转到编辑界面，修改模板的流程返回结果并关闭界面
     * 进行耗材与用户选择耗材的判断，倘若不一致，需要提示
     *
     * @param checkConsumable   设置false，跳过检测耗材是否与选择耗材一致
     * @param checkParagraphFix 是否检测固定段长小于已有试管的最大段长
     */
    private void createOrUpdateLabelTemplate(boolean checkConsumable, boolean checkParagraphFix) {
        // Checks run in a fixed order, and each failure shows a toast and returns before anything
        // is written. For example, a missing machine stops the method before the type or spec is
        // looked at.
        if (selectedMachineModel == null) {
            TubeToast.show(getString(R.string.please_choose_machine));
            return;
        }

        String machineModelName = selectedMachineModel.getName();
        if (consumableTypeBean == null) {
            TubeToast.show(getString(R.string.please_choose_sumable_type));
            return;
        }

        if (selectedConsumablesSpecLabe == null) {
            TubeToast.show(getString(R.string.please_choose_sumable_SpecLabe));
            return;
        }

        //当前选择的机型，如果实际连接着设备，且都是p900，并需要进行检测耗材是否一致
        ModelBase connectedModelBase = StaticVariable.getModelByBluetoothName();

        // The device comparison runs only when the selected model and the connected model both use
        // P900.
        if (selectedMachineModel.getAgreementType().contains("P900") && AppUtil.isBluetoothConnected()
                && connectedModelBase.getAgreementType().contains("P900")) {

            if (checkConsumable) {
                //重新从设备读取当前耗材及类型
                readDeviceConsumable();
                // 重新检测选择的耗材类型、规格值 与当前设备的耗材类型、规格值是否一致，倘若不一致，则进行提示用户
                if (!checkSelectConsumables()) {
                    return;
                }
            }
        }


        String consumablesSpec = selectedConsumablesSpecLabe.getConsumablesSpec();
        String templateName = etTemplateName.getText().toString();
        // An empty name falls back to the new-file string.
        if (TextUtils.isEmpty(templateName)) {
            templateName = getString(R.string.new_file);
        }

        // 段长方式，0为自动，1为固定
        int paragraphWay = 0;
        // Any checked id other than the fixed button, including none, means automatic.
        switch (rgParagraph.getCheckedRadioButtonId()) {
            case R.id.rdb_fixed:
                paragraphWay = 1;
                break;
        }

        int paragraphLength;
        if (paragraphWay == 1) {
            String paragraphStr = tvParagraphLength.getText().toString();
            if (TextUtils.isEmpty(paragraphStr)) {
                TubeToast.show(getString(R.string.paragraph_length_cannot_empty));
                return;
            }
            paragraphLength = Integer.parseInt(paragraphStr);
            if (paragraphLength < consumableTypeBean.getParagraphLengthMin()) {
                TubeToast.show(getString(R.string.paragraph_length_min_tip) + consumableTypeBean.getParagraphLengthMin());
                return;
            }
            if (paragraphLength > consumableTypeBean.getParagraphLengthMax()) {
                TubeToast.show(getString(R.string.paragraph_length_max_tip) + consumableTypeBean.getParagraphLengthMax());
                return;
            }

            //修改模板且耗材规格不变时，段长小于已有试管的最大段长需要提示
            if (checkParagraphFix && labelTemplateStatus == 1) {
                if (labelTemplateInfoBean.getConsumablesSpec().equals(consumablesSpec)) {
                    if (paragraphLength < userTemplateParagraphMax) {
                        // Shown only in edit mode when the spec is unchanged and the fixed length
                        // is shorter than the widest existing label, for example 40 against 45.
                        DialogUtils.showConfirmDialog(getActivity(), R.string.attention, getString(R.string.fix_paragraph_check_tip, userTemplateParagraphMax), R.string.cancel, R.string.carry_on, new DialogUtils.OnSelectedListener() {
                            @Override
                            public void onConfirm() {
                                //保存跳转
                                createOrUpdateLabelTemplate(checkConsumable, false);
                            }

                            @Override
                            public void onCancel() {

                            }
                        });
                        return;
                    }
                }
            }
        } else {
            // Automatic mode skips the length checks and saves the spec's default length.
            paragraphLength = selectedConsumablesSpecLabe.getParagraphLengthDefault();
        }

        String blankStr = tvBlank.getText().toString();
        if (TextUtils.isEmpty(blankStr)) {
            TubeToast.show(getString(R.string.blank_cannot_empty));
            return;
        }

        int blank = Integer.parseInt(blankStr);
        if (blank < consumableTypeBean.getBlankAreaMin()) {
            TubeToast.show(getString(R.string.blank_length_min_tip) + consumableTypeBean.getBlankAreaMin());
            return;
        }
        if (blank > consumableTypeBean.getBlankAreaMax()) {
            TubeToast.show(getString(R.string.blank_length_max_tip) + consumableTypeBean.getBlankAreaMax());
            return;
        }
        // The same twice-the-blank rule the buttons apply is checked again for fixed mode, since a
        // switched spec or type can change either value.
        if (paragraphWay == 1 && paragraphLength <= blank * 2) {
            TubeToast.show(getString(R.string.paragraph_tip));
            return;
        }


        int consumableTypeId = consumableTypeBean.getId();
        String consumableType = consumableTypeBean.getConsumablesType();
        int maxConcentration = consumableTypeBean.getMaxConcentration();
        int minConcentration = consumableTypeBean.getMinConcentration();
        int paragraphMax = consumableTypeBean.getParagraphLengthMax();
        int paragraphMin = consumableTypeBean.getParagraphLengthMin();
        int blankMax = consumableTypeBean.getBlankAreaMax();
        int blankMin = consumableTypeBean.getBlankAreaMin();
        String consumablesSpecId = selectedConsumablesSpecLabe.getId();
        float upLowBlankArea = selectedConsumablesSpecLabe.getUpLowBlankArea();
        //试管模板高度
        float templateHeight = upLowBlankArea * 2 + selectedConsumablesSpecLabe.getEffictivePrintHeight();
        float fontSize = selectedConsumablesSpecLabe.getFontSize();

        Intent intent = new Intent();
        int instruct = selectedConsumablesSpecLabe.getInstruct();
        if (labelTemplateStatus == 0) {
            // New mode creates a fresh bean with a random template id. Edit mode updates the
            // existing bean in place.
            labelTemplateInfoBean = new LabelTemplateInfoBean();
            labelTemplateInfoBean.setTemplateId(Label.randomTemplateId());
            labelTemplateInfoBean.setTemplateType(0);
        }
        labelTemplateInfoBean.setMachineId(selectedMachineId);
        labelTemplateInfoBean.setMachineName(machineModelName);
        labelTemplateInfoBean.setTemplateName(templateName);
        labelTemplateInfoBean.setTemplateWidth(paragraphLength);
        labelTemplateInfoBean.setTemplateHeight(templateHeight);
        labelTemplateInfoBean.setBlankArea(blank);
        labelTemplateInfoBean.setUpLowBlankArea(upLowBlankArea);
        labelTemplateInfoBean.setParagraphLengthDefault(selectedConsumablesSpecLabe.getParagraphLengthDefault());
        labelTemplateInfoBean.setParagraphLengthMax(paragraphMax);
        labelTemplateInfoBean.setParagraphLengthMin(paragraphMin);
        labelTemplateInfoBean.setBlankAreaMax(blankMax);
        labelTemplateInfoBean.setBlankAreaMin(blankMin);
        labelTemplateInfoBean.setParagraphWay(paragraphWay);
        labelTemplateInfoBean.setConsumableTypeId(consumableTypeId);
        labelTemplateInfoBean.setConsumablesType(consumableType);
        labelTemplateInfoBean.setConsumablesSpecId(consumablesSpecId);
        // This must run before setConsumablesSpec below, which overwrites the old spec it compares
        // against.
        if (labelTemplateStatus == 1 && !labelTemplateInfoBean.getConsumablesSpec().equals(consumablesSpec)) {
            intent.putExtra("isChangedConsumablesSpec", true);
        }
        labelTemplateInfoBean.setConsumablesSpec(consumablesSpec);
        labelTemplateInfoBean.setEffictivePrintHeight(selectedConsumablesSpecLabe.getEffictivePrintHeight());
        labelTemplateInfoBean.setMaxConcentration(maxConcentration);
        labelTemplateInfoBean.setMinConcentration(minConcentration);
        labelTemplateInfoBean.setFontSize(fontSize);
        labelTemplateInfoBean.setInstruct(instruct);
        labelTemplateInfoBean.setShowPrintPage(false);
        // The editor gets the same object reference before either branch below.
        TubePrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);
        if (labelTemplateStatus == 0) {
            labelTemplateInfoBean.setTemplateVersion(AppUtil.TEMPLATE_VERSION);
            // Clearing the editor's static data makes it start from an empty template. This
            // activity stays open underneath.
            TubePrinterLabelEditActivity.templateData = null;
            intent.setClass(this, TubePrinterLabelEditActivity.class);
            startActivity(intent);
        } else {
            // Edit mode returns the updated bean through the shared static and closes this screen.
            setResult(RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(this);
        }
    }

    private void clearSearchTextFocus() {
        //清除editText的焦点
        layoutRoot.setFocusable(true);
        layoutRoot.setFocusableInTouchMode(true);
        layoutRoot.requestFocus();
    }

    @Override
    protected int getLayoutResID() {
        return R.layout.activity_tube_printer_template_attribute;
    }

    @Override
    public void finish() {
        super.finish();
        // Cleared after every finish, so the next launch opens in new mode unless the setter is
        // called again.
        labelTemplateInfoBean = null;
        LogUtils.d(getClass().getSimpleName() + "->finish()->labelTemplateInfoBean = null");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetResult(EventMessage message) {
    }
}
