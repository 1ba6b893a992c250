/*
 * Screen where the user sets a label template's machine model, name, width, height, paper type,
 * width mode and blank area, either to edit an existing template (intent extra type == 1) or to
 * start a new one. initData calls initApplicableModels and then initForm, which fill the model
 * chooser and the form from intent extras or stored preferences. currentIndex, the selected model
 * id, is shared state: it sets the width and height limits shown as hints and the limits used for
 * checks. The paper type text drives the layout: updateView shows either the height row or the
 * width-mode and blank-area rows. On confirm, newLabel checks the sizes against the model's limits
 * and then either returns them as a result or opens NewActivityYY with them as extras.
 */
package com.telrovex.app.module.edit2.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.BKBaseActivity;
import com.telrovex.app.bean.MachineSeries;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.dialog.PaperTypePopup;
import com.telrovex.app.dialog.RadioUtilDialog;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.system.AppConst;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.InputUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class TemplateAttributeActivityYY extends BKBaseActivity {
    private static final String TAG = "taayy";

    @BindView(R.id.tv_break_title)
    TextView tvBreakTitle;
    @BindView(R.id.tv_machine_type)
    TextView tvMachineType;
    @BindView(R.id.et_template_name)
    EditText etTemplateName;
    @BindView(R.id.ll_template_width)
    LinearLayout llTemplateWidth;
    @BindView(R.id.et_template_width)
    EditText etTemplateWidth;
    @BindView(R.id.ll_template_height)
    LinearLayout llTemplateHeight;
    @BindView(R.id.et_template_height)
    EditText etTemplateHeight;
    @BindView(R.id.rl_paper_type)
    RelativeLayout rlPaperType;

    @BindView(R.id.rb_set_template_width_automatic)
    RadioButton rbWidthAutomatic;
    @BindView(R.id.rl_width_mode)
    RelativeLayout rlWidthMode;
    @BindView(R.id.rg_width_mode)
    RadioGroup rgWidthMode;

    @BindView(R.id.rl_blank_area)
    RelativeLayout rlBlankArea;
    @BindView(R.id.rg_blank_area)
    RadioGroup rgBlankArea;
    @BindView(R.id.rb_blank_normal)
    RadioButton rbBlankNomal;
    @BindView(R.id.btn_sure)
    Button btnSure;

    @BindView(R.id.paper_type)
    TextView TXpaperType;


    /**
     * Model chooser built once in initApplicableModels; a click on the model text shows it if it
     * exists.
     */
    private RadioUtilDialog radioUtilDialog;
    /**
     * Model series list from the database, fetched again by both initApplicableModels and initForm
     * and never null after either; used to map a machine name to a machine id.
     */
    List<MachineSeries> listMachine;
    /**
     * Series entry for the stored machine id; only a name match in new mode replaces it.
     */
    MachineSeries machineSeries;


    /**
     * Id of the selected model, used by getModelBase, setEditTextLimit and the confirm handler as
     * the key into StaticVariable.getModelBase. It is set from the stored machine id, from a
     * machine name match or from a chooser pick.
     */
    private int currentIndex = 1;
    //网络打开，匹配机型
    private int action = 0;

    /**
     * Created on the first paper-type click and reused after that, so the initial index computed
     * on later clicks is not passed in again.
     */
    private PaperTypePopup paperTypePopup;
    /**
     * Paper type labels offered by the popup, filled by setPaperType from the model's
     * comma-separated paper codes.
     */
    private List<String> paperTypeList = new ArrayList<>();

    @Override
    protected void initView(final Bundle savedInstanceState) {
        // Only action == 1, together with AppConst.isNetworkData, makes a model pick rebuild the
        // paper type list.
        action = getIntent().getIntExtra("action", 0);
        // A change of width mode makes the width row editable or greys it out through
        // isContinuous.
        rgWidthMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                isContinuous();
            }
        });

        // Changing the blank area option reruns updateView, which rebuilds the layout from the
        // current paper type text.
        rgBlankArea.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                updateView();
            }
        });
    }

    /**
     * 1 when the fixed-width button is checked and 0 for automatic; set by isContinuous and from
     * the edit intent. newLabel works out its own local value and does not read this field.
     */
    int fixedLength = 0;

    /**
     * Keeps the width row in step with the width mode: fixed makes it editable at full opacity,
     * and automatic greys it to half alpha and disables input. If neither button is checked,
     * nothing changes, fixedLength included.
     */
    public void isContinuous() {
        if (rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_fixed) {
            llTemplateWidth.setClickable(true);
            llTemplateWidth.setAlpha(1f);
            etTemplateWidth.setEnabled(true);
            fixedLength = 1;
        } else if (rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_automatic) {
            llTemplateWidth.setClickable(false);
            llTemplateWidth.setAlpha(0.5f);
            etTemplateWidth.setEnabled(false);
            fixedLength = 0;
        }
    }

    /**
     * Chooses the layout from the paper type text. LabelPageGap2 and LabelPageGap4 show the height
     * row and hide width mode and blank area. LabelPageGap hides the height row and shows both,
     * and width editability follows the width mode. Any other text, such as LabelPageGap3 set in
     * edit mode, leaves visibility as it was. The hints are refreshed at the end in every case.
     */
    private void updateView() {
        if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2))
                || TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap4))) {

            llTemplateWidth.setClickable(true);
            llTemplateWidth.setAlpha(1f);
            etTemplateWidth.setEnabled(true);
            rlPaperType.setBackgroundResource(R.drawable.bg_white_fillet_10);
            llTemplateWidth.setBackgroundResource(R.color.white);
            llTemplateHeight.setVisibility(View.VISIBLE);
            rlWidthMode.setVisibility(View.GONE);
            rlBlankArea.setVisibility(View.GONE);

        } else if (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap))) {//连续纸

            if (rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_fixed) {
                llTemplateWidth.setClickable(true);
                llTemplateWidth.setAlpha(1f);
                etTemplateWidth.setEnabled(true);
            } else {
                // The bottom-rounded background is set only in this automatic branch, so switching
                // back to fixed keeps whatever background was set last.
                llTemplateWidth.setClickable(false);
                llTemplateWidth.setAlpha(0.5f);
                llTemplateWidth.setBackgroundResource(R.drawable.bg_white_bottom_fillet_10);
                etTemplateWidth.setEnabled(false);
            }

            rlPaperType.setBackgroundResource(R.drawable.bg_white_top_fillet_10);
            llTemplateHeight.setVisibility(View.GONE);
            rlWidthMode.setVisibility(View.VISIBLE);
            rlBlankArea.setVisibility(View.VISIBLE);

        }
        setEditTextLimit();
    }

    @Override
    protected void initData() {
        // Order matters. initApplicableModels sets currentIndex to the stored machine id, so it runs
        // first and initForm's match on the machine name that the screen was opened with wins.
        initApplicableModels();
        initForm();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 适用于机型选择框
     */
    private void initApplicableModels() {
        // Option labels are model names in the order GetMachineType returns them; the chooser
        // callback turns a picked position back into a ModelBase by that name.
        ArrayList<String> options1Items = new ArrayList<>();

        listMachine = SqliteHelper.getSeriesIdListMachineSeries();
        if (null == listMachine) {
            listMachine = new ArrayList<>();
        }
        // The stored machine id is read as text and parsed, so a non-numeric value throws
        // NumberFormatException here.
        machineSeries = SqliteHelper.getMachineById(Integer.valueOf(SharePreUtil.getMachineId()));
        currentIndex = Integer.valueOf(machineSeries.getMachineId());

        int item = 0;

        // Default chooser position is the last model whose Bluetooth name is contained in the
        // stored Bluetooth name; for example, stored "AB-01" matches a model named "AB". With no
        // match or no stored name, position 0 is used.
        ArrayList<ModelBase> list = SqliteHelper.GetMachineType(SharePreUtil.getSeriesId());

        boolean isHaveData = list != null && list.size() > 0;//有数据为true
        if (isHaveData) {
            //默认选中的蓝牙名
            String defaultBle = SharePreUtil.getBluetoothName();
            for (int i = 0; i < list.size(); i++) {
                ModelBase modelBase = list.get(i);
                if (!TextUtils.isEmpty(defaultBle) && defaultBle.contains(modelBase.getBluetoothName())) {
                    item = i;
                }
                options1Items.add(modelBase.getName());
            }


        }

        // On a pick, the chosen model's index becomes currentIndex and the size hints are
        // refreshed, while paper types are rebuilt only in the network flow. The paper type text
        // and the layout are not updated here.
        radioUtilDialog = new RadioUtilDialog(this, getString(R.string.applicable_model), item, options1Items, new RadioUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1) {
                LogUtils.i(TAG, "options:" + options1);
                ModelBase modelBase = StaticVariable.getModelBase(options1Items.get(options1));
                int index = modelBase.getIndex();
                tvMachineType.setText(modelBase.getName());
                LogUtils.i(TAG, "index:" + index);
                currentIndex = index;

                setEditTextLimit();

                //网络创建更新纸类型
                if (AppConst.isNetworkData && action == 1) {
                    setPaperType(index, true);
                }
            }
        });
        // Sets the hints for the stored machine id before initForm may change currentIndex; the
        // updateView at the end of initForm sets them again.
        setEditTextLimit();
    }

    /**
     * 通过当前机型设置纸类型,
     **/
    private void setPaperType(int index, boolean isRestData) {
        // Turns the model's comma-separated paper codes into labels: "1" gives LabelPageGap, "3"
        // gives LabelPageGap2 and "4" gives LabelPageGap4, and other codes are skipped. For
        // example, "1,2,4" yields LabelPageGap and LabelPageGap4. With isRestData false, labels
        // are added after any already in the list. An empty value or the text "null" adds nothing,
        // but the list is still cleared first when isRestData is true.
        ModelBase modelBase = StaticVariable.getModelBase(index);
        if (isRestData) {
            paperTypeList.clear();
        }
        if (TextUtils.isEmpty(modelBase.getPaperType()) || modelBase.getPaperType().trim().equals("null")) {
            return;
        }
        String[] paperType = modelBase.getPaperType().split(",");
        if (paperType.length > 0) {
            for (int i = 0; i < paperType.length; i++) {
                String str = paperType[i];
                switch (str) {
                    case "1"://孔距连续
                        paperTypeList.add(getResources().getString(R.string.LabelPageGap));
                        break;
                    case "3"://长尾单
                        paperTypeList.add(getResources().getString(R.string.LabelPageGap2));
                        break;
                    case "4":
                        paperTypeList.add(getResources().getString(R.string.LabelPageGap4));
                        break;
                }
            }
        }
    }

    /**
     * Writes each size hint as default(min-max mm) from the current model; for example, default 50
     * with a range of 20 to 100 reads 50(20-100mm).
     */
    void setEditTextLimit() {
        ModelBase modelBase = getModelBase();
        etTemplateWidth.setHint(modelBase.getDefaultWidth() + "(" + modelBase.getMinWidth() + "-" + modelBase.getMaxWidth() + "mm)");
        etTemplateHeight.setHint(modelBase.getDefaultHeight() + "(" + modelBase.getMinHeight() + "-" + modelBase.getMaxHeight() + "mm)");

    }

    /**
     * Looks the model up by currentIndex on every call, so callers always see the latest chooser
     * pick or initForm match.
     */
    ModelBase getModelBase() {
        return StaticVariable.getModelBase(currentIndex);
    }

    /**
     * type is 1 in edit mode and decides in newLabel whether to return a result or open the next
     * screen. printDirectInt is only read from the edit intent and passed on unchanged, so it
     * stays 0 for a new template.
     */
    private int type, printDirectInt;

