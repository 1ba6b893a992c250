/*
 * Binds one preview card per label. Each card shows a caption with its 1-based index and size, a
 * repeat count, a selected frame that mirrors the item's checked flag, and the preview image
 * loaded by Glide with a placeholder until it arrives.
 */
package com.telrovex.app.module.tubeprinter.adapter;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.bean.PrintPreviewBean;

import java.text.DecimalFormat;
import java.util.List;

/**
 * @Description 标签打印预览列表适配器
 */
public class PrintPreviewAdapter extends BaseItemDraggableAdapter<PrintPreviewBean, BaseViewHolder> {

    /**
     * The pattern "0.0" always prints exactly one decimal: 12 becomes "12.0" and 12.36 becomes
     * "12.4".
     */
    private DecimalFormat decimalFormat;
    private Context context;

    public PrintPreviewAdapter( Context context,int layoutResId, List<PrintPreviewBean> printPreviewBeans) {
        super(layoutResId, printPreviewBeans);
        this.context = context;
        decimalFormat = new DecimalFormat("0.0");//保留一位小数,不足时以0补足
    }


    @Override
    protected void convert(BaseViewHolder baseViewHolder, PrintPreviewBean item) {
        // The int sum position + 1 is computed before the string concatenation, so row 0 shows "1.
        // ". Width is rounded up to a whole number while height keeps one decimal; for example,
        // width 29.2 and height 12 give "1. 30*12.0mm".
        baseViewHolder.setText(R.id.tvLabelWH, baseViewHolder.getPosition() + 1 + ". " +   (int) Math.ceil(item.getWidth()) + "*" + decimalFormat.format(item.getHeight()) + "mm");
        baseViewHolder.setText(R.id.tvRepeatCount, context.getString(R.string.repeat) + "*" + item.getRepeatCount());

        FrameLayout previewImageLayout = baseViewHolder.getView(R.id.layoutPreviewImage);
        previewImageLayout.setSelected(item.isChecked());

        ImageView imageView = baseViewHolder.getView(R.id.imgPrintPreview);

        // The target size is read from the preview frame at bind time, so the image is scaled to
        // fit that frame's current width and height.
        Glide.with(context)
            .load(item.getPreviewImageUrl())
            .override(previewImageLayout.getWidth(), previewImageLayout.getHeight())  // 强制尺寸匹配布局
            .fitCenter()                                                             // 以布局尺寸为基准缩放
            .placeholder(R.drawable.holder_preview_image)
            .into(imageView);
    }
}
