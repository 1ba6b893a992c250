/*
 * Lets the user edit the selected text element on the label and redraws it after each change. The
 * constructor finds the panel's controls and attaches listeners. Most handlers return early unless
 * the bound element is selected, write one field of the TextIndustryElement, call init() and then
 * invalidate or refresh the shared DrawArea.labelView. bindElement loads an element's fields back
 * into the controls, and initAttrs runs inside it before the position fields, style boxes and
 * spacing sliders are filled. Font sizes are picked by position in fontSizeList, whose labels come
 * from a table chosen by the device locale's country.
 */
package com.telrovex.app.module.edit.newlabel;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.dialog.AntiWhiteBottomDialog;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FormatUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TextIndustryElement;
import com.telrovex.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Panel controller for text elements, and also the click target for its own position buttons and
 * fields, which onClick dispatches by view id.
 */
public class TextAttributes extends BaseAttr implements View.OnClickListener {

    /**
     * Container whose click listener updateListener clears each time an element is bound.
     */
    private LinearLayout ll_attrs;
    CheckBox isprint;
    CheckBox autoBreak;
    SeekbarControl seekbarLineSpace;
    RadioGroup radioGroupRowSpace;
    SeekbarControl seekbarWordSpace;
    TextView textViewfont;
    /**
     * Font-size position that the size dialog's cancel restores. It starts at 7 and initFontSize
     * replaces it with the element's fontIndex each time the dialog opens.
     */
    private int index = 7;
    SeekbarControl seekbarFontSize;
    RadioGroup radioGroupH;
    CheckBox boldCheck, italicCheck, underlineCheck, deleteLineCheck;
    /**
     * Built once in the constructor as (position, label) pairs, so each entry's tag equals its
     * position. Every label must parse as a float, because the slider converters call
     * Float.parseFloat on it.
     */
    private final ArrayList<EncodingFormat> fontSizeList;

    /**
     * Pushes _context.scanResult into the content view; the element's _content is left unchanged.
     */
    public void setTxt(){
        textContent.setText(_context.scanResult);
    }

    /**
     * Anti-white switch. Setting it from bindElement fires its change listener, which calls init()
     * again on the element just bound.
     */
    private final Switch rgAntiWhite;
    private final RadioGroup texTAntiWhite;

