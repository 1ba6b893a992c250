/*
 * Converts tube-label templates between the editor's LabelTemplateInfoBean and the stored template
 * forms. saveHistoryTemplate builds a TubeLabelTemplateModel from four sources: the bean, the
 * editor's current Excel data, the cover preview image and the paragraph rows held by
 * LabelDbManager. It then writes the model's JSON through TemplateCache on an IO thread and
 * reports to the given observer on the main thread. convertTubeTemplate goes the other way,
 * copying a loaded TubeTemplateInfoBean into a new bean and looking up the machine name and
 * consumable type along the way.
 */
package com.telrovex.app.module.tubeprinter.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.database.table.TubeLabelTemplateModel;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.TemplateParagraphBean;
import com.telrovex.app.module.tubeprinter.constant.ConsumablesTypeManager;
import com.telrovex.app.module.tubeprinter.database.bean.LabelDb;
import com.telrovex.app.module.tubeprinter.database.manager.LabelDbManager;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.stv.core.Label;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TubeUtil {

    /**
     * A saveType of 1 stores a copy under a newly generated id through saveTemplateHistory. Any
     * other value saves under the bean's own id through saveTemplate. The observer gets no onNext
     * items: it gets onComplete when the cache write reports success and onError otherwise.
     */
    public static void saveHistoryTemplate(LabelTemplateInfoBean labelTemplateInfoBean,int saveType, Observer<Integer> observer){
        TubeLabelTemplateModel templateModel = new TubeLabelTemplateModel();
        templateModel.setTemplate_name(labelTemplateInfoBean.getTemplateName());
        // A null or empty version in the bean falls back to AppUtil.TEMPLATE_VERSION, so the saved
        // model always carries a version.
        templateModel.setTemplateVersion(TextUtils.isEmpty(labelTemplateInfoBean.getTemplateVersion()) ? AppUtil.TEMPLATE_VERSION : labelTemplateInfoBean.getTemplateVersion());
        templateModel.setWidth(labelTemplateInfoBean.getTemplateWidth());
        templateModel.setHeight(labelTemplateInfoBean.getTemplateHeight());
        // The cover preview image at LabelDbManager's path is embedded as a Base64 string, so the
        // saved JSON carries its own thumbnail.
        templateModel.base64 = Base64Utils.fileToBase64Str(LabelDbManager.getCoverPreviewImageUrl());
        templateModel.setPrint_direction("0");
        templateModel.setSeries(String.valueOf(SharePreUtil.getSeriesId()));
        // Only the bean's single machine id is stored, and convertTubeTemplate reads it back as
        // the first array entry.
        templateModel.setArrayModel(new int[]{labelTemplateInfoBean.getMachineId()});
        templateModel.setClient_type("1");
        List<List<String>> excelContent = TubePrinterLabelEditActivity.getExcelDataSource();
        // Excel data counts as present only if there are at least two rows and both the first and
        // second rows are non-empty. For example, [["Name"],["A1"]] gives state 1, while a header
        // row alone, [["Name"]], gives state 0 with empty content and name.
        if(excelContent.size() > 1 && excelContent.get(0).size() > 0 && excelContent.get(1).size() > 0){
            templateModel.settExcelState(1);
            String excelContentJson = JSON.toJSONString(excelContent);
            templateModel.settExcelContent(excelContentJson);
            // A null file name is stored as an empty string, so this field is never null in the
            // JSON.
            templateModel.settExcelName(TubePrinterLabelEditActivity.getExcelFileName() == null ? "" : TubePrinterLabelEditActivity.getExcelFileName());
        }else{
            templateModel.settExcelState(0);
            templateModel.settExcelContent("");
            templateModel.settExcelName("");
        }
        templateModel.setFixedLength(labelTemplateInfoBean.getParagraphWay());
        @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        templateModel.setUpdateTime(simpleDateFormat.format(new Date()));
        templateModel.setFullParagraphBlankArea(labelTemplateInfoBean.getBlankArea());
        templateModel.setConsumablesSpecId(labelTemplateInfoBean.getConsumablesSpecId());
        // The full paragraph length is taken from the template width, not from a separate bean
        // field.
        templateModel.setFullParagraphLength(labelTemplateInfoBean.getTemplateWidth());
        // Each LabelDb row becomes one TemplateParagraphBean, in query order, and the list is
        // stored as JSON. With no rows, the paragraph field is saved as an empty string, not as an
        // empty JSON array.
        List<LabelDb> labelDbList = LabelDbManager.queryLabelDbs();
        String tubeTemplateParagraphJson = "";
        if (labelDbList != null && labelDbList.size()>0){
            List<TemplateParagraphBean> paragraphBeanList = new ArrayList<>();
            for (LabelDb labelDb : labelDbList) {
                TemplateParagraphBean paragraphBean = new TemplateParagraphBean(labelDb.getRepeatCount(),labelDb.getFixedLength(),labelDb.getWidth(),labelDb.getBlankArea(),labelDb.getContent(),labelDb.getAlignment(), labelDb.getExcelPrintRangeStart(), labelDb.getExcelPrintRangeEnd(), labelDb.getExcelState(), labelDb.getSerialNumber());
                paragraphBeanList.add(paragraphBean);
            }
            tubeTemplateParagraphJson = JSON.toJSONString(paragraphBeanList);
        }
        templateModel.setTemplateTubeParagraph(tubeTemplateParagraphJson);
        // This id is kept for any saveType other than 1. For saveType 1 it is replaced inside the
        // subscribe callback.
        templateModel.setLid(labelTemplateInfoBean.getTemplateId());
        templateModel.setConsumablesTypeId(labelTemplateInfoBean.getConsumableTypeId());
        templateModel.setConsumablesSpec(labelTemplateInfoBean.getConsumablesSpec());
        templateModel.setEffictivePrintHeight(labelTemplateInfoBean.getEffictivePrintHeight());
        templateModel.setFontSize(labelTemplateInfoBean.getFontSize());
        templateModel.setInstruct(labelTemplateInfoBean.getInstruct());
        templateModel.setBlankAreaMin(labelTemplateInfoBean.getBlankAreaMin());
        templateModel.setBlankAreaMax(labelTemplateInfoBean.getBlankAreaMax());
        templateModel.setParagraphLengthDefault(labelTemplateInfoBean.getParagraphLengthDefault());
        templateModel.setParagraphLengthMin(labelTemplateInfoBean.getParagraphLengthMin());
        templateModel.setParagraphLengthMax(labelTemplateInfoBean.getParagraphLengthMax());
        templateModel.setUpLowBlankArea(labelTemplateInfoBean.getUpLowBlankArea());
        templateModel.setMaxConcentration(labelTemplateInfoBean.getMaxConcentration());
        templateModel.setMinConcentration(labelTemplateInfoBean.getMinConcentration());

        // Serializing and writing run on Schedulers.io(), which keeps the write off the calling
        // thread, and the observer's callbacks are switched back to the Android main thread. The
        // model built above is captured here, and only its id may change.
        Observable.create(new ObservableOnSubscribe<Integer>() {
            @Override
            public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
                boolean isSaveSuccess;
                if(saveType == 1){
                    // The new id is set on the model before serializing, so the id inside the JSON
                    // matches the cache key.
                    templateModel.setLid(Label.randomTemplateId());
                    isSaveSuccess = TemplateCache.saveTemplateHistory(JSON.toJSONString(templateModel), templateModel.lid);
                }else{
                    isSaveSuccess = TemplateCache.saveTemplate(JSON.toJSONString(templateModel), templateModel.lid);
                }
                if(isSaveSuccess){
                    emitter.onComplete();
                }else{
                    // The observer's onError receives this text as the Throwable message.
                    emitter.onError(new Throwable("保存模版到本地失败"));
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }


    /**
     * Builds a fresh bean from a loaded template, with templateType and isShowTemplatePrintPage
     * supplied by the caller rather than the template. The template needs at least one array model
     * entry and numeric width and height strings, or the indexing or Float.parseFloat throws.
     */
    public static LabelTemplateInfoBean convertTubeTemplate(Context context,int templateType, boolean isShowTemplatePrintPage,TubeTemplateInfoBean tubeTemplateInfoBean){
        LabelTemplateInfoBean labelTemplateInfoBean = new LabelTemplateInfoBean();
        labelTemplateInfoBean.setMachineId(tubeTemplateInfoBean.getArrayModel()[0]);//第一个型号为设备型号
        labelTemplateInfoBean.setMachineName(SqliteHelper.getMachineById(labelTemplateInfoBean.getMachineId()).getmModel());//设备型号
        labelTemplateInfoBean.setTemplateId(tubeTemplateInfoBean.getTemplate_id());//模板ID
        labelTemplateInfoBean.setTemplateVersion(tubeTemplateInfoBean.getTemplateVersion());//模版版本
        labelTemplateInfoBean.setTemplateType(templateType);//模板类型
        labelTemplateInfoBean.setTemplateName(tubeTemplateInfoBean.getTemplate_name());//模版名称
        // Width is parsed as a float and truncated toward zero, so "30.7" becomes 30, while height
        // keeps its fraction.
        labelTemplateInfoBean.setTemplateWidth((int) Float.parseFloat(tubeTemplateInfoBean.getWidth()));//模版宽度
        labelTemplateInfoBean.setTemplateHeight(Float.parseFloat(tubeTemplateInfoBean.getHeight()));//模版高度
        labelTemplateInfoBean.setBlankArea(tubeTemplateInfoBean.getFullParagraphBlankArea());//全部段落空白区
        labelTemplateInfoBean.setUpLowBlankArea(tubeTemplateInfoBean.getUpLowBlankArea());//模板上电前空白区
        labelTemplateInfoBean.setParagraphLengthDefault(tubeTemplateInfoBean.getParagraphLengthDefault());//默认段落
        labelTemplateInfoBean.setParagraphLengthMax(tubeTemplateInfoBean.getParagraphLengthMax());//最大段落
        labelTemplateInfoBean.setParagraphLengthMin(tubeTemplateInfoBean.getParagraphLengthMin());//最小段落
        labelTemplateInfoBean.setBlankAreaMax(tubeTemplateInfoBean.getBlankAreaMax());//最大空白区
        labelTemplateInfoBean.setBlankAreaMin(tubeTemplateInfoBean.getBlankAreaMin());//最小空白区
        labelTemplateInfoBean.setParagraphWay(tubeTemplateInfoBean.getFixedLength());//固定长度方式
        labelTemplateInfoBean.setExcelState(tubeTemplateInfoBean.gettExcelState());  //excel数据是否存储  1代表已存储
        labelTemplateInfoBean.setExcelName(tubeTemplateInfoBean.gettExcelName());
        labelTemplateInfoBean.setExcelContent(tubeTemplateInfoBean.gettExcelContent());
        labelTemplateInfoBean.setConsumableTypeId(tubeTemplateInfoBean.getConsumablesTypeId());//耗材类型
        // The consumable type is resolved from the id set just above, so setConsumableTypeId must
        // stay before this line.
        labelTemplateInfoBean.setConsumablesType(ConsumablesTypeManager.getConsumablesTypeById(context,labelTemplateInfoBean.getConsumableTypeId()));
        // The spec id goes through String.valueOf, so the bean holds it as text.
        labelTemplateInfoBean.setConsumablesSpecId(String.valueOf(tubeTemplateInfoBean.getConsumablesSpecId()));//耗材规格ID
        labelTemplateInfoBean.setConsumablesSpec(tubeTemplateInfoBean.getConsumablesSpec());
        labelTemplateInfoBean.setEffictivePrintHeight(tubeTemplateInfoBean.getEffictivePrintHeight());
        labelTemplateInfoBean.setMaxConcentration(tubeTemplateInfoBean.getMaxConcentration());//最大浓度
        labelTemplateInfoBean.setMinConcentration(tubeTemplateInfoBean.getMinConcentration());//最小浓度
        labelTemplateInfoBean.setFontSize(tubeTemplateInfoBean.getFontSize());
        labelTemplateInfoBean.setInstruct(tubeTemplateInfoBean.getInstruct());
        labelTemplateInfoBean.setShowPrintPage(isShowTemplatePrintPage);
        return labelTemplateInfoBean;
    }

}
