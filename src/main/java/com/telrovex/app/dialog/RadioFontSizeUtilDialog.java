/*
 * Wraps a single-column options picker over EncodingFormat items. It forwards confirm,
 * scroll-change and cancel events to one callback interface, passing only the first-column index.
 * The picker is fully styled and given its items in the constructor, and show displays it. The
 * constructor's position becomes the initially selected row.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.bean.EncodingFormat;

import java.util.List;

public class RadioFontSizeUtilDialog {
    private final OptionsPickerView<EncodingFormat> pvOptions;

    /**
     * The first two methods receive a zero-based index into the options list; onCanceled receives
     * the clicked cancel view.
     */
    public interface OnOptionsSelect {
        void onOptionsSelect(int position);
        void onOptionsSelectChanged(int position);
        void onCanceled(View v);
    }

    public RadioFontSizeUtilDialog(Context context , String title, int position, List<EncodingFormat> options,final OnOptionsSelect optionsSelect) {
        // options2 and options3 are dropped because only one column is ever supplied. In the
        // builder chain, -0x1 is the int 0xFFFFFFFF (opaque white), and 0x00000000 makes the
        // outside area fully transparent. setSelectOptions takes position for the first column and
        // 1 for a second column that has no items.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (optionsSelect != null) {
                    optionsSelect.onOptionsSelect(options1);
                }
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Can fire while the wheel is being scrolled, separately from the final confirm
                // reported through onOptionsSelect.
                if (optionsSelect != null) {
                    optionsSelect.onOptionsSelectChanged(options1);
                }
            }
        }).addOnCancelClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (optionsSelect != null) {
                    optionsSelect.onCanceled(v);
                }
            }
        }).setTitleText(title)
                .setCancelText(context.getString(R.string.cancel))
                .setSubmitText(context.getString(R.string.sure))
                .setTitleSize(14)
                .setContentTextSize(18)
                .setDividerColor(-0x1)
                .setSelectOptions(position, 1)
                .setBgColor(-0x1)
                .setTitleBgColor(-0x1)
                .setTitleColor(0xff999999)
                .setCancelColor(0xff000000)
                .setSubmitColor(0xff3D68E7)
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .build();

        // Items are supplied after build, which matches the builder-then-setPicker order the
        // picker uses.
        pvOptions.setPicker(options);
    }

    public void show() {
        if(pvOptions!=null) {
            pvOptions.show();
        }
    }


}
