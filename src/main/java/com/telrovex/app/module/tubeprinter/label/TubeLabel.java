/*
 * Extends the base label with sleeve template data, an Excel print range and paragraph length
 * limits, and works out the label's on-screen length in pixels through LabelViewConfig.getPx at
 * the label's scale. measureLabelWidthByContent combines the far edge of the elements with the
 * border image's nine-patch paddings (getPaddings) and the blank areas plus OUTER_MARGIN
 * (getOuterMargins). The border background element (type 16) is left out of that measure and is
 * found, added or updated through the border helpers. PrintDirect decides whether length runs
 * along x (0) or y (any other value), which also swaps the margins getMargins reports.
 */
package com.telrovex.app.module.tubeprinter.label;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.BorderBgTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.LabelViewConfig;
import com.telrovex.app.uitls.GlideUtils;
import com.telrovex.app.uitls.NinePatchChunk;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.Label;

public class TubeLabel extends Label {

    public long id; // 模板id
    public String seriesId; // 模板系列编号
    public int orderNum; // 模板在一个分类集合中的排序
    public int type; // 套管模板分类
    public String borderBgImageUrl; //模板边框背景图片地址
    public float printerFontSize; //标签模板文本高度
    public int excelPrintRangeStart; // 当前模板导入Excel数据起始打印行
    public int excelPrintRangeEnd; // 当前模板导入Excel数据结束打印行
    public int excelState; // 当前模板是否已导入Excel数据
    public int serialNumber; // 序号
    public boolean isPrint; // 是否已打印

    public int paragraphLengthDefault; // 段长(文字不停顿长度)默认值
    public int paragraphLengthMin; // 段长(文字不停顿长度)最小值
    public int paragraphLengthMax; // 段长(文字不停顿长度)最大值

    public boolean isChanged; // 模板是否有变更

    public TubeLabel(String labelName, float width, float height) {
        super(labelName, width, height);
        borderBgImageUrl = "";
        printerFontSize = 0.0f;
        orderNum = 0;
        type = 0;
        // The Excel print range starts at row 1 to 1 until data is imported.
        excelPrintRangeStart = 1;
        excelPrintRangeEnd = 1;
        excelState = 0;
        serialNumber = 0;
        isPrint = false;
        isChanged = false;

        LabelName = labelName;
        Width = width;
        Height = height;
        // Direction 0 makes getMargins and measureLabelWidthByContent measure length along x.
        this.printInfo.PrintDirect = 0;
    }

    @Override
    public TubeLabel clone() throws CloneNotSupportedException {
        TubeLabel label = (TubeLabel) super.clone();
        return label;
    }

    public void AddElement(TubeElement element) {
        // The element list is shared with the base Label, so appends here go through its lock.
        super.lock.lock();
        this.elements.add(element);
        super.lock.unlock();
    }

    /**
     * Only the four padding values of the deserialized chunk are kept, in unscaled bitmap pixels.
     */
    public Rect ImageInset(byte[] chunkData) {
        Rect realPadding = new Rect();
        NinePatchChunk chunk = NinePatchChunk.deserialize(chunkData);
        realPadding.left = chunk.mPaddings.left;
        realPadding.top = chunk.mPaddings.top;
        realPadding.bottom = chunk.mPaddings.bottom;
        realPadding.right = chunk.mPaddings.right;
        return realPadding;
    }

    /**
     * 加载真实的文件图片
     */
    public Bitmap loadBorderImageOnChildThread() {
        Bitmap bitmap = null;
        // An empty URL or the "yy_bg_null" marker (any case) yields null without loading. Glide
        // loads synchronously here, so this must run off the main thread.
        if (!TextUtils.isEmpty(borderBgImageUrl) && !"yy_bg_null".equalsIgnoreCase(borderBgImageUrl)) {
            bitmap = GlideUtils.loadBitmapFile(PrintApplication.getContext(), borderBgImageUrl);
        }
        return bitmap;
    }

    /**
     * Returns a zero Rect for a null bitmap or a bitmap with no nine-patch chunk. Otherwise each
     * padding is scaled by label height in pixels divided by bitmap height and truncated to int: a
     * 100 px high bitmap on a 50 px label turns a left padding of 20 into 10.
     */
    public Rect getPaddings(Bitmap bitmap) {
        Rect paddings = new Rect();
        if (bitmap != null) {
            byte[] bitmapByte = bitmap.getNinePatchChunk();
            boolean chunk = NinePatch.isNinePatchChunk(bitmapByte);
            if (chunk) {
                paddings = ImageInset(bitmapByte);
            }
            paddings = new Rect(
                    (int) (paddings.left * (LabelViewConfig.getPx(this.Height, scale) / bitmap.getHeight())),
                    (int) (paddings.top * (LabelViewConfig.getPx(this.Height, scale) / bitmap.getHeight())),
                    (int) (paddings.right * (LabelViewConfig.getPx(this.Height, scale) / bitmap.getHeight())),
                    (int) (paddings.bottom * (LabelViewConfig.getPx(this.Height, scale) / bitmap.getHeight())));
        }
        return paddings;
    }

