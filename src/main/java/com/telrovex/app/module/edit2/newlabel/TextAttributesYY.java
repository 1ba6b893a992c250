/*
 * Drives a property panel for the text element selected on the editing screen: direction icons,
 * bold/italic/underline/strikethrough toggles, a font picker, font size, line and word spacing
 * sliders, a text-mode radio group, an anti-white switch and a tappable content view. initView
 * looks up the views and attaches the listeners, and bindElement then copies the bound element's
 * state into those views, so it relies on initView having run first. Each listener writes into the
 * shared element field, asks the TextFamilyElement to recompute its layout when the change affects
 * size, adds an operation record, and redraws DrawAreaYY.dragView.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.InputType;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.TextFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;

public class TextAttributesYY extends BaseAttTextrYY implements View.OnClickListener {
    /**
     * Index into the font size table, starting at 7 from initData and replaced by the element's
     * fontIndex on bind or by the size slider's progress.
     */
    private int fontSizeIndex;
    private ImageView ivTextDirectionLtr, ivTextDirectionHor, ivTextDirectionVer;
    private ImageView ivStyleBold, ivStyleItalics, ivStyleUnderline, ivStyleDeletLine;
    private DialogFontSelect fontSelect;
    private TextView tvFont;
    private SeekbarControl seekLineSpace;
    private SeekbarControl seekWordSpace;
    private SeekbarControl seekFontSize;
    private RadioGroup radioTextMode;
    private Switch switchAntWhite;

    public TextAttributesYY(NewActivityYY context, View layoutTextr, CallbackUtils callback) {
        super(context, layoutTextr, callback);
    }

    @Override
    public void initData() {
        fontSizeIndex = 7;
    }

    @Override
    void initView() {
        this._context = (NewActivityYY) context;
        textContent = (TextView) baseLayoutYY.findViewById(R.id.tv_now);
        ivTextDirectionLtr = (ImageView) baseLayoutYY.findViewById(R.id.iv_text_direction_ltr);
        ivTextDirectionHor = (ImageView) baseLayoutYY.findViewById(R.id.iv_text_direction_hor);
        ivTextDirectionVer = (ImageView) baseLayoutYY.findViewById(R.id.iv_text_direction_ver);

        ivStyleBold = (ImageView) baseLayoutYY.findViewById(R.id.iv_style_bold);
        ivStyleItalics = (ImageView) baseLayoutYY.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = (ImageView) baseLayoutYY.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = (ImageView) baseLayoutYY.findViewById(R.id.iv_style_delet_line);

        tvFont = (TextView) baseLayoutYY.findViewById(R.id.tv_font);
        seekLineSpace = (SeekbarControl) baseLayoutYY.findViewById(R.id.sw_line_space);
        seekWordSpace = (SeekbarControl) baseLayoutYY.findViewById(R.id.sw_word_space);
        seekFontSize = (SeekbarControl) baseLayoutYY.findViewById(R.id.sw_fond_size);

        radioTextMode = (RadioGroup) baseLayoutYY.findViewById(R.id.radio_text_mode);
        // Converts the integer slider position into the displayed size by indexing the real-size
        // table, so the progress must stay within that array's bounds.
        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[progress];
            }
        });

        // Placeholder label shown until bindElement writes the bound element's family name.
        tvFont.setText(_context.getString(R.string.default_font));

        switchAntWhite = (Switch) baseLayoutYY.findViewById(R.id.switch_ant_white);
        switchAntWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // CompoundButton fires this only on a real state change, so when bindElement calls
                // setChecked to sync the switch, b already equals the element's flag and the early
                // return avoids adding a duplicate operation record.
                if (b == element.isAntiWhite) return;
                element.isAntiWhite = b;
                // The element is re-initialised after the flag flips, before the record is added
                // and the view is both invalidated and asked to refresh its image.
                element.init();

                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });
        initViewListener();
    }


    private void initViewListener() {
        ivTextDirectionLtr.setOnClickListener(this);
        ivTextDirectionHor.setOnClickListener(this);
        ivTextDirectionVer.setOnClickListener(this);

        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);
        baseLayoutYY.findViewById(R.id.rl_parent_text_font).setOnClickListener(this);

        // Uses click listeners rather than a checked-change listener, so the programmatic check in
        // bindElement does not write back or add a record; each child's tag must be a numeric
        // string or parseInt throws.
        for (int i = 0; i < radioTextMode.getChildCount(); i++) {
            radioTextMode.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // bindElement later checks the child at position textMode, so each tag must
                    // equal its child's index for the selection to round-trip.
                    element.textMode = Integer.parseInt(view.getTag().toString());
                    addOperateRecord();
                    DrawAreaYY.dragView.invalidate();
                }
            });
        }

        // fromTouch decides whether an operation record is added, so value changes not caused by
        // touch update the element without a record.
        seekLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean fromTouch) {
                resetLineSpace(progress, fromTouch);
            }
        });

        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[progress];
            }
        });

        seekFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean fromTouch) {
                resetFontSize(progress, fromTouch);
            }
        });

        seekWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean fromTouch) {
                resetWordSpace(progress, fromTouch);
            }
        });


        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ignores taps when no element is bound or the bound one is not selected.
                if (element == null) return;
                if (!element.isselected) return;

                TextView tvView = (TextView) view;
                // Elements of type 2 get a numeric keyboard; every other type gets multi-line text
                // input.
                int inputType = (element.type == 2) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE;

                new TagAttributeInputDialog(context, "", "", inputType,
                        element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        // Checked again because the element can be deselected while the dialog is
                        // open.
                        if (!element.isselected) return;

                        // In input mode 0 the new text is also mirrored into the data-pages view.
                        if (element.inputMode == 0) {
                            tv_datapages.setText(content);
                        }

                        // Assumes the bound element is a TextFamilyElement; any other subtype
                        // would throw ClassCastException here.
                        TextFamilyElement textFamilyElement = (TextFamilyElement) element;
                        element._content = content;
                        // Content is assigned before contentChanged so the element recomputes from
                        // the new text.
                        textFamilyElement.contentChanged();

                        resetTextByRecord(content, tvView);

                        DrawAreaYY.dragView.invalidate();
                    }
                });
            }
        });

        LinearLayout llContent = (LinearLayout) baseLayoutYY.findViewById(R.id.ll_content);
        View llParentStyle = baseLayoutYY.findViewById(R.id.ll_parent_style);
        RadioGroup radioGrop = (RadioGroup) baseLayoutYY.findViewById(R.id.rg_text_layout);
        // Switches between the content panel and the style panel; any other checked id leaves both
        // as they are.
        radioGrop.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (i == R.id.rb_text_layout_text) {
                    llContent.setVisibility(View.VISIBLE);
                    llParentStyle.setVisibility(View.GONE);
                } else if (i == R.id.rb_text_layout_style) {
                    llContent.setVisibility(View.GONE);
                    llParentStyle.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public void onClick(View view) {
        // Every click is dropped unless the bound element is selected; unlike the content listener
        // there is no null check, so an element must already be bound.
        if (!element.isselected) return;
        switch (view.getId()) {
            case R.id.iv_style_bold:
                // Toggles the flag so that 1 becomes 0 and any other value becomes 1, then mirrors
                // it in the icon's selected state; for example fontBlod 0 becomes 1 and the bold
                // icon shows selected.
                element.fontBlod = element.fontBlod == 1 ? 0 : 1;
                view.setSelected(element.fontBlod == 1 ? true : false);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_italics:
                element.fontItalic = element.fontItalic == 1 ? 0 : 1;
                view.setSelected(element.fontItalic == 1 ? true : false);
                ((TextFamilyElement) element).fontItalicChanged();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_underline:
                element.fontUnderline = element.fontUnderline == 1 ? 0 : 1;
                view.setSelected(element.fontUnderline == 1 ? true : false);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.iv_style_delet_line:
                element.fontDelete = element.fontDelete == 1 ? 0 : 1;
                view.setSelected(element.fontDelete == 1 ? true : false);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                break;
            case R.id.rl_parent_text_font:
                setectFont();
                break;
            case R.id.iv_text_direction_ltr:
            case R.id.iv_text_direction_hor:
            case R.id.iv_text_direction_ver:
                changeTextDirection(view);
                break;
        }

    }

    /**
     * Word spacing is applied through changeWordSpace and the page is redrawn with refreshPage
     * instead of a plain invalidate.
     */
    private void resetWordSpace(float progress, boolean fromTouch) {
        TextFamilyElement textFamilyElement = (TextFamilyElement) element;
        textFamilyElement.changeWordSpace(progress);
        if (fromTouch) addOperateRecord();
        refreshPage();
    }

    private void resetLineSpace(float progress, boolean fromTouch) {
        // The spacing is stored before resetHeight so the new height is computed with it.
        element.textRowSpace = progress;
        TextFamilyElement textFamilyElement = (TextFamilyElement) element;
        textFamilyElement.resetHeight();

        if (fromTouch) addOperateRecord();
        refreshPage();
    }

    private void resetFontSize(float progress, boolean fromTouch) {
        // The float progress is truncated to an integer table index.
        fontSizeIndex = (int) progress;
        // Chooses shrink or grow by comparing the new index with the element's current one, after
        // storing the new index in both branches: current 7 and new 5 calls reduceTextSize, while
        // new 9 or an unchanged 7 calls biggerTextSize.
        if (fontSizeIndex < element.fontIndex) {
            element.fontIndex = fontSizeIndex;
            ((TextFamilyElement) element).reduceTextSize();
        } else {
            element.fontIndex = fontSizeIndex;
            ((TextFamilyElement) element).biggerTextSize();
        }

        if (fromTouch) addOperateRecord();
        DrawAreaYY.dragView.invalidate();
    }

    private void setectFont() {
        // The dialog is built once and reused; its listener reads the element field when a font is
        // chosen, so it updates whichever element is bound at that time.
        if (fontSelect == null) {
            fontSelect = new DialogFontSelect(_context, element.familyName, new DialogFontSelect.OnSelectListener() {
                @Override
                public void onSelect(Font font) {
                    //1.重新选择字体
                    element.familyName = font.getName();
                    //2.生成生成字体
                    element.typeface = FontUtil.createTypeface(element.familyName);
                    //3.重新刷新文字组件的宽高--> 重新绘制字符串
                    TextFamilyElement textFamilyElement = (TextFamilyElement) element;
                    // Style is refreshed first, then height and width are recomputed from the new
                    // typeface.
                    textFamilyElement.reflashTextStyle();
                    textFamilyElement.resetHeight();
                    textFamilyElement.tryResetWidth();

                    addOperateRecord();
                    tvFont.setText(element.familyName);
                    refreshPage();
                }
            });
        } else {
            // On reuse only the preselected font is updated to the bound element's family.
            fontSelect.resetSelectFont(element.familyName);
        }

        fontSelect.show();
    }

    private void changeTextDirection(View view) {
        // Tapping the already selected direction does nothing and adds no record.
        if (view.isSelected()) return;
        // Exactly one of the three icons ends up selected, the one that was clicked.
        ivTextDirectionLtr.setSelected(view == ivTextDirectionLtr);
        ivTextDirectionHor.setSelected(view == ivTextDirectionHor);
        ivTextDirectionVer.setSelected(view == ivTextDirectionVer);

        // Maps ltr to 0, hor to 1 and ver to 2, the same codes initTextDirection reads back.
        if (ivTextDirectionLtr.isSelected()) {
            element.textDirection = 0;
        } else if (ivTextDirectionVer.isSelected()) {
            element.textDirection = 2;
        } else if (ivTextDirectionHor.isSelected()) {
            element.textDirection = 1;
        }
        ((TextFamilyElement) element).resetHeight();
        ((TextFamilyElement) element).tryResetWidth(false);
        addOperateRecord();
        DrawAreaYY.dragView.invalidate();
    }

    @Override
    public void bindElement(Element element) {
        super.bindElement(element);
        // Keeps the bound element in this panel's field after the base class has handled the
        // binding.
        this.element = element;

        ((NewActivityYY) this.context).setVisibility(1);

        // Only text-family elements populate the controls; for any other element the views keep
        // their previous state.
        if (element instanceof TextFamilyElement) {
            // textMode is used as a child position, so it must lie between 0 and the group's child
            // count minus one.
            radioTextMode.check(radioTextMode.getChildAt(element.textMode).getId());
            textContent.setText(element._content);
            fontSizeIndex = element.fontIndex;
            initTextDirection();
            ivStyleBold.setSelected(element.fontBlod == 1);
            ivStyleItalics.setSelected(element.fontItalic == 1);
            ivStyleUnderline.setSelected(element.fontUnderline == 1);
            ivStyleDeletLine.setSelected(element.fontDelete == 1);
            // Line and word spacing sliders both run from 0 to 5 in steps of 0.1 and display one
            // decimal place.
            seekLineSpace.initViewData(context.getString(R.string.text_set4), 0, 5, element.textRowSpace, 0.1f, "0.0");
            seekWordSpace.initViewData(context.getString(R.string.text_set5), 0, 5, element.textCellSpace, 0.1f, "0.0");
            // The size slider spans every index of GlobalYY.fontSize in whole steps, starting at
            // the element's stored index.
            seekFontSize.initViewData(context.getString(R.string.fint_size_lable), 0, GlobalYY.fontSize.length - 1, fontSizeIndex, 1f, "#.#");
            // The typeface is rebuilt from the stored family name on every bind.
            element.typeface = FontUtil.createTypeface(element.familyName);
            tvFont.setText(element.familyName);
            // Syncing the switch here adds no record because its listener returns early when the
            // value matches the element's flag.
            switchAntWhite.setChecked(element.isAntiWhite);
        }
    }

    private void initTextDirection() {
        int textDirection = element.textDirection;
        ImageView direction = null;
        // A direction code other than 0, 1 or 2 leaves direction null, so none of the three icons
        // is selected.
        switch (textDirection) {
            case 0:
                direction = ivTextDirectionLtr;
                break;
            case 1:
                direction = ivTextDirectionHor;
                break;
            case 2:
                direction = ivTextDirectionVer;
                break;
        }
        ivTextDirectionHor.setSelected(ivTextDirectionHor == direction);
        ivTextDirectionLtr.setSelected(ivTextDirectionLtr == direction);
        ivTextDirectionVer.setSelected(ivTextDirectionVer == direction);
    }
}
