/*
 * Drives the attribute panel for a selected one-dimensional barcode element in the label editor.
 * The constructor finds the panel's views and wires their listeners. bindElement copies an
 * element's format, content, font and geometry into those views. Each listener writes its change
 * into the shared _element, calls init() and redraws DrawArea.labelView. Most handlers return
 * early unless _element.isselected. Font sizes go through fontSizeList, trimmed by
 * getEncodingFormats, and through a seekbar whose value mapping is swapped by locale country.
 * Position and size are shown as pixels divided by scale and by 8, and converted back by
 * multiplying.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

/**
 * 一维码
 */
public class B1DAttr extends BaseAttr  implements View.OnClickListener {
    /**
     * Copies the static NewActivity.scanResult into the content field only; it does not touch
     * _element._content or redraw the label.
     */
    public void setTxt() {
        this.textContent.setText(NewActivity.scanResult);
    }

    public B1DAttr(NewActivity context) {
        // contentView, textContent, scanGetContent and _context used below come from BaseAttr, so
        // the super call must complete before any findViewById in this body.
        super(context, R.id.yi_layout, true);

        RelativeLayout rl_encoding_format = (RelativeLayout) contentView.findViewById(R.id.rl_encoding_format);
        tvEncodingFormat = (TextView) contentView.findViewById(R.id.tv_encoding_format);
        // Each EncodingFormat pairs a format tag with a display name. The tags are not in list
        // order (ITF25 has tag 1 but sits last), so a list position and a bformat value differ.
        // B1d.changeBarcodeToSelectFormatFromServerFormat converts a bformat into a position.
        list = new ArrayList<>();
        list.add(new EncodingFormat(0, "Code 128"));
        list.add(new EncodingFormat(2, "Code 39"));
        list.add(new EncodingFormat(4, "Codebar"));
        list.add(new EncodingFormat(5, "EAN-8"));
        list.add(new EncodingFormat(6, "EAN-13"));
        list.add(new EncodingFormat(7, "UPC-A"));
        list.add(new EncodingFormat(1, "ITF25"));

        rl_encoding_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEncodingFormat();
            }
        });

        isprint = (CheckBox) contentView.findViewById(R.id.isprint);
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A locked element and an unselected one both ignore the toggle. Otherwise
                // isPrinter becomes 1 when checked and 0 when not, which is the encoding initAttrs
                // reads back.
                if (_element.isLock == 1) {
                    return;
                }
                if (!_element.isselected) return;
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });
        // 显示一维码字符
        radioGroupb1dtext = (RadioGroup) contentView.findViewById(R.id.b1dradio);
        // Every child of the text-position group shares one handler. Each child's tag must be a
        // numeric string, because it is parsed with Integer.parseInt into textPlace. A non-numeric
        // tag makes that parse throw at click time.
        int count = radioGroupb1dtext.getChildCount();
        for (int i = 0; i < count; i++) {
            View o = radioGroupb1dtext.getChildAt(i);
            o.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) return;
                    ((Barcode1DIndustryElement) _element).textPlace = Integer.parseInt(v.getTag().toString());
                    // After each field change, init() is called, then the label view is
                    // invalidated and its image refreshed. Nearly every edit in this class follows
                    // the same three steps.
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });
        }
        // Offers three input sources in a ListDialog, chosen by position. Position 0 starts a scan
        // with request code 9962, behind a double-click guard. Position 1 runs speech recognition,
        // and its result is written straight into _element._content before a redraw. Position 2
        // takes a photo with request code 7532. Scan and photo results are not handled inside this
        // listener.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, list, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                if (CheckDoubleClick.isDoubleClick(view)) return;
                                ScanCodeUtils.startScan(_context, 9962);
                                break;
                            case 1:
                                Speech speech = new Speech();
                                speech.setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String result) {
                                        _element._content = result;
                                        _element.init();
                                        DrawArea.labelView.invalidate();
                                        DrawArea.labelView.refreshImage();
                                    }
                                });
                                break;
                            case 2:
                                Ocr ocr = new Ocr();
                                ocr.takePhoto(_context, 7532);
                                break;
                        }
                    }
                });
            }
        });

        // Tapping the content field opens an input dialog prefilled with the element's current
        // content. It returns at once if no element is bound or the element is not selected.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                final TextView textview = (TextView) v;
                new TagAttributeInputDialog(_context, "", "", -1, _context.getString(R.string.one_dimensional_code_display_character),
                        _element._content, -1,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String val) {

                                if (!_element.isselected) return;
                                // Accepted content is 1 to 80 characters long. Empty input or
                                // longer input shows a toast and leaves the element unchanged; for
                                // example, an 81-character string is rejected.
                                if (TextUtils.isEmpty(val) || val.length() > 80) {
                                    TubeToast.show(_context.getString(R.string.cannot_generate_one_dimensional_code));
                                    return;
                                }
                                // When ddStep is above zero, the data-pages field mirrors the new
                                // content too.
                                if (_element.ddStep > 0) {
                                    tv_datapages.setText(val);
                                }
                                _element._content = val;
                                ((Barcode1DIndustryElement) _element).resetSizeByCurrent();
                                _element.init();
                                DrawArea.labelView.invalidate();
                                DrawArea.labelView.refreshImage();
                                // The tapped view is updated last, only after the element has
                                // taken the new value.
                                textview.setText(val);
                            }
                        });

            }
        });

        textViewfont = (TextView) contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFontSelectFialog();
            }
        });

        fontSizeList = new ArrayList<>();
        String[] strings;
        // Picks the font-size label set from the locale's country code, upper-cased and matched
        // with contains. CN or ZH use Global.fontTip, TW uses Global.fontTipTw, and anything else
        // uses Global.fontTipUs; for example, country "US" falls through to fontTipUs.
        if ((contentView.getResources().getConfiguration().locale.getCountry().toUpperCase()).contains("CN")) {
            strings = Global.fontTip;
        } else if ((contentView.getResources().getConfiguration().locale.getCountry().toUpperCase()).contains("ZH")) {
            strings = Global.fontTip;
        } else if ((contentView.getResources().getConfiguration().locale.getCountry().toUpperCase()).contains("TW")) {
            strings = Global.fontTipTw;
        } else {
            strings = Global.fontTipUs;
        }
        // Each entry's tag equals its index i. So in setFontSize, fontSizeList.get(n).getTag()
        // yields n, and a list position can be stored as fontIndex directly.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, strings[i]));//需要用到tag
        }
        seekbarFontSize = (SeekbarControl) contentView.findViewById(R.id.seekbarFontSize);
        seekbarFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int newValue) {

                return Global.fontRealArr[newValue];
            }
        });
        // The float from onChange is truncated to an int and used as an index into fontSizeList
        // through setFontSize.
        seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float newValue, boolean fromInit) {
                setFontSize((int) newValue, fontSizeList);
            }
        });

        //水平1 显示的在哪里 水平还是 垂直
        radioGroupH = (RadioGroup) contentView.findViewById(R.id.radio2);
        // Works like the text-position group, but writes textMode. initAttrs later checks the
        // child at index textMode, so child order and tags must agree.
        int count2 = radioGroupH.getChildCount();
        for (int i = 0; i < count2; i++) {
            View o = radioGroupH.getChildAt(i);
            o.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) return;
                    ((Barcode1DIndustryElement) _element).textMode = Integer.parseInt(v.getTag().toString());
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });
        }

        // font
        boldCheck = (CheckBox) contentView.findViewById(R.id.iv_bloder);
        italicCheck = (CheckBox) contentView.findViewById(R.id.iv_italics);
        underlineCheck = (CheckBox) contentView.findViewById(R.id.iv_underline);
        deleteLineCheck = (CheckBox) contentView.findViewById(R.id.iv_delet_line);
        // Each style toggle flips its field on the element: 1 becomes 0, and any other value
        // becomes 1.
        boldCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) return;
                ((Barcode1DIndustryElement) _element).fontBlod = ((Barcode1DIndustryElement) _element).fontBlod == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        italicCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) return;
                ((Barcode1DIndustryElement) _element).fontItalic = ((Barcode1DIndustryElement) _element).fontItalic == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        underlineCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) return;
                ((Barcode1DIndustryElement) _element).fontUnderline = ((Barcode1DIndustryElement) _element).fontUnderline == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        deleteLineCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!_element.isselected) return;
                ((Barcode1DIndustryElement) _element).fontDelete = ((Barcode1DIndustryElement) _element).fontDelete == 1 ? 0 : 1;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        // These four views show the element's position and size; bindElement fills them.
        mX = (TextView) contentView.findViewById(R.id.text_x_one);
        mY = (TextView) contentView.findViewById(R.id.text_y_one);
        width = (TextView) contentView.findViewById(R.id.text_w_one);
        height = (TextView) contentView.findViewById(R.id.text_h_one);
        jia_w_one = (ImageView) contentView.findViewById(R.id.jia_w_one);
        jian_w_one = (ImageView) contentView.findViewById(R.id.jian_w_one);
        jia_h_one = (ImageView) contentView.findViewById(R.id.jia_h_one);
        jian_h_one = (ImageView) contentView.findViewById(R.id.jian_h_one);
        jia_x_one = (ImageView) contentView.findViewById(R.id.jia_x_one);
        jian_x_one = (ImageView) contentView.findViewById(R.id.jian_x_one);
        jia_y_one = (ImageView) contentView.findViewById(R.id.jia_y_one);
        jian_y_one = (ImageView) contentView.findViewById(R.id.jian_y_one);

        // All eight plus and minus buttons go to this class's onClick, which dispatches on view
        // id.
        jia_w_one.setOnClickListener(this);
        jian_w_one.setOnClickListener(this);
        jia_h_one.setOnClickListener(this);
        jian_h_one.setOnClickListener(this);
        jia_x_one.setOnClickListener(this);
        jian_x_one.setOnClickListener(this);
        jia_y_one.setOnClickListener(this);
        jian_y_one.setOnClickListener(this);

        // These look up the same four view ids as mX, mY, width and height, so both field sets
        // refer to the same views. onClick and showDialog use the tv_ fields, and tapping one of
        // them opens the numeric input dialog.
        tv_x = (TextView) contentView.findViewById(R.id.text_x_one);
        tv_y = (TextView) contentView.findViewById(R.id.text_y_one);
        tv_width = (TextView) contentView.findViewById(R.id.text_w_one);
        tv_height = (TextView) contentView.findViewById(R.id.text_h_one);

        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
    }


    /**
     * Saves the element's fontIndex in index, then opens a radio dialog over the allowed sizes.
     * Scrolling or picking previews the size through setFontSize, and a confirmed pick keeps it in
     * index. Cancel restores the saved index. The option number is a position in the trimmed list;
     * because tags equal positions, the same number becomes fontIndex.
     */
    public void initFontSize() {
        index = ((Barcode1DIndustryElement) _element).fontIndex;
        final ArrayList<EncodingFormat> list = getEncodingFormats();

        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1),
                ((Barcode1DIndustryElement) _element).fontIndex, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int option) {
                index = option;
                setFontSize(option, list);
            }

            @Override
            public void onOptionsSelectChanged(int option) {
                setFontSize(option, list);
            }

            @Override
            public void onCanceled(View view) {
                setFontSize(index, list);
            }
        }).show();
    }

    /**
     * Does nothing unless the element is selected. Otherwise it sets fontIndex to the tag at
     * position newValue, resizes and re-initialises the element, redraws, and swaps the seekbar
     * mapping. A newValue outside the list makes ArrayList.get throw. The new mappings parse the
     * locale label at the seekbar position as a float and, unlike those in initAttrs, do not write
     * fontIndex back.
     */
    void setFontSize(int newValue, final ArrayList<EncodingFormat> fontSizeList) {
        if (!_element.isselected) return;
        ((Barcode1DIndustryElement) _element).fontIndex = fontSizeList.get(newValue).getTag();
        //set font size
        ((Barcode1DIndustryElement) _element).resetSizeByCurrent();
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
        //string font size
        if ((contentView.getResources().getConfiguration().locale.getCountry().toUpperCase()).contains("CN")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int newValue) {
                    return Float.parseFloat(Global.fontTip[newValue]);
                }
            });
        } else if ((contentView.getResources().getConfiguration().locale.getCountry().toUpperCase()).contains("ZH")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int newValue) {
                    return Float.parseFloat(Global.fontTip[newValue]);
                }
            });
        } else if ((contentView.getResources().getConfiguration().locale.getCountry().toUpperCase()).contains("TW")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int newValue) {
                    return Float.parseFloat(Global.fontTipTw[newValue]);
                }
            });
        } else {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int newValue) {
                    return Float.parseFloat(Global.fontTipUs[newValue]);
                }
            });
        }
    }

    /**
     * Returns the leading entries of fontSizeList up to and including index
     * labelView.maxFontSizeIndex. For example, maxFontSizeIndex 5 gives entries 0 to 5, six items,
     * and a negative value gives an empty list. The returned list holds the same EncodingFormat
     * objects as fontSizeList.
     */
    private ArrayList<EncodingFormat> getEncodingFormats() {
        final ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < fontSizeList.size(); i++) {
            if (i > DrawArea.labelView.maxFontSizeIndex)
                break;
            list.add(fontSizeList.get(i));
        }
        return list;
    }

    /**
     * Opens the format chooser at the element's current format. Only a confirmed choice takes
     * effect; the change and cancel callbacks are empty, so scrolling does not preview a format.
     */
    public void initEncodingFormat() {
        int position = B1d.changeBarcodeToSelectFormatFromServerFormat(_element.bformat);
        new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2), position, list, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int option) {
                ((Barcode1DIndustryElement) _element).bformat = list.get(option).getTag();
                // Called after bformat is set, so B1d works with the newly chosen format together
                // with the element's current content.
                B1d.getNewContentWithjudgeContentRule(_element.bformat, B1DAttr.this._context, B1DAttr.this._element._context, B1DAttr.this._element._content, false);
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                // The format label changes only after the element has been re-initialised and
                // redrawn.
                tvEncodingFormat.setText(list.get(option).getName());
            }

            @Override
            public void onOptionsSelectChanged(int option) {

            }

            @Override
            public void onCanceled(View view) {

            }
        }).show();
    }

    private final TextView tvEncodingFormat;
    /**
     * Holds the fontIndex to restore when the font-size dialog is cancelled. initFontSize
     * overwrites this starting value before the dialog opens.
     */
    private int index = 7;
    /**
     * Java runs this initializer after the BaseAttr constructor returns and before the B1DAttr
     * constructor body. So contentView from the base class is already set here, even though the
     * field is declared after the constructor.
     */
    LinearLayout ll_attrs = (LinearLayout)contentView.findViewById(R.id.ll_attrs);
    /**
     * The barcode format list, built in the constructor and shared by initEncodingFormat and
     * bindElement.
     */
    final ArrayList<EncodingFormat> list;
    CheckBox isprint;

    RadioGroup radioGroupb1dtext;
    TextView textViewfont;
    SeekbarControl seekbarFontSize;
    /**
     * Every font-size label, each tagged with its own index. getEncodingFormats trims it to the
     * sizes the current label view allows.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    RadioGroup radioGroupH;

    CheckBox boldCheck, italicCheck, underlineCheck, deleteLineCheck;
    TextView mX, mY, width, height;
    private final ImageView jia_w_one;
    private final ImageView jian_w_one;
    private final ImageView jia_h_one;
    private final ImageView jian_h_one;
    private final ImageView jia_x_one;
    private final ImageView jian_x_one;
    private final ImageView jia_y_one;
    private final ImageView jian_y_one;
    private TextView tv_x;
    private TextView tv_y;
    private TextView tv_width;
    private TextView tv_height;

    /**
     * Puts the given string into both the content field and _element._content, then re-initialises
     * and redraws. No isselected or length check is made here.
     */
    public void Currency(String Currency) {
        textContent.setText(Currency);
        _element._content = Currency;
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();
    }

    @Override
    public void bindElement(Element element) {
        // The barcode attribute layout is made visible before the base binding runs, even when
        // element is null.
        _context.setAttributeLayoutVisibility(R.id.layoutBarCodeAttribute);
        super.bindElement(element);
        if (element == null) return;
        // initAttrs receives the new element directly, before _element is reassigned below. The
        // cast means any element that is not a Barcode1DIndustryElement throws ClassCastException
        // here.
        initAttrs((Barcode1DIndustryElement) element);
        _element = element;
        // Marks this element as last selected and clears the flag on every other element of the
        // label, matching elements by entityId.
        _element.isLastSelected = true;
        for (Element itor: DrawArea.labelView.getLabel().elements) {
            if (itor.entityId.equals(_element.entityId)) {
                continue;
            }
            itor.isLastSelected = false;
        }
        int position = B1d.changeBarcodeToSelectFormatFromServerFormat(_element.bformat);
        // A position at or beyond the list size leaves the format label unchanged.
        if (position < list.size()) {
            tvEncodingFormat.setText(list.get(position).getName());
        }

        //位置 和 长宽的设置
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        // Each shown value is the pixel value divided by the label scale and then by 8, formatted
        // to one decimal with US symbols so the separator is a dot. For example, left 160 at scale
        // 2.0 gives 160 / 2 / 8 = 10.0. showDialog converts back by multiplying by 8 and by the
        // element's scale.
        mX.setText(String.valueOf(df.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8, 1))));
        mY.setText(String.valueOf(df.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8, 1))));
        width.setText(String.valueOf(df.format(BigDecimalUtils.div(element.width / DrawArea.labelView.getLabel().scale, 8, 1))));
        height.setText(String.valueOf(df.format(BigDecimalUtils.div(element.height / DrawArea.labelView.getLabel().scale, 8, 1))));
        // Runs after _element is set, because updateListener returns early while _element is null.
        updateListener();

        //font
        boldCheck.setChecked(element.fontBlod > 0);
        // As with bold, each style box is checked when its field is above 0, while the toggles
        // themselves compare with 1.
        italicCheck.setChecked(element.fontItalic > 0);
        underlineCheck.setChecked(element.fontUnderline > 0);
        deleteLineCheck.setChecked(element.fontDelete > 0);


        // Replaces the mapping set in initAttrs with the locale's size labels from fontSizeList,
        // so the seekbar shows those labels after binding.
        seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int newValue) {
                return Float.parseFloat(fontSizeList.get(newValue).getName());
            }
        });
    }

    /**
     * 初始化属性
     */
    private void initAttrs(final Barcode1DIndustryElement element) {
        // Loads the element into the controls. The seekbar is set up over the trimmed size list
        // with a locale-chosen value mapping. The content, text position, font name, text mode and
        // print flag follow.
        final ArrayList<EncodingFormat> list = getEncodingFormats();
        radio(element);
        // The seekbar range runs from 0 to the number of allowed sizes minus one, starting at the
        // element's fontIndex; for example, six allowed sizes give 0 to 5.
        seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, list.size() - 1, element.fontIndex, 1, "#.#");
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int newValue) {
                    // These mappings write the seekbar position into element.fontIndex every time
                    // they convert a value.
                    element.fontIndex = newValue;
                    return Float.parseFloat(Global.fontTip[newValue]);
                }
            });
        } else if(contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int newValue) {
                    element.fontIndex = newValue;
                    return Float.parseFloat(Global.fontTip[newValue]);
                }
            });
        } else if( contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")){
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int newValue) {
                    element.fontIndex = newValue;
                    return Float.parseFloat(Global.fontTipTw[newValue]);
                }
            });
        }
        else {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int newValue) {
                    element.fontIndex = newValue;
                    return Float.parseFloat(Global.fontTipUs[newValue]);
                }
            });
        }
        textContent.setText(element._content);
        // textPlace maps to the radio children in a rotated order: 0 checks child 1, 1 checks
        // child 2, and 2 checks child 0. Any other value leaves the group's check unchanged.
        switch (element.textPlace) {
            case 0:
                radioGroupb1dtext.check(radioGroupb1dtext.getChildAt(1).getId());
                break;
            case 1:
                radioGroupb1dtext.check(radioGroupb1dtext.getChildAt(2).getId());
                break;
            case 2:
                radioGroupb1dtext.check(radioGroupb1dtext.getChildAt(0).getId());
                break;
        }
        textViewfont.setText(element.familyName);
        // textMode is used directly as a child index, so it must be below the group's child count.
        radioGroupH.check(radioGroupH.getChildAt(element.textMode).getId());
        // Only an isPrinter of exactly 1 checks the box.
        isprint.setChecked(element.isPrinter == 1);
    }

    @Override
    public void updateListener() {
        // Does nothing until an element is bound. Otherwise, after the base class runs, it removes
        // any click listener on ll_attrs and makes every attribute control on this panel clickable
        // again.
        if (_element == null) {
            return;
        }
        super.updateListener();
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);

        int count = radioGroupb1dtext.getChildCount();
        for (int i = 0; i < count; i++) {
            View o = radioGroupb1dtext.getChildAt(i);
            o.setClickable(true);
        }

        textContent.setClickable(true);
        int count2 = radioGroupH.getChildCount();
        for (int i = 0; i < count2; i++) {
            View o = radioGroupH.getChildAt(i);
            o.setClickable(true);
        }

        boldCheck.setClickable(true);
        italicCheck.setClickable(true);
        underlineCheck.setClickable(true);
        deleteLineCheck.setClickable(true);

        jia_w_one.setClickable(true);
        jian_w_one.setClickable(true);
        jia_h_one.setClickable(true);
        jian_h_one.setClickable(true);
        jia_x_one.setClickable(true);
        jian_x_one.setClickable(true);
        jia_y_one.setClickable(true);
        jian_y_one.setClickable(true);
    }

    @Override
    /**刷新字体**/
    public void refreshFonts(Font font) {
        super.refreshFonts(font);
        // Shows the bound element's familyName after the base class has applied the font.
        textViewfont.setText(_element.familyName);
    }

    @Override
    public void onClick(View view) {
        // Buttons and value fields are ignored unless the bound element is selected. Plus and
        // minus buttons call the base-class add and sub helpers with the matching tv_ field.
        // Tapping a value opens showDialog with a title and hint chosen per field.
        if (!_element.isselected) return;
        switch (view.getId()) {
            /*宽高位置，+-*/
            case R.id.jia_w_one:
                addWidth(tv_width);
                break;
            case R.id.jia_h_one:
                addHeight(tv_height);
                break;
            case R.id.jian_w_one:
                subWidth(tv_width);
                // After subWidth, the seekbar is rebuilt over the allowed sizes at the element's
                // current fontIndex. This keeps its range and position in line with the element.
                final ArrayList<EncodingFormat> list = getEncodingFormats();
                seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, list.size() - 1, _element.fontIndex, 1, "#.#");
                break;
            case R.id.jian_h_one:
                subHeight(tv_height);
                break;

            case R.id.jia_x_one:
                addX(tv_x);
                break;
            case R.id.jia_y_one:
                addY(tv_y);
                break;
            case R.id.jian_x_one:
                subX(tv_x);
                break;
            case R.id.jian_y_one:
                subY(tv_y);
                break;

            /*输入内容改变宽高*/
            case R.id.text_w_one:
                showDialog(tv_width, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_x_one:
                showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_one:
                showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
            case R.id.text_h_one:
                showDialog(tv_height, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh));
                break;
        }
    }

    /**
     * Opens a decimal number input prefilled with the field's text. On confirm, it clamps the
     * value for the field identified by the view's id, shows it, stores it on the element in
     * pixels, then re-initialises and invalidates. Empty input returns with nothing changed.
     */
    private void showDialog(final TextView textView, String title, String hite) {
        final ArrayList<EncodingFormat> list = getEncodingFormats();
        new TagAttributeInputDialog(_context, title, hite,
                InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), 5,
                new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String val) {

                        // The input is formatted to one decimal with US symbols; for example,
                        // "12.34" becomes "12.3".
                        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                        String format;
                        if (!TextUtils.isEmpty(val)) {
                            format = df.format(Float.parseFloat(val));
                        } else {
                            return;
                        }

                        switch (textView.getId()) {
                            case R.id.text_w_one:
                                // Limits come from the element's maximum and minimum pixel sizes,
                                // converted by getMmByPix into the units the field shows. Above
                                // the maximum, the value becomes the maximum with a toast; for
                                // example, maximum 50.0 and input 60 give "50.0". Below the
                                // minimum, the value becomes the minimum, and the font is also
                                // reset to index 0 with the seekbar at 0.
                                float maxWidth = _element.getMmByPix(_element.getMaxSizes()[0]);
                                float minWidth = _element.getMmByPix(_element.getMinSizes()[0]);
                                if (Float.parseFloat(val) > maxWidth) {
                                    format = df.format(maxWidth);
                                    TubeToast.show(_context.getString(R.string.not_exceed_maximum) + format);
                                } else if (Float.parseFloat(format) < minWidth) {
                                    format = df.format(minWidth);
                                    setFontSize(0, fontSizeList);
                                    seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, list.size() - 1, 0, 1, "#.#");
                                    TubeToast.show(_context.getString(R.string.not_minimum_value) + format);
                                }
                                tv_width.setText(format);
                                // The stored width is the shown value times 8 times the element's
                                // scale; for example, 10.5 at scale 2.0 gives 168 pixels.
                                _element.width = Float.parseFloat(format) * 8 * _element.scale;

                                // Called after the new width is stored; the index it returns
                                // becomes the seekbar's position.
                                int fontInd = ((Barcode1DIndustryElement) _element).isReduceFontSize();
                                seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, list.size() - 1, fontInd, 1, "#.#");
                                break;
                            case R.id.text_h_one:
                                float maxHeight = _element.getMmByPix(_element.getMaxSizes()[1]);
                                float minHeight = _element.getMmByPix(_element.getMinSizes()[1]);
                                if (Float.parseFloat(val) > maxHeight) {
                                    format = df.format(maxHeight);
                                    TubeToast.show(_context.getString(R.string.not_exceed_maximum) + format);
                                } else if (Float.parseFloat(format) < minHeight) {
                                    format = df.format(minHeight);
                                    setFontSize(0, fontSizeList);
                                    seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, list.size() - 1, 0, 1, "#.#");
                                    TubeToast.show(_context.getString(R.string.not_minimum_value) + format);
                                }
                                tv_height.setText(format);
                                // Height uses the same conversion as width but has no font-index
                                // step afterwards.
                                _element.height = Float.parseFloat(format) * 8 * _element.scale;
                                break;
                            case R.id.text_x_one:
                                // The largest left is the view width minus the element width minus
                                // 8, divided by 8 and by the scale. For example, view width 800,
                                // element width 320 and scale 2.0 give (800 - 320 - 8) / 8 / 2 =
                                // 29.5. A larger input takes String.valueOf(x) rather than the
                                // one-decimal format, and a negative input becomes "0".
                                float x = (DrawArea.labelView.getWidth() - _element.width - 8) /  8 / _element.scale;
                                if (Float.parseFloat(val) > x) {
                                    format = String.valueOf(x);
                                } else if (Float.parseFloat(val) < 0) {
                                    format = "0";
                                }
                                tv_x.setText(format);
                                _element.left = Float.parseFloat(format) * 8 * _element.scale;
                                break;
                            case R.id.text_y_one:
                                // The vertical bound uses the same formula with the view height
                                // and the element height.
                                float y = (DrawArea.labelView.getHeight() - _element.height - 8) /  8 / _element.scale;
                                if (Float.parseFloat(val) > y) {
                                    format = String.valueOf(y);
                                } else if (Float.parseFloat(val) < 0) {
                                    format = "0";
                                }
                                tv_y.setText(format);
                                _element.top = Float.parseFloat(format) * 8 * _element.scale;
                                break;
                        }

                        // The element is re-initialised and the view invalidated once, after
                        // whichever field was changed.
                        _element.init();
                        DrawArea.labelView.invalidate();
                    }
                });
    }

}