//    pageType =1 长尾单 pagetype=2 孔距连续 pagetype=3 黑标

    void initForm() {
        // Fills the form from the intent in edit mode or from preferences in new mode, then builds
        // the paper type list for currentIndex and lays out the view. It reloads the model list
        // and resets currentIndex to the stored machine id before any name match is applied.
        Intent intent = getIntent();
        type = intent.getIntExtra("type", 0);

        listMachine = SqliteHelper.getSeriesIdListMachineSeries();
        if (null == listMachine) {
            listMachine = new ArrayList<>();
        }
        machineSeries = SqliteHelper.getMachineById(Integer.valueOf(SharePreUtil.getMachineId()));
        currentIndex = Integer.valueOf(machineSeries.getMachineId());


        if (type == 1) {//编辑模式
            tvBreakTitle.setText(getString(R.string.template_attribute));
            btnSure.setText(R.string.sure);
            String machineName = intent.getStringExtra("machineName");
            // With no machineName extra, the stored machine name is shown and currentIndex stays
            // at the stored machine id.
            if (TextUtils.isEmpty(machineName))
                tvMachineType.setText(SharePreUtil.getMachineName());
            else {
                tvMachineType.setText(machineName);
                // If several models share this name, the last one wins.
                for (int i = 0; i < listMachine.size(); i++) {
                    if (machineName.equals(listMachine.get(i).getmModel())) {
                        currentIndex = Integer.valueOf(listMachine.get(i).getMachineId());
                    }
                }
            }

            String templateNameString = intent.getStringExtra("templateNameString");
            // The old name is set as a hint, not as text, so a field left empty makes newLabel
            // fall back to the new_file string instead of keeping this name.
            etTemplateName.setHint(templateNameString);

            float templateWidthInt = intent.getFloatExtra("templateWidthInt", 0);
            // Width is rounded to whole millimetres by %.0f, while the int cast truncates height;
            // 12.6 shows as 13 for width and 12 for height.
            etTemplateWidth.setText("" + String.format("%.0f", templateWidthInt));

            float templateHeightInt = intent.getFloatExtra("templateHeightInt", 0);
            etTemplateHeight.setText("" + (int) templateHeightInt);

            printDirectInt = intent.getIntExtra("printDirectInt", 0);
            int pageTypeInt = intent.getIntExtra("pageTypeInt", 0);
            // Any pageTypeInt other than 1, 2 or 3, including the default 0 when the extra is
            // missing, selects LabelPageGap4, the label that newLabel writes back as 4.
            switch (pageTypeInt) {
                case 1://
                    TXpaperType.setText(R.string.LabelPageGap2);
                    break;
                case 2://
                    TXpaperType.setText(R.string.LabelPageGap);
                    break;
                case 3: // 黑标
                    TXpaperType.setText(R.string.LabelPageGap3);
                    break;
                default:
                    TXpaperType.setText(R.string.LabelPageGap4);//黑标反向

                    break;
            }
            fixedLength = intent.getIntExtra("fixedLength", 0);
            // check fires the width-mode listener, which already runs isContinuous; the direct
            // call also covers the case where the checked button stays the same.
            rgWidthMode.check(fixedLength == 0 ? R.id.rb_set_template_width_automatic : R.id.rb_set_template_width_fixed);
            isContinuous();

            int blankArea = intent.getIntExtra("blankArea", 0);

            // Blank area codes are 1 for less, 3 for many and anything else for normal, matching
            // the 1, 2 and 3 that newLabel writes back. The check also fires updateView through
            // the listener.
            switch (blankArea) {
                case 1:
                    rgBlankArea.check(R.id.rb_blank_less);
                    break;
                case 3:
                    rgBlankArea.check(R.id.rb_blank_many);
                    break;
                default:
                    rgBlankArea.check(R.id.rb_blank_normal);
                    break;
            }

        } else {//新建模式
            tvBreakTitle.setText(getString(R.string.new_template));
            btnSure.setText(R.string.tabelTile1);
            //获取机型
            String machineName = SharePreUtil.getMachineName();
            tvMachineType.setText(machineName);

            // Unlike in edit mode, a match here also replaces machineSeries, and the last matching
            // entry wins.
            for (int i = 0; i < listMachine.size(); i++) {
                if (machineName.equals(listMachine.get(i).getmModel())) {
                    currentIndex = Integer.valueOf(listMachine.get(i).getMachineId());
                    machineSeries = listMachine.get(i);
                }
            }
        }
        // Adds to paperTypeList without clearing it; on a single run the list is still empty here,
        // because only a chooser pick fills it before this point.
        setPaperType(currentIndex, false);
        // Runs after the paper type text is set, so the layout and hints match the edit extras or,
        // in new mode, whatever text the paper type view already shows.
        updateView();

    }

    /**
     * Wired by the generated binding to the back icon, the confirm button, the model text and the
     * paper type text; confirm validates and submits for currentIndex.
     */
    @OnClick({R.id.iv_back, R.id.btn_sure, R.id.tv_machine_type, R.id.paper_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                FinishActivityManager.getManager().finishActivity(this);
                break;
            case R.id.btn_sure://确定并进入编辑界面
                newLabel(currentIndex);
                break;
            case R.id.tv_machine_type://选择机型
                InputUtil.hideKeyboard(view);
                if (null != radioUtilDialog) {
                    radioUtilDialog.show();
                }
                break;
            case R.id.paper_type://纸类型
                // Initial popup position: for the stored machine name Q1, 0 means LabelPageGap is
                // shown, and for other names 0 means LabelPageGap2 is shown; anything else maps to
                // 1.
                int index = SharePreUtil.getMachineName().equals("Q1") ?
                        (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap)) ? 0 : 1) :
                        (TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2)) ? 0 : 1);
                if (paperTypePopup == null) {
                    paperTypePopup = new PaperTypePopup(getActivity(), paperTypeList, index, new PaperTypePopup.OnLabelClickListener() {
                        @Override
                        public void onLabelClick(String item) {
                            TXpaperType.setText(item);
                            updateView();
                        }
                    });
                }
                // A new XPopup wrapper, anchored to the paper type view and as wide as it, is
                // built on every click around the reused popup content.
                new XPopup.Builder(TemplateAttributeActivityYY.this)
                        .atView(TXpaperType)
                        .isLightStatusBar(true)
                        .isCenterHorizontal(true)
                        .hasShadowBg(false).popupWidth(TXpaperType.getWidth())
                        .asCustom(paperTypePopup)
                        .show();
                break;
        }
    }

    /**
     * Empty fields fall back to the new_file name and the model's default width and height. The
     * texts are then parsed with Float.valueOf, so non-numeric input throws. Width is
     * range-checked only when the width is fixed, while height is always checked.
     */
    void newLabel(int machineId) {
        String templateNameString = etTemplateName.getText().toString();

        String templateWidthString = etTemplateWidth.getText().toString();
        String templateHeightString = etTemplateHeight.getText().toString();
        ModelBase modelBase = StaticVariable.getModelBase(machineId);
        if (TextUtils.isEmpty(templateNameString)) {
            templateNameString = getString(R.string.new_file);
        }
        if (TextUtils.isEmpty(templateWidthString)) {
            templateWidthString = "" + modelBase.getDefaultWidth();
        }
        if (TextUtils.isEmpty(templateHeightString)) {
            templateHeightString = "" + modelBase.getDefaultHeight();
        }

        //模板的宽高
        float templateWidthInt = Float.valueOf(templateWidthString);
        float templateHeightInt = Float.valueOf(templateHeightString);
        // pageType =1 长尾单 pagetype=2 孔距连续 pagetype=3 黑标
        int pageTypeInt = TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap2)) ? 1 :
                TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap)) ? 2 :
                        TXpaperType.getText().toString().equals(getResources().getString(R.string.LabelPageGap4)) ? 4 : 3;