    /**
     * Loads the element into every control. _element is assigned before the anti-white switch and
     * radio group are set, because setting them fires listeners that cast _element. initAttrs sets
     * the line-space slider to 0..5, and this method then sets it again to 0..99. The element is
     * marked as last selected, and the flag is cleared on every other label element by comparing
     * entityId with equals, so each entityId must be non-null.
     */
    @Override
    public void bindElement(Element element) {
        _context.setAttributeLayoutVisibility(R.id.layoutTextAttribute);
        super.bindElement(element);
        initAttrs((TextIndustryElement) element);

        textContent.setText(element._content);
        isprint.setChecked(element.isPrinter == 1 ? true : false);
        textViewfont.setText(element.familyName);
        _element = element;
        _element.isLastSelected = true;
        for (Element element1 : DrawArea.labelView.getLabel().elements) {
            if (!element1.entityId.equals(_element.entityId)) {
                element1.isLastSelected = false;
            }
        }
        rgAntiWhite.setChecked(_element.isAntiWhite);
        texTAntiWhite.check(_element.foreground ? R.id.rb_anti_white4 : R.id.rb_anti_white3);

        // Locale.ROOT keeps '.' as the separator, so showDialog can read the text back with
        // Float.parseFloat. Example: left 160 at label scale 2 gives 160 / 2 / 8 = 10.0.
        DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
        _context.mXText.setText(format.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8.0F, 1)));
        _context.mYText.setText(format.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8.0F, 1)));
        updateListener();
        boldCheck.setChecked(element.fontBlod > 0);
        italicCheck.setChecked(element.fontItalic > 0);
        underlineCheck.setChecked(element.fontUnderline > 0);
        deleteLineCheck.setChecked(element.fontDelete > 0);
        seekbarLineSpace.initViewData(_context.getString(R.string.text_set4), 0, 99, ((TextIndustryElement)_element).textRowSpace, 0.1f, "0.0");
        seekbarWordSpace.initViewData(_context.getString(R.string.word_space), 0, 99, ((TextIndustryElement)_element).textCellSpace , 0.1f, "0.0");
        // Replaces the converter that initAttrs installed with the locale's size labels from
        // fontSizeList.
        seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                // Unlike the converters installed by initAttrs, this one does not write the
                // element's fontIndex. It indexes fontSizeList, so progress must stay below its
                // size.
                return Float.parseFloat(fontSizeList.get(progress).getName());
            }
        });
    }

    /**
     * Looks up the controls once and installs every listener. Handlers read _element when they
     * fire, so one TextAttributes instance serves whichever element is bound at that moment.
     */
    TextAttributes(NewActivity context) {
        super(context, R.id.text_layout, true);
        this.ll_attrs = _context.findViewById(R.id.ll_attrs);
        // The X/Y fields are stored on the activity so bindElement can write the element's
        // position into them.
        _context.mXText = _context.findViewById(R.id.text_x_text);
        _context.mYText = _context.findViewById(R.id.text_y_text);
        rgAntiWhite = _context.findViewById(R.id.rg_anti_white);
        texTAntiWhite = _context.findViewById(R.id.rg_anti_white_text);
        rgAntiWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ((TextIndustryElement) _element).isAntiWhite = true;
                } else {
                    ((TextIndustryElement) _element).isAntiWhite = false;
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        // The rb_anti_white3 button clears foreground, and any other checked id sets it.
        // bindElement checks rb_anti_white4 when foreground is true.
        texTAntiWhite.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_anti_white3) {
                    ((TextIndustryElement) _element).foreground = false;
                } else {
                    ((TextIndustryElement) _element).foreground = true;
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        isprint = contentView.findViewById(R.id.isprint);
        // A click listener rather than a check-change listener, so the setChecked call in
        // bindElement does not write isPrinter back.
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) {
                    return;
                }
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });

        autoBreak = contentView.findViewById(R.id.textAutoWarp);
        autoBreak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) {
                    return;
                }
                ((TextIndustryElement) _element).autoBreak = autoBreak.isChecked() ? 1 : 0;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        seekbarLineSpace = (SeekbarControl) contentView.findViewById(R.id.seekbarLineSpace);
        seekbarLineSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // Any slider change switches the row mode to 3 (custom spacing), and the value is clamped
        // to 0..99 before it is stored.
        seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isUserOperate) {
                ((TextIndustryElement) _element).textRowMode = 3;
                if (value < 0) {
                    value = 0;
                } else if (value > 99) {
                    value = 99;
                }
                ((TextIndustryElement) _element).textRowSpace = value;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        // Each button's tag holds its row mode as an integer string. Tags 0, 1 and 2 apply a mode
        // at once, and any other tag opens a dialog for a custom spacing value.
        radioGroupRowSpace = (RadioGroup) contentView.findViewById(R.id.radio1);
        int count = radioGroupRowSpace.getChildCount();
        for (int i = 0; i < count; i++) {
            final View rb = radioGroupRowSpace.getChildAt(i);
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!_element.isselected) {
                        return;
                    }
                    int rowMode = Integer.parseInt(view.getTag().toString());
                    ((TextIndustryElement) _element).textRowMode = rowMode;
                    if (rowMode != 0 && rowMode != 1 && rowMode != 2) {
                        TextView textView = (TextView) view;
                        AlertDialog.Builder builder = new AlertDialog.Builder(_context);
                        View view2 = View.inflate(_context, R.layout.dialog_height, null);
                        builder.setView(view2);
                        builder.setCancelable(true);
                        AlertDialog dialog = builder.create();
                        ((TextView) view2.findViewById(R.id.tv_1)).setText(_context.getResources().getString(R.string.text_set4));
                        ((TextView) view2.findViewById(R.id.tv_2)).setText(_context.getResources().getString(R.string.qsrszlx));
                        EditText et_height = view2.findViewById(R.id.height_et);
                        et_height.setInputType(InputType.TYPE_CLASS_NUMBER);
                        et_height.setSingleLine(false);
                        et_height.setGravity(Gravity.TOP);
                        // The field starts as ".00", the pattern ".00" applied to 0, and the
                        // delayed runnable selects it all so typing replaces it.
                        et_height.setText(new DecimalFormat(".00").format(0));

                        // The 300 ms delay lets the dialog show before focus is requested and the
                        // soft keyboard is opened for the field.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                et_height.setFocusable(true);
                                et_height.setFocusableInTouchMode(true);
                                et_height.requestFocus();
                                et_height.selectAll();
                                InputMethodManager inputManager = (InputMethodManager) et_height.getContext()
                                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                                inputManager.showSoftInput(et_height, 0);
                            }
                        }, (long) 300);

                        view2.findViewById(R.id.cancel).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog.dismiss();
                            }
                        });
                        view2.findViewById(R.id.sure).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (!_element.isselected) {
                                    return;
                                }
                                String str = et_height.getText().toString();
                                // Input that FormatUtil.isNum rejects shows a toast and keeps the
                                // dialog open. Accepted text is stored as the row space and also
                                // shown on the custom button with "mm" added.
                                if (!FormatUtil.isNum(str)) {
                                    Toast.makeText(_context, _context.getResources().getString(R.string.qsrszlx), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                ((TextIndustryElement) _element).textRowSpace = Float.parseFloat(str);
                                _element.init();
                                DrawArea.labelView.invalidate();
                                textView.setText(str + "mm");
                                dialog.dismiss();
                            }
                        });
                        dialog.show();
                    } else {
                        ((RadioButton) radioGroupRowSpace.getChildAt(3)).setText("自定义");
                        _element.init();
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.refreshImage();
                    }
                }
            });
        }
        seekbarWordSpace = (SeekbarControl) contentView.findViewById(R.id.seekbarWordSpace);
        seekbarWordSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isUserOperate) {
                // Values at or below 0 become 0 and values above 99 become 99. Nothing else limits
                // the stored textCellSpace.
                if (value <= 0) {
                    value = 0;
                } else if (value > 99) {
                    value = 99;
                }
                ((TextIndustryElement) _element).textCellSpace = value;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        // Offers scanning, speech or photo recognition for the content. Only the speech path
        // writes _element._content here. The scan and photo paths only start their activities with
        // the given request codes.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                ListDialog listDialog = new ListDialog(_context, list, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int positon) {
                        switch (positon) {
                            case 0:
                                if (CheckDoubleClick.isDoubleClick(view)) {
                                    return;
                                }
                                // A repeated tap that CheckDoubleClick reports as a double click
                                // is ignored, so only one scan starts.
                                ScanCodeUtils.startScan(_context, 9633);
                                break;
                            case 1:
                                Speech speech = new Speech();
                                speech.setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String speechText) {
                                        _element._content = speechText;
                                        _element.init();
                                        DrawArea.labelView.invalidate();
                                    }
                                });
                                break;
                            case 2:
                                Ocr ocr = new Ocr();
                                ocr.takePhoto(_context, 7533);
                                break;
                        }
                    }
                });
            }
        });
        // Opens an input dialog prefilled with the current content. Elements of type 2 get a
        // numeric keyboard, and all others get multi-line text.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (_element != null && _element.isselected) {
                    final TextView textView = (TextView) view;
                    final TagAttributeInputDialog dialog = new TagAttributeInputDialog(_context, "", "",
                            (_element.type == 2) ? InputType.TYPE_CLASS_NUMBER : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE,
                            _element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                        @Override
                        public void onInputDialogComfirm(String str) {
                            if (!_element.isselected) {
                                return;
                            }
                            // In input mode 0 the data-pages view is updated even when the text is
                            // empty. Empty text then returns without changing the element's
                            // content.
                            if (_element.inputMode == 0) {
                                tv_datapages.setText(str);
                            }
                            if (TextUtils.isEmpty(str)) {
                                return;
                            }
                            _element._content = str;
                            textView.setText(str);
                            _element.init();
                            DrawArea.labelView.invalidate();
                        }
                    });
                }
            }
        });
        textViewfont = (TextView) contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFontSelectFialog();
            }
        });

        // Labels come from fontTip when the country contains CN or ZH, from fontTipTw for TW, and
        // from fontTipUs otherwise. The loop runs to fontTip.length, so the chosen table must be
        // at least that long.
        fontSizeList = new ArrayList<>();
        String[] tips = null;
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            tips = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            // 多语言处理 字号
            tips = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            tips = Global.fontTipTw;
        } else {
            tips = Global.fontTipUs;
        }
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, tips[i]));
        }
        seekbarFontSize = (SeekbarControl) contentView.findViewById(R.id.seekbarFontSize);
        seekbarFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);


        // First converter, mapping progress to Global.fontRealArr. initAttrs and bindElement
        // replace it when an element is bound.
        seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return Global.fontRealArr[progress];
            }
        });

        // The reported value is cast to int and used as a position in the full fontSizeList, not
        // in the list trimmed to maxFontSizeIndex.
        seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float index, boolean isUserOperate) {
                setFontSize((int) index, fontSizeList);
            }
        });
        // Each horizontal alignment button's tag is parsed as the element's textMode. initAttrs
        // later checks the child at that same index.
        radioGroupH = (RadioGroup) contentView.findViewById(R.id.radio2);
        count = radioGroupH.getChildCount();
        for (int i = 0; i < count; i++) {
            final View rb = radioGroupH.getChildAt(i);
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!_element.isselected) {
                        return;
                    }
                    int textMode = Integer.parseInt(view.getTag().toString());
                    ((TextIndustryElement) _element).textMode = textMode;
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });
        }
        boldCheck = (CheckBox) contentView.findViewById(R.id.iv_bloder);
        italicCheck = (CheckBox) contentView.findViewById(R.id.iv_italics);
        underlineCheck = (CheckBox) contentView.findViewById(R.id.iv_underline);
        deleteLineCheck = (CheckBox) contentView.findViewById(R.id.iv_delet_line);

        // Each style box toggles its field between 0 and 1 instead of reading the box state.
        // bindElement shows the box as checked for any value above 0.
        boldCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) {
                    return;
                }
                TextIndustryElement txtelement = (TextIndustryElement) _element;
                txtelement.fontBlod = txtelement.fontBlod == 1 ? 0 : 1;
                txtelement.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        italicCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) {
                    return;
                }
                TextIndustryElement txtelement = (TextIndustryElement) _element;
                txtelement.fontItalic = txtelement.fontItalic == 1 ? 0 : 1;
                txtelement.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        underlineCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) {
                    return;
                }
                TextIndustryElement txtelement = (TextIndustryElement) _element;
                txtelement.fontUnderline = txtelement.fontUnderline == 1 ? 0 : 1;
                txtelement.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        deleteLineCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) {
                    return;
                }
                TextIndustryElement txtelement = (TextIndustryElement) _element;
                txtelement.fontDelete = txtelement.fontDelete == 1 ? 0 : 1;
                txtelement.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        // X、Y坐标控制
        jia_x_text = contentView.findViewById(R.id.jia_x_text);
        jian_x_text = contentView.findViewById(R.id.jian_x_text);
        jia_y_text = contentView.findViewById(R.id.jia_y_text);
        jian_y_text = contentView.findViewById(R.id.jian_y_text);

        ivTextWhy = contentView.findViewById(R.id.ivTextWhy);

        jia_x_text.setOnClickListener(this);
        jian_x_text.setOnClickListener(this);
        jia_y_text.setOnClickListener(this);
        jian_y_text.setOnClickListener(this);
        ivTextWhy.setOnClickListener(this);

        tv_x = contentView.findViewById(R.id.text_x_text);
        tv_y = contentView.findViewById(R.id.text_y_text);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);

    }

    /**
     * Opens a size picker limited to positions 0..maxFontSizeIndex, inclusive. A changed selection
     * previews the size, confirming stores the position in index, and cancelling re-applies the
     * index captured when the dialog opened.
     */
    public void initFontSize() {
        this.index = ((TextIndustryElement) _element).fontIndex;
        ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size() && i <= DrawArea.labelView.maxFontSizeIndex; i++) {
            list.add(fontSizeList.get(i));
        }
        RadioFontSizeUtilDialog dialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), ((TextIndustryElement) _element).fontIndex, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int tag) {
                setFontSize(tag, list);
                index = tag;
            }

            @Override
            public void onOptionsSelectChanged(int tag) {
                setFontSize(tag, list);
            }

            @Override
            public void onCanceled(View view) {
                setFontSize(index, list);
            }
        });
        dialog.show();
    }

    /**
     * The stored fontIndex is the entry's tag, which equals its position because the lists are
     * prefixes of fontSizeList. This path only invalidates the view and does not refresh its
     * image. It then reinstalls a locale converter that leaves fontIndex untouched.
     */
    void setFontSize(int tag, ArrayList<EncodingFormat> sizeList) {
        if (_element == null)
            return;
        if (!_element.isselected) {
            return;
        }

        TextIndustryElement txtelement = ((TextIndustryElement) _element);
        txtelement.fontIndex = sizeList.get(tag).getTag();
        txtelement.setFontSize();
        txtelement.init();
        DrawArea.labelView.invalidate();

        // 多语言处理 字号

        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
    }

    /**
     * Sets both the displayed text and the element's content. Unlike the other handlers it does
     * not check selection, so _element must already be bound.
     */
    public void Currency(String str) {
        textContent.setText(str);
        _element._content = str;
        _element.init();
        DrawArea.labelView.invalidate();
    }

    /**
     * Copies the element's fonts, spacing and alignment into the controls. textRowMode and
     * textMode are used directly as child indexes, so they must be smaller than the number of
     * buttons in each group. The size slider runs from 0 to the trimmed list size minus 1.
     */
    private void initAttrs(TextIndustryElement txtelement) {
        textViewfont.setText(txtelement.familyName);
        ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size() && i <= DrawArea.labelView.maxFontSizeIndex; i++) {
            list.add(fontSizeList.get(i));
        }
        radio(txtelement);
        RadioButton rb = (RadioButton) radioGroupRowSpace.getChildAt(txtelement.textRowMode);
        radioGroupRowSpace.check(rb.getId());
        seekbarWordSpace.initViewData(_context.getString(R.string.word_space), 0, 99, txtelement.textCellSpace, 0.1f, "0.0");
        seekbarLineSpace.initViewData(_context.getString(R.string.text_set4), 0, 5, txtelement.textRowSpace, 0.1f, "0.0");
        seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, list.size() - 1, txtelement.fontIndex, 1, "#.#");
        // This format uses the default locale, so the custom button's text may use a comma.
        // Example: a row space of 1.5 in mode 3 shows "1.5mm".
        DecimalFormat format = new DecimalFormat("0.0");
        if (txtelement.textRowMode == 3) {
            rb.setText(format.format(txtelement.textRowSpace) + "mm");
        }
        autoBreak.setChecked(txtelement.autoBreak == 1);

        // 多语言处理 字号
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            // These converters also write progress into the bound element's fontIndex each time
            // the slider converts a value, until bindElement replaces them.
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    txtelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    txtelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    txtelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    txtelement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
        View rb2 = radioGroupH.getChildAt(txtelement.textMode);
        radioGroupH.check(rb2.getId());
        // Sets every row-space button explicitly, so only the one at textRowMode stays checked.
        for (int j = 0; j < radioGroupRowSpace.getChildCount(); j++) {
            ((RadioButton) radioGroupRowSpace.getChildAt(j)).setChecked(j == txtelement.textRowMode);
        }
    }

    /**
     * Does nothing when no element is bound. Otherwise it makes every control in the panel
     * clickable again after the base class update.
     */
    @Override
    public void updateListener() {
        if (_element == null)
            return;
        super.updateListener();
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        autoBreak.setClickable(true);
        int count = radioGroupRowSpace.getChildCount();
        for (int i = 0; i < count; i++) {
            final View rb = radioGroupRowSpace.getChildAt(i);
            rb.setClickable(true);
        }
        textContent.setClickable(true);
        textViewfont.setClickable(true);
        count = radioGroupH.getChildCount();
        for (int i = 0; i < count; i++) {
            final View rb = radioGroupH.getChildAt(i);
            rb.setClickable(true);
        }
        boldCheck.setClickable(true);
        italicCheck.setClickable(true);
        underlineCheck.setClickable(true);
        deleteLineCheck.setClickable(true);


        jia_x_text.setClickable(true);
        jian_x_text.setClickable(true);
        jia_y_text.setClickable(true);
        jian_y_text.setClickable(true);

        ivTextWhy.setClickable(true);

    }

    /**
     * After the base class applies the font, the label shows the element's familyName.
     */
    @Override
    protected void refreshFonts(Font font) {
        super.refreshFonts(font);
        textViewfont.setText(_element.familyName);
    }

    private TextView tv_x, tv_y;
    private ImageView jia_x_text, jian_x_text, jia_y_text, jian_y_text, ivTextWhy;

    /**
     * Ignores every id while the element is not selected. The X/Y fields open the input dialog,
     * the plus and minus buttons call the base class steppers, and the help icon opens the
     * anti-white bottom sheet.
     */
    @Override
    public void onClick(View v) {

        if (!_element.isselected) {
            return;
        }

        switch (v.getId()) {
            case R.id.text_x_text:
                showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_text:
                showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
            case R.id.jia_x_text:
                addX(tv_x);
                break;
            case R.id.jian_x_text:
                subX(tv_x);
                break;
            case R.id.jia_y_text:
                addY(tv_y);
                break;
            case R.id.jian_y_text:
                subY(tv_y);
                break;
            case R.id.ivTextWhy:
                new XPopup.Builder(_context).dismissOnTouchOutside(true)
                        .asCustom(new AntiWhiteBottomDialog(_context)).show();
                break;
        }

    }

    /**
     * Converts typed units to element coordinates. Example: 10 at scale 2 gives left = 10 * 8 * 2
     * = 160. Only an upper bound is applied: with a view width of 800, an element width of 200 and
     * scale 1, maxLeft is (800 - 200 - 8) / 8 / 1 = 74.0, so typing 100 stores 74.0. A clamped
     * value is shown without the one-decimal formatting.
     */
    private void showDialog(TextView textView, String title, String hint) {
        TagAttributeInputDialog dialog = new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String input) {
                // An empty confirmation leaves the position unchanged and skips redrawing.
                if (TextUtils.isEmpty(input)) {
                    return;
                }
                DecimalFormat format = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.ROOT));
                String value = format.format(Float.parseFloat(input));
                switch (textView.getId()) {
                    case R.id.text_x_text:
                        float maxLeft = (DrawArea.labelView.getWidth() - _element.width - 8.0F) / 8.0F / _element.scale;
                        if (Float.parseFloat(input) > maxLeft) {
                            value = String.valueOf(maxLeft);
                        }
                        tv_x.setText(value);
                        _element.left = Float.parseFloat(value) * 8 * _element.scale;
                        break;
                    case R.id.text_y_text:
                        float maxTop = (DrawArea.labelView.getHeight() - _element.height - 8.0F) / 8.0F / _element.scale;
                        if (Float.parseFloat(input) > maxTop) {
                            value = String.valueOf(maxTop);
                        }
                        tv_y.setText(value);
                        _element.top = Float.parseFloat(value) * 8 * _element.scale;
                        break;
                }
                _element.init();
                DrawArea.labelView.invalidate();
            }
        });
    }
}
