package com.telrovex.app.module.home.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.StaticVariable;
import com.telrovex.app.base.activity.VBBaseActivity;
import com.telrovex.app.bean.ModelBase;
import com.telrovex.app.databinding.ActivityTemplateDetailsBinding;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.utils.TubeUtil;
import com.telrovex.app.uitls.BitmapUtils;
import com.telrovex.app.uitls.FinishActivityManager;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.StringUtils;

import java.util.ArrayList;

/**
 * Details of one template: preview, name, size, paper type, print direction and models. From here
 * the template opens in the editor of the current series, either to edit it or straight on its
 * print page. The template comes as JSON in the static templateData, set by the opener before
 * startActivity; the "actionType" extra tells where it comes from: 0 the user's own templates,
 * 1 the public templates, 2 the print history.
 */
public class TemplateDetailsActivity extends VBBaseActivity<ActivityTemplateDetailsBinding> {

    /**
     * Read once in initView and never cleared here, so it still holds the last template after this
     * screen closes. When it is null or empty, dataBean stays null, the views keep their layout
     * defaults and both buttons do nothing.
     */
    public static String templateData;

    public Gson gson = new Gson();
    private int actionType;
    /**
     * Read as the tube bean, which holds every field of TemplateGet.DataBean plus the tube ones.
     */
    private TubeTemplateInfoBean dataBean;

    @Override
    protected ActivityTemplateDetailsBinding onCreateViewBinding(@NonNull LayoutInflater layoutInflater) {
        return ActivityTemplateDetailsBinding.inflate(layoutInflater);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A missing extra gives 0, so the template is treated as one of the user's own: the tube
        // editor saves back into it and the other editors keep its template_id.
        actionType = getIntent().getIntExtra("actionType", 0);
        if (!TextUtils.isEmpty(templateData)) {
            dataBean = gson.fromJson(templateData, TubeTemplateInfoBean.class);
        }
        // Sharing and deleting are not offered on this screen.
        binding.ivShareTemplate.setVisibility(View.GONE);
        binding.ivDetailsDelete.setVisibility(View.GONE);
        // openEditor makes the same check, so a template that could not be read never reaches an
        // editor.
        if (dataBean == null) {
            return;
        }
        showPreview();
        binding.tvTemplateName.setText(dataBean.getTemplate_name());
        // The width and height are shown as stored, e.g. "40" and "30" give "40*30mm".
        binding.tvTemplateWidthHeight.setText(dataBean.getWidth() + "*" + dataBean.getHeight() + "mm");
        binding.tvPaperType.setText(getPaperTypeName(toInt(dataBean.getPaper_type())));
        // The direction is kept in quarter turns: 1 means 90°.
        binding.tvPrintDirection.setText(toInt(dataBean.getPrint_direction()) * 90 + "°");
        binding.tvAdaptationModel.setText(getModelNames(getArrayModel()));
        // The specification type is preferred; consumablesSpec is only the fallback, and when both
        // are empty the text is blank.
        String specification = !TextUtils.isEmpty(dataBean.getSpecificationType()) ? dataBean.getSpecificationType() : dataBean.getConsumablesSpec();
        binding.tvSpecificationType.setText(specification == null ? "" : specification);
        // Tail direction and length only mean something for cable labels.
        if (dataBean.getCableLabel() == 1) {
            binding.llTailInfo.setVisibility(View.VISIBLE);
            binding.tvTailDirection.setText(toInt(dataBean.getTailDirection()) * 90 + "°");
            binding.tvTailLength.setText(dataBean.getTailLength() + "mm");
        } else {
            binding.llTailInfo.setVisibility(View.GONE);
        }
    }

    /**
     * A local template carries its preview as base64; a server one has a path relative to
     * HttpUtil.fileUrl. The base64 is looked at first, because the openers serialize the bean
     * with different libraries and the "isLocal" flag does not always survive. The background
     * image, when there is one, is shown with the preview.
     */
    private void showPreview() {
        if (!TextUtils.isEmpty(dataBean.getBase64())) {
            binding.ivPreviewImage.setImageBitmap(BitmapUtils.base64ToBitmap(dataBean.getBase64()));
        } else if (!TextUtils.isEmpty(dataBean.getPreview_image())) {
            GlideUtils.show(this, HttpUtil.fileUrl + dataBean.getPreview_image(), R.mipmap.ic_launcher, binding.ivPreviewImage);
        } else {
            binding.ivPreviewImage.setImageResource(R.mipmap.ic_launcher);
        }
        if (!TextUtils.isEmpty(dataBean.getBackground_image())) {
            binding.ivBackgroundImage.setVisibility(View.VISIBLE);
            GlideUtils.show(this, HttpUtil.fileUrl + dataBean.getBackground_image(), binding.ivBgImage);
        } else {
            binding.ivBackgroundImage.setVisibility(View.GONE);
        }
    }

    /**
     * Paper type numbers as the attribute screens name them.
     */
    private String getPaperTypeName(int paperType) {
        switch (paperType) {
            case 1:
                return getString(R.string.LabelPageGap2);
            case 2:
                return getString(R.string.LabelPageGap);
            case 3:
                return getString(R.string.LabelPageGap3);
            default:
                // Covers 0 and any number not listed above.
                return getString(R.string.LabelPageGap4);
        }
    }

    /**
     * Names follow the order of arrayModel and are joined with ", ". An index with no entry in the
     * machine list is skipped, and a repeated index is named twice.
     */
    private String getModelNames(int[] arrayModel) {
        StringBuilder names = new StringBuilder();
        ArrayList<ModelBase> machineTypeList = StaticVariable.getMachineTypeList();
        for (int model : arrayModel) {
            for (ModelBase modelBase : machineTypeList) {
                if (modelBase.getIndex() == model) {
                    if (names.length() > 0) {
                        names.append(", ");
                    }
                    names.append(modelBase.getName());
                    break;
                }
            }
        }
        return names.toString();
    }

