/*
 * Single-column string picker that reports only the confirmed first-column index. Its styling
 * matches the font-size picker, except that the confirm colour follows the stored theme through
 * TextColor.
 */
package com.telrovex.app.dialog;

import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.telrovex.app.R;
import com.telrovex.app.uitls.SharePreUtil;

import java.util.List;

public class RadioUtilDialog {

    private final OptionsPickerView<String> pvOptions;

    public interface OnOptionsSelect {
        void onOptionsSelect(int position);
    }

    public RadioUtilDialog(Context context , String title, int position, List<String> options,final OnOptionsSelect optionsSelect) {
        // The chain sets white backgrounds and divider (-0x1 is 0xFFFFFFFF), selects position in
        // the single column, and builds before setPicker supplies the items.
        pvOptions = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                if (optionsSelect != null) {
                    optionsSelect.onOptionsSelect(options1);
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
                .setSubmitColor(
                        TextColor(context)
                )
                .setTextColorCenter(0xFF000000)
                .isRestoreItem(true)
                .isCenterLabel(false)
                .setOutSideColor(0x00000000)
                .build();

        pvOptions.setPicker(options);
    }

    public void show() {
        if(pvOptions!=null) {
            pvOptions.show();
        }
    }



    /**
     * Resolves a colour resource from the stored theme. Q1Theme and YYTheme share theme_yy, and
     * every other theme falls back to R.color.theme. Because this is called during construction,
     * the theme read at that moment fixes the confirm colour for this picker's life.
     */
    public  int TextColor(Context context){
        int theme = R.color.theme;
        switch (SharePreUtil.getTheme()) {
            case R.style.Q1Theme:
            case R.style.YYTheme:
                theme = R.color.theme_yy;
                break;
        }
        return ContextCompat.getColor(context, theme);
    }
}