    /**
     * 获取标签头尾空白
     *
     * @return 标签头尾空白 (left:头部空白 top:顶部空白 right:尾部空白 bottom:底部空白)
     */
    public RectF getMargins() {
        RectF rectF;
        // Horizontal printing puts the head/tail blank (blankArea) on left/right. Otherwise the
        // two areas swap so head and tail sit on top and bottom.
        if (printInfo.PrintDirect == 0) {
            rectF = new RectF(
                    LabelViewConfig.getPx(printInfo.blankArea, scale),
                    LabelViewConfig.getPx(printInfo.upLowBlankArea, scale),
                    LabelViewConfig.getPx(printInfo.blankArea, scale),
                    LabelViewConfig.getPx(printInfo.upLowBlankArea, scale)
            );

        } else { //顶首底尾
            rectF = new RectF(
                    LabelViewConfig.getPx(printInfo.upLowBlankArea, scale),
                    LabelViewConfig.getPx(printInfo.blankArea, scale),
                    LabelViewConfig.getPx(printInfo.upLowBlankArea, scale),
                    LabelViewConfig.getPx(printInfo.blankArea, scale)
            );
        }
        return rectF;
    }

    public RectF getOuterMargins() {

        // getMargins builds a new RectF each call, so changing it in place touches no shared
        // state.
        RectF rectF = getMargins();

        rectF.set(rectF.left + BaseDragYY.OUTER_MARGIN, rectF.top + BaseDragYY.OUTER_MARGIN,
                rectF.right + BaseDragYY.OUTER_MARGIN, rectF.bottom + BaseDragYY.OUTER_MARGIN);
        return rectF;
    }

    /**
     * With a fixedLength set, content is ignored and the stored Width in pixels is only capped at
     * paragraphLengthMax. Otherwise length is the farthest element edge plus the border padding
     * and outer margin on the tail side, minus both OUTER_MARGINs, raised to at least
     * paragraphLengthDefault. For example, edge 200, padding 10, blank 8 gives 200+10+8+M−2M =
     * 218−M for outer margin M. The final cap at the maximum wins if the maximum is below the
     * default.
     */
    public float measureLabelWidthByContent(boolean isNeedFillDefaultMargin, Bitmap borderBgImageBitmap) {

        float minTubeWidth = LabelViewConfig.getPx(Width, scale);
        if (fixedLength == 0) {


            float maxX = 0;

            Rect borderBgImageBitmapPadding = getPaddings(borderBgImageBitmap);
            RectF labelMarginsRectF = getOuterMargins();

            // Elements only count if they are not the border, so a border alone never stretches
            // the label.
            if (isHaveElementExceptBorder()) {
                if (printInfo.PrintDirect == 0) {
                    for (Element element : elements) {
                        // 16: 边框背景元素
                        if (element.type != 16) {
                            maxX = Math.max(BigDecimalUtils.add(element.left, element.width), maxX);
                        }
                    }
                    minTubeWidth = BigDecimalUtils.add(maxX, borderBgImageBitmapPadding.right, labelMarginsRectF.right);
                } else {
                    for (Element element : elements) {
                        if (element.type != 16) {
                            maxX = Math.max(BigDecimalUtils.add(element.top, element.height), maxX);
                        }
                    }
                    minTubeWidth = BigDecimalUtils.add(maxX, borderBgImageBitmapPadding.bottom, labelMarginsRectF.bottom);
                }

                // 再减去左右空白
                minTubeWidth = BigDecimalUtils.sub(minTubeWidth, BaseDragYY.OUTER_MARGIN + BaseDragYY.OUTER_MARGIN);

                minTubeWidth = minTubeWidth < LabelViewConfig.getPx(paragraphLengthDefault, scale)
                        ? LabelViewConfig.getPx(paragraphLengthDefault, scale) : minTubeWidth;

            } else {
                // 只有边框时使用默认长度
                if (elements.size() == 1 && elements.get(0).type == 16) {
                    minTubeWidth = LabelViewConfig.getPx(paragraphLengthDefault, scale);
                } else {
                    minTubeWidth = LabelViewConfig.getPx(isNeedFillDefaultMargin ? printInfo.blankArea * 2 : paragraphLengthDefault, scale);
                }
            }
        }

        // The upper bound applies in every path, including fixedLength labels.
        minTubeWidth = minTubeWidth > LabelViewConfig.getPx(paragraphLengthMax, scale) ? LabelViewConfig.getPx(paragraphLengthMax, scale) : minTubeWidth;

        return minTubeWidth;
    }

    /**
     * 标签内是否包含边框以外的元素
     */
    public boolean isHaveElementExceptBorder() {
        for (Element element : elements) {
            if (element.type != 16) {
                return true;
            }

        }
        return false;
    }

    /*****                      标签边框相关处理                      *****/

    public Element getBorderElement() {
        // Returns the first type 16 element in list order, or null if none is present.
        for (Element element : elements) {
            if (element.type == 16) {
                return element;
            }
        }
        return null;
    }

    /**
     * A new border is created at 0,0 and appended last, and that needs DrawAreaYY.dragView to be
     * set. An existing one only has its image URL replaced.
     */
    public void addOrUpdateBorderElement(Context context, String borderUrl) {
        Element element = getBorderElement();
        if (element == null) {
            element = new BorderBgTubeElement(context, null,
                    borderUrl, 0, 0, DrawAreaYY.dragView.lb);
            elements.add(element);
        } else {
            element.imageUrlString = borderUrl;
        }
    }

    public boolean isHaveUnTerminalElementImportExcel() {
        // Without imported Excel data (excelState not 1) this is always false. Every element is
        // cast to TubeElement, so a different Element subclass in the list throws
        // ClassCastException.
        if (excelState == 1) {
            for (int i = 0; i < elements.size(); i++) {
                TubeElement element = (TubeElement) elements.get(i);
                if (element.type != 14 && element.inputMode == 1) {
                    return true;
                }
            }
        }
        return false;
    }
}