    /**
     * Older templates have no model array; it is then built from the single adaptationModel, as
     * the history lists do.
     */
    private int[] getArrayModel() {
        if (dataBean.getArrayModel() == null || dataBean.getArrayModel().length <= 0) {
            // Written back into dataBean, so later calls and the tube conversion see this same
            // one-element array. A missing or non-numeric adaptationModel gives {0}.
            dataBean.setArrayModel(new int[]{toInt(dataBean.getAdaptationModel())});
        }
        return dataBean.getArrayModel();
    }

    /**
     * Empty or non-numeric text counts as 0; "12.5" gives 12.
     */
    private static int toInt(String value) {
        if (!StringUtils.isInteger(value)) {
            return 0;
        }
        return Float.valueOf(value).intValue();
    }

    /**
     * Same rule as toInt, but the fraction is kept: "12.5" gives 12.5.
     */
    private static float toFloat(String value) {
        if (!StringUtils.isInteger(value)) {
            return 0;
        }
        return Float.valueOf(value);
    }

    /**
     * Same rule as toInt, read as a double; the tail length goes to the editor this way.
     */
    private static double toDouble(String value) {
        if (!StringUtils.isInteger(value)) {
            return 0;
        }
        return Double.valueOf(value);
    }

    /**
     * Opens the template in the editor of the current series: industry (AppTheme) NewActivity,
     * tube (WireMarkMachineTheme) TubePrinterLabelEditActivity, family NewActivityYY. The editors
     * read the content from their static fields, so those are set before startActivity.
     *
     * @param isShowPrintPage true opens the editor on its print page
     */
    private void openEditor(boolean isShowPrintPage) {
        if (dataBean == null) {
            return;
        }
        int theme = SharePreUtil.getTheme();
        if (theme == R.style.WireMarkMachineTheme) {
            // Called for its side effect, so that the bean has a model array before TubeUtil
            // converts it.
            getArrayModel();
            // Type 0 saves back into the user's own template; other templates are saved as a new
            // one.
            LabelTemplateInfoBean labelTemplateInfoBean = TubeUtil.convertTubeTemplate(this, actionType == 0 ? 0 : 1, isShowPrintPage, dataBean);
            // Both static fields are set before startActivity, because the tube editor reads them
            // when it opens.
            TubePrinterLabelEditActivity.templateData = dataBean.getTemplateTubeParagraph();
            TubePrinterLabelEditActivity.setLabelTemplateBean(labelTemplateInfoBean);
            startActivity(new Intent(this, TubePrinterLabelEditActivity.class));
            return;
        }

        Intent intent;
        if (theme == R.style.AppTheme) {
            intent = new Intent(this, NewActivity.class);
            NewActivity.templateData = dataBean.getContent();
            NewActivity.backgroundImage = dataBean.getBackground_image();
            NewActivity.tExcelContent = dataBean.gettExcelContent();
            // The industry editor gets the size as a truncated int, e.g. "40.5" becomes 40.
            intent.putExtra("templateWidthInt", toInt(dataBean.getWidth()));
            intent.putExtra("templateHeightInt", toInt(dataBean.getHeight()));
        } else {
            intent = new Intent(this, NewActivityYY.class);
            NewActivityYY.templateData = dataBean.getContent();
            NewActivityYY.tExcelContent = dataBean.gettExcelContent();
            // This editor takes the background as an extra, while NewActivity reads it from a
            // static field.
            intent.putExtra("background_image", dataBean.getBackground_image());
            // The key says Int but carries a float here, so "40.5" stays 40.5.
            intent.putExtra("templateWidthInt", toFloat(dataBean.getWidth()));
            intent.putExtra("templateHeightInt", toFloat(dataBean.getHeight()));
            intent.putExtra("actionType", 4);
        }
        // A public template becomes a new label of the user's, so it gets a new id, as the public
        // list does.
        if (actionType == 1) {
            // The id is "new_puty" followed by the current milliseconds, so each open of a public
            // template starts a separate label.
            intent.putExtra("lid", "new_puty" + System.currentTimeMillis());
        } else {
            // Own templates (0) and history entries (2) keep their id.
            intent.putExtra("lid", dataBean.getTemplate_id());
        }
        intent.putExtra("templateNameString", dataBean.getTemplate_name());
        intent.putExtra("printDirectInt", toInt(dataBean.getPrint_direction()));
        intent.putExtra("pageTypeInt", toInt(dataBean.getPaper_type()));
        // getArrayModel never returns an empty array, so the editor always gets at least one
        // model.
        intent.putExtra("arrayModel", getArrayModel());
        intent.putExtra("series", dataBean.getSeries());
        intent.putExtra("isCableLabelInt", dataBean.getCableLabel());
        intent.putExtra("tailDirectionInt", toInt(dataBean.getTailDirection()));
        intent.putExtra("tailLengthDouble", toDouble(dataBean.getTailLength()));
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
        intent.putExtra("blankArea", dataBean.getBlankArea());
        intent.putExtra("excelSourceColIndex", dataBean.getRfidDataSourceColIndex());
        intent.putExtra("templateVersion", dataBean.getTemplateVersion());
        intent.putExtra("isShowPrintPage", isShowPrintPage);
        // This screen is not finished, so backing out of the editor returns here.
        startActivity(intent);
    }

    @Override
    protected void initListener() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FinishActivityManager.getManager().finishActivity(TemplateDetailsActivity.this);
            }
        });
        binding.ivUpdateTemplate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor(false);
            }
        });
        binding.btnPrintLabel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openEditor(true);
            }
        });
    }

    @Override
    protected void initData() {
    }
}