//        pagetype=2时，高固定为15
        int blankArea = 0;
        // Maps the checked blank option to 1 for less, 2 for normal and 3 for anything else,
        // including when no button is checked.
        if (rgBlankArea.getCheckedRadioButtonId() == R.id.rb_blank_less) {
            blankArea = 1;
        } else if (rgBlankArea.getCheckedRadioButtonId() == R.id.rb_blank_normal) {
            blankArea = 2;
        } else {
            blankArea = 3;
        }
        // U10 机型不使用留白设置
        if (modelBase.getName().toLowerCase().contains("u10")) {
            blankArea = 0;
        }
        int fixedLength =0;
        // pageTypeInt 1 forces fixed length whatever the radio buttons say, so its width is
        // range-checked too.
        if(pageTypeInt==1 || rgWidthMode.getCheckedRadioButtonId() == R.id.rb_set_template_width_fixed){
            fixedLength = 1;
        }
        //判断新建标签的宽高是否在范围内
        ModelBase model = getModelBase();
        // The lower width bound is never below 6; a model minimum of 4 still rejects 5 mm.
        float minWidth = Math.max(6, model.getMinWidth());
        // Only one problem is reported per tap, because a width error returns before the height is
        // checked. Height is checked even for pageTypeInt 2, whose height row is hidden and whose
        // sent height is replaced by 15. Messages put the limits into the resource text by
        // replacing the literals 10 and 999.
        if (fixedLength==1 && (templateWidthInt < minWidth || templateWidthInt > model.getMaxWidth())) {
            TubeToast.show(getString(R.string.new_width_tv).replace("10", "" + minWidth)
                    .replace("999", "" + model.getMaxWidth()));
            return;
        } else if (templateHeightInt < model.getMinHeight() || templateHeightInt > model.getMaxHeight()) {
            TubeToast.show(getString(R.string.new_height_tv).replace("10", "" + model.getMinHeight())
                    .replace("999", "" + model.getMaxHeight()));
            return;
        }
        // Extras are added to the launching intent itself, so extras it arrived with, such as
        // action, pass on to the result or the next screen unless they are overwritten.
        Intent intent = getIntent();
        Bundle extras = new Bundle();
        intent.putExtra("templateVersion", AppUtil.TEMPLATE_VERSION);
        extras.putString("templateNameString", templateNameString);
        extras.putFloat("templateWidthInt", templateWidthInt);
        // pageTypeInt 2 always sends height 15, pageTypeInt 1 and 4 always send fixedLength 1, and
        // blank area is sent only for pageTypeInt 2, with 0 otherwise.
        extras.putFloat("templateHeightInt", pageTypeInt != 2 ? templateHeightInt : 15);
        extras.putInt("pageTypeInt", pageTypeInt);
        extras.putBoolean("isShowPrintPage", false);
        extras.putInt("fixedLength",pageTypeInt==1 || pageTypeInt == 4? 1: fixedLength );
        extras.putInt("blankArea", pageTypeInt == 2 ? blankArea : 0);

        extras.putInt("printDirectInt", printDirectInt);
        extras.putString("machineName", modelBase.getName());

        intent.putExtras(extras);

        // Edit mode hands the values back with RESULT_OK and closes. New mode points the same
        // intent at NewActivityYY and leaves this screen open.
        if (type == 1) {
            intent.putExtra("type", 1);
            setResult(RESULT_OK, intent);
            FinishActivityManager.getManager().finishActivity(this);
        } else {
            intent.setClass(TemplateAttributeActivityYY.this, NewActivityYY.class);
            startActivity(intent);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    @Override
    protected int getLayoutResID() {
        return R.layout.activity_template_attribute_yy;
    }
}
