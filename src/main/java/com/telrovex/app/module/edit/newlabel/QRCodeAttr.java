/*
 * Drives the attribute panel for a 2D barcode element: the element's content, symbology,
 * error-correction level, caption position and mode, caption font and size, print flag, and
 * position and size. The constructor looks up the views and attaches listeners. bindElement copies
 * a chosen element's state into those views. Each listener then writes the user's change back into
 * the shared _element, rebuilds it with init() and asks DrawArea.labelView to redraw. Most
 * handlers do nothing unless _element.isselected is true. Sizes and positions are shown in label
 * units, the element's pixel value divided by 8 times the scale, so every edit converts between
 * the two.
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.app.view.stv.tool.Global;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QRCodeAttr extends BaseAttr implements View.OnClickListener {
    /**
     * Caption font-size choices, one per entry of the locale's tip table, each tagged with its own
     * position. An index into this list is therefore also the value stored in fontIndex.
     */
    final ArrayList<EncodingFormat> fontSizeList;
    private final CheckBox cbShowQrCodeLogo;
    CheckBox isprint;
    private final TextView tvEncodingFormat;
    private final ImageView jia_w_qr;
    private final ImageView jian_w_qr;
    private final ImageView jia_h_qr;
    private final ImageView jian_h_qr;
    private final ImageView jia_x_qr;
    private final ImageView jian_x_qr;
    private final ImageView jian_y_qr;
    private final ImageView jia_y_qr;
    LinearLayout ll_attrs;
    TextView mXQr;
    TextView mYQr;
    TextView widthQr;
    TextView heightQr;
    /**
     * These look up the same view ids as mXQr, mYQr, widthQr and heightQr, so both sets of fields
     * point to the same four text views. Anything resetElementSizeInfo writes replaces what the
     * click handlers wrote.
     */
    private TextView tv_x, tv_y, tv_width, tv_height;
    RadioGroup erroRadioGroup;
    SeekbarControl seekbarFontSize;
    private RadioGroup rgTextPosition, rgTextMode;
    private View llTextSize;
    private View llSwitchTextPostion;
    private String[] fontTips;
    private TextView tvFont;
    /**
     * The symbologies offered in the picker, with tags 4 to 7. It is filled first thing in the
     * constructor because initAttrs and initEncodingFormat loop over it.
     */
    private List<EncodingFormat> encodingFormat = null;

    QRCodeAttr(NewActivity mainActivity) {
        super(mainActivity, R.id.er_layout, true);
        // Must run before any bindElement call, since initAttrs iterates this list and would fail
        // on the initial null.
        initEncodingFormats();
        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        mXQr = contentView.findViewById(R.id.text_x_qr);
        mYQr = contentView.findViewById(R.id.text_y_qr);
        widthQr = contentView.findViewById(R.id.text_w_qr);
        heightQr = contentView.findViewById(R.id.text_h_qr);
        cbShowQrCodeLogo = contentView.findViewById(R.id.cb_show_qr_code_logo);
        rgTextPosition = contentView.findViewById(R.id.rg_text_position);
        rgTextMode = contentView.findViewById(R.id.radio_text_mode);
        tvFont = contentView.findViewById(R.id.tv_font);
        isprint = contentView.findViewById(R.id.isprint);
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored while the element is unselected or locked (isLock == 1). The
                // flag is stored as 1 or 0 rather than a boolean.
                if (!_element.isselected) return;
                if (_element.isLock == 1) return;
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });
        llTextSize = contentView.findViewById(R.id.ll_text_size);
        llSwitchTextPostion = contentView.findViewById(R.id.ll_switch_text_postion);

        // The device's country code picks which size table the caption sizes come from. "CN" and
        // "ZH" share the default table, "TW" has its own, and every other country uses the US
        // table. The same branching is repeated in initAttrs and setFontSize.
        String curLanguageCountry = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase();
        if (curLanguageCountry.contains("CN")) {
            fontTips = Global.fontTip;
        } else if (curLanguageCountry.contains("ZH")) {
            fontTips = Global.fontTip;
        } else if (curLanguageCountry.contains("TW")) {
            fontTips = Global.fontTipTw;
        } else {
            fontTips = Global.fontTipUs;
        }
        fontSizeList = new ArrayList<>();
        // Entry i gets tag i, so the tag always equals its position. setFontSize depends on this
        // when it turns a seekbar index into fontIndex.
        for (int i = 0; i < fontTips.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontTips[i]));
        }
        seekbarFontSize = contentView.findViewById(R.id.seekbarFontSize);
        seekbarFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                // This first mapping reads Global.fontRealArr. It only lasts until initAttrs,
                // setFontSize or bindElement installs a mapping based on the locale table.
                return Global.fontRealArr[progress];
            }
        });
        seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean fromTouch) {
                // The listener casts the reported value to int and uses it as an index into the
                // field fontSizeList, so that value has to stay within that list's bounds.
                setFontSize((int) value, fontSizeList);
            }
        });

        tvFont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontSelectFialog();
            }
        });

        // Each caption-mode radio button carries its mode number in its view tag. The tag is
        // parsed when the button is clicked, so the tags must hold integers.
        for (int i = 0; i < rgTextMode.getChildCount(); i++) {
            rgTextMode.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) return;
                    // init() rebuilds the element from the new mode, invalidate() redraws the
                    // canvas, and refreshImage() refreshes the label image. Most edits in this
                    // class follow this three-step pattern.
                    _element.textMode = Integer.parseInt(v.getTag().toString());
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });
        }
        for (int i = 0; i < rgTextPosition.getChildCount(); i++) {
            rgTextPosition.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!_element.isselected) return;
                    ((Barcode2DIndustryElement) _element).textPlace = Integer.parseInt(v.getTag().toString());
                    int visibility = View.VISIBLE;
                    if (((Barcode2DIndustryElement) _element).textPlace == 0) {
                        visibility = View.GONE;
                    }
                    llTextSize.setVisibility(visibility);
                    seekbarFontSize.setVisibility(visibility);
                    ((Barcode2DIndustryElement) _element).resetSize();
                    resetElementSizeInfo();
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });
        }
        cbShowQrCodeLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // This guard checks only for null, not isselected. bindElement's setChecked can
                // fire this listener, and it runs after _element is assigned there, so the newly
                // bound element is rebuilt.
                if (_element == null) return;
                ((Barcode2DIndustryElement) _element).isShowLogo = isChecked;
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        erroRadioGroup = contentView.findViewById(R.id.radio1);
        int count = erroRadioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            erroRadioGroup.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Child order in the group doesn't matter here because each button's tag holds
                    // its level. bindElement, however, selects the button by child index, so the
                    // tags must match the child positions.
                    if (!_element.isselected) return;
                    int index = Integer.parseInt(v.getTag().toString());
                    ((Barcode2DIndustryElement) _element).errorCorrectionLevel = index;
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });
        }
        tvEncodingFormat = contentView.findViewById(R.id.tv_encoding_format);
        contentView.findViewById(R.id.rl_encoding_format).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEncodingFormat();
            }
        });
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Menu positions 0, 1 and 2 map to scanning, speech input and photo recognition,
                // in the order the strings are added.
                ArrayList<String> data = new ArrayList<>();
                data.add(_context.getString(R.string.scan_it));
                data.add(_context.getString(R.string.speech_recognition));
                data.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, data, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View v, int position) {
                        switch (position) {
                            case 0:
                                // The double-click check stops a fast second tap from starting two
                                // scans. Request codes 9961 and 7531 identify the scan and photo
                                // results when they come back to the activity.
                                if (!CheckDoubleClick.isDoubleClick(v)) {
                                    ScanCodeUtils.startScan(_context, 9961);
                                }
                                break;
                            case 1:
                                new Speech().setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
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
                                ocr.takePhoto(_context, 7531);
                                break;
                            default:
                                break;
                        }
                    }
                });
            }
        });
        textContent = contentView.findViewById(R.id.tv_now);
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                // The -1 arguments give the dialog no input type and no length limit. It opens
                // pre-filled with the current content.
                new TagAttributeInputDialog(_context, "", "", -1, _element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        // An empty entry leaves the content unchanged. With DATA-MATRIX (encoding
                        // 7), text that B2d rejects is thrown away before anything is written.
                        if (TextUtils.isEmpty(content)) return;
                        if (_element.encoding == 7) {
                            if (!B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, content, true)) {
                                return;
                            }
                        }
                        // When the element uses input mode 0 with a positive step, the data-pages
                        // view shows the same text as the content view.
                        if (_element.inputMode == 0 && _element.ddStep > 0) {
                            tv_datapages.setText(content);
                        }
                        textContent.setText(content);
                        _element._content = content;
                        _element.init();
                        DrawArea.labelView.invalidate();
                        DrawArea.labelView.refreshImage();
                    }
                });
            }
        });
        jia_w_qr = contentView.findViewById(R.id.jia_w_qr);
        jian_w_qr = contentView.findViewById(R.id.jian_w_qr);
        jia_h_qr = contentView.findViewById(R.id.jia_h_qr);
        jian_h_qr = contentView.findViewById(R.id.jian_h_qr);
        jia_x_qr = contentView.findViewById(R.id.jia_x_qr);
        jian_x_qr = contentView.findViewById(R.id.jian_x_qr);
        jia_y_qr = contentView.findViewById(R.id.jia_y_qr);
        jian_y_qr = contentView.findViewById(R.id.jian_y_qr);
        // All eight +/- buttons and the four value labels share this class's onClick, which tells
        // them apart by view id.
        jia_w_qr.setOnClickListener(this);
        jian_w_qr.setOnClickListener(this);
        jia_h_qr.setOnClickListener(this);
        jian_h_qr.setOnClickListener(this);
        jia_x_qr.setOnClickListener(this);
        jian_x_qr.setOnClickListener(this);
        jia_y_qr.setOnClickListener(this);
        jian_y_qr.setOnClickListener(this);

        tv_x = contentView.findViewById(R.id.text_x_qr);
        tv_y = contentView.findViewById(R.id.text_y_qr);
        tv_width = contentView.findViewById(R.id.text_w_qr);
        tv_height = contentView.findViewById(R.id.text_h_qr);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
    }

    /**
     * Copies only the static scan result into the content label; the element's _content is left
     * unchanged.
     */
    public void setTxt() {
        textContent.setText(NewActivity.scanResult);
    }

    @Override
    public void bindElement(Element element) {
        // The QR attribute layout is made visible before the base class binds the element.
        _context.setAttributeLayoutVisibility(R.id.layoutQrCodeAttribute);
        super.bindElement(element);
        Barcode2DIndustryElement barcode2DIndustryElement = (Barcode2DIndustryElement) element;
        this.textContent.setText(element._content);
        initAttrs(barcode2DIndustryElement);
        this.isprint.setChecked(element.isPrinter == 1);
        this._element = element;
        this._element.isLastSelected = true;
        // Only the bound element keeps isLastSelected set. Every other element on the label whose
        // entityId differs has the flag cleared.
        for (Element child : DrawArea.labelView.getLabel().elements) {
            if (!child.entityId.equals(this._element.entityId)) {
                child.isLastSelected = false;
            }
        }
        cbShowQrCodeLogo.setChecked(((Barcode2DIndustryElement) _element).isShowLogo);
        resetElementSizeInfo();
        int visibility = View.GONE;
        // The caption-position row appears only for DATA-MATRIX. The stored textPlace picks the
        // radio button by child index, and the size controls are shown only for a non-zero
        // position. For any other encoding, the size controls stay hidden.
        if (element.encoding == 7) {
            llSwitchTextPostion.setVisibility(View.VISIBLE);
            rgTextPosition.check(rgTextPosition.getChildAt(element.textPlace).getId());
            visibility = View.GONE;
            if (barcode2DIndustryElement.textPlace != 0) {
                visibility = View.VISIBLE;
            }
        } else {
            llSwitchTextPostion.setVisibility(View.GONE);
        }
        llTextSize.setVisibility(visibility);
        seekbarFontSize.setVisibility(visibility);
        // textMode is used as a child index, so it must be less than the number of buttons in
        // rgTextMode.
        rgTextMode.check(rgTextMode.getChildAt(element.textMode).getId());
        tvFont.setText(element.familyName);
        updateListener();
        // This replaces the listener set in initAttrs. It uses the locale's table and no longer
        // records fontIndex.
        seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return Float.parseFloat(fontTips[progress]);
            }
        });
    }

    /**
     * Converts the element's pixel geometry to label units by dividing by the label scale and then
     * by 8, rounded to one decimal. For example, left = 160 at scale 2 gives 80 / 8 = "10.0". US
     * symbols keep the decimal point a '.' in every locale.
     */
    private void resetElementSizeInfo() {
        DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        float dpi = DrawArea.labelView.getLabel().scale;
        mXQr.setText(decimalFormat.format(BigDecimalUtils.div(_element.left / DrawArea.labelView.getLabel().scale, 8, 1)));
        mYQr.setText(decimalFormat.format(BigDecimalUtils.div(_element.top / DrawArea.labelView.getLabel().scale, 8, 1)));
        widthQr.setText(decimalFormat.format(BigDecimalUtils.div(_element.width / DrawArea.labelView.getLabel().scale, 8, 1)));
        heightQr.setText(decimalFormat.format(BigDecimalUtils.div(_element.height / DrawArea.labelView.getLabel().scale, 8, 1)));
    }

    /**
     * The local fontSizeList hides the field. It copies entries 0 through
     * labelView.maxFontSizeIndex, so with 10 entries and a maximum of 5 the seekbar covers indices
     * 0 to 5. An index at or beyond the end keeps the whole list.
     */
    private void initAttrs(final Barcode2DIndustryElement barcode2delement) {
        ArrayList<EncodingFormat> fontSizeList = new ArrayList<>();
        for (int i = 0; i < this.fontSizeList.size(); i++) {
            if (i > DrawArea.labelView.maxFontSizeIndex) {
                break;
            }
            fontSizeList.add(this.fontSizeList.get(i));
        }
        radio(barcode2delement);
        // The seekbar opens at the element's stored fontIndex, with a step of 1 and one-decimal
        // display. The listeners below also write each progress value back into fontIndex.
        seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, fontSizeList.size() - 1, barcode2delement.fontIndex, 1f, "#.#");
        String curLanguageCountry = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase();
        if (curLanguageCountry.contains("CN")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    barcode2delement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (curLanguageCountry.contains("ZH")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    barcode2delement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (curLanguageCountry.contains("TW")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    barcode2delement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipTw[progress]);
                }
            });
        } else {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    barcode2delement.fontIndex = progress;
                    return Float.parseFloat(Global.fontTipUs[progress]);
                }
            });
        }
        // errorCorrectionLevel picks the radio child by index, which matches the tags the click
        // handler reads.
        erroRadioGroup.check(erroRadioGroup.getChildAt(barcode2delement.errorCorrectionLevel).getId());
        for (EncodingFormat bean : encodingFormat) {
            // This check sits inside the loop and rewrites the element itself, not just the label.
            // After the first pass, encodings 0 to 3 are stored as 4. An encoding with no match in
            // the list leaves the label text unchanged.
            if (barcode2delement.encoding == 0 || barcode2delement.encoding == 1
                    || barcode2delement.encoding == 2 || barcode2delement.encoding == 3) {
                // encodings 0-3 are shown as QR-CODE
                barcode2delement.encoding = 4;
            }
            if (bean.getTag() == barcode2delement.encoding) {
                tvEncodingFormat.setText(bean.getName());
                break;
            }
        }
    }

    @Override
    protected void refreshFonts(Font bean) {
        // Changing the font changes the caption's measured size, so resetSize runs before init
        // rebuilds the element. Only invalidate is called here, without refreshImage.
        if (!_element.isselected) return;
        _element.familyName = bean.getName();
        _element.typeface = FontUtil.createTypeface(_element.familyName);
        tvFont.setText(_element.familyName);
        ((Barcode2DIndustryElement) _element).resetSize();
        _element.init();
        DrawArea.labelView.invalidate();
    }

    private void initEncodingFormats() {
        encodingFormat = new ArrayList<>();
        encodingFormat.add(new EncodingFormat(4, "QR-CODE"));
        encodingFormat.add(new EncodingFormat(5, "AZTEC"));
        encodingFormat.add(new EncodingFormat(6, "PDF417"));
        encodingFormat.add(new EncodingFormat(7, "DATA-MATRIX"));
    }

    /**
     * Opens the symbology picker with the element's current encoding selected, falling back to the
     * first entry when none matches.
     */
    public void initEncodingFormat() {
        int index = 0;
        for (int i = 0; i < encodingFormat.size(); i++) {
            if (_element.encoding == encodingFormat.get(i).getTag()) {
                index = i;
                break;
            }
        }
        RadioFontSizeUtilDialog radioFontSizeUtilDialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.encode2), index, encodingFormat, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1) {

                // Picking the current encoding again does nothing. Switching to DATA-MATRIX first
                // checks the existing content and cancels the switch if B2d rejects it.
                if (!_element.isselected) {
                    return;
                }
                EncodingFormat bean = encodingFormat.get(options1);
                if (bean.getTag() == _element.encoding) {
                    return;
                }
                if (bean.getTag() == 7) {
                    if (!B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, _element._content, true)) {
                        return;
                    }
                }
                _element.encoding = bean.getTag();
                // Only DATA-MATRIX offers the caption-position row. Every other encoding hides the
                // row together with the size controls, because it shows no caption.
                if (((Barcode2DIndustryElement) _element).encoding == 7) {
                    llSwitchTextPostion.setVisibility(View.VISIBLE);
                } else {
                    llTextSize.setVisibility(View.GONE);
                    llSwitchTextPostion.setVisibility(View.GONE);
                    seekbarFontSize.setVisibility(View.GONE);
                }
                //重置为默认值
                ((Barcode2DIndustryElement) _element).textPlace = 0;
                rgTextPosition.check(R.id.rg_text_position_no);
                // Child 1 of rgTextMode is checked to match textMode = 1. Together with textPlace
                // 0 and fontIndex 0, this puts the caption back to its defaults on every symbology
                // switch.
                rgTextMode.check(rgTextMode.getChildAt(1).getId());
                _element.textMode = 1;
                _element.fontIndex = 0;
                ((Barcode2DIndustryElement) _element).setFontSize();
                // The last-used font from preferences is applied, or the default font string when
                // none is stored.
                String fontUsedName = SharePreUtil.getFontUsedName();
                if (TextUtils.isEmpty(fontUsedName)) {
                    fontUsedName = _context.getString(R.string.default_font);
                }
                _element.familyName = fontUsedName;
                _element.typeface = FontUtil.createTypeface(_element.familyName);
                tvFont.setText(_element.familyName);
                ((Barcode2DIndustryElement) _element).resetSize();
                _element.init();
                resetElementSizeInfo();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                tvEncodingFormat.setText(bean.getName());
            }

            @Override
            public void onCanceled(View view) {

            }

            @Override
            public void onOptionsSelectChanged(int options1) {

            }
        });
        radioFontSizeUtilDialog.show();
    }


    /**
     * Returns early with no bound element. Otherwise it clears any click handler on the attribute
     * container and makes the print box, correction buttons, content label and all eight +/-
     * buttons clickable again.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        super.updateListener();
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        int count = erroRadioGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            erroRadioGroup.getChildAt(i).setClickable(true);
        }
        textContent.setClickable(true);
        jia_w_qr.setClickable(true);
        jian_w_qr.setClickable(true);
        jia_h_qr.setClickable(true);
        jian_h_qr.setClickable(true);
        jia_x_qr.setClickable(true);
        jian_x_qr.setClickable(true);
        jia_y_qr.setClickable(true);
        jian_y_qr.setClickable(true);
    }

    /**
     * Returns without changes when no element is bound or the element isn't selected. Otherwise it
     * stores the entry's tag as fontIndex, applies the size, rebuilds the element and redraws.
     * Because tags equal positions, index 3 stores fontIndex 3.
     */
    final void setFontSize(int index, ArrayList<EncodingFormat> fontSizeList) {
        if (_element == null || !_element.isselected) {
            return;
        }

        Barcode2DIndustryElement barcodeElement = (Barcode2DIndustryElement) _element;
        _element.fontIndex = fontSizeList.get(index).getTag();
        barcodeElement.setFontSize();
        // This repeats the isselected test from the guard above, which already returned when it
        // was false, so the block always runs when reached.
        if (_element.isselected) {
            barcodeElement.resetSize();
            barcodeElement.init();
            DrawArea.labelView.invalidate();
        }
        // The seekbar's value mapping is switched to the locale table, without writing fontIndex
        // from the mapping.
        String curLanguageCountry = contentView.getResources().getConfiguration().locale.getCountry().toUpperCase();
        if (curLanguageCountry.contains("CN")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (curLanguageCountry.contains("ZH")) {
            seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                @Override
                public float progressToValue(int progress) {
                    return Float.parseFloat(Global.fontTip[progress]);
                }
            });
        } else if (curLanguageCountry.contains("TW")) {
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

    @Override
    public void onClick(View v) {
        // Every button and label is ignored while the element is unselected.
        if (!_element.isselected) {
            return;
        }
        switch (v.getId()) {
            case R.id.text_w_qr:
                showDialog(tv_width, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew));
                break;
            case R.id.text_h_qr:
                showDialog(tv_height, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh));
                break;
            case R.id.text_x_qr:
                showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
                break;
            case R.id.text_y_qr:
                showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
                break;
            case R.id.jia_w_qr:
                ((Barcode2DIndustryElement) _element).changeSize(_element.scale, true);
                tv_width.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8, _element.scale), 1)));
                tv_height.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8, _element.scale), 1)));
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                break;
            case R.id.jian_w_qr:
                ((Barcode2DIndustryElement) _element).changeSize(-_element.scale, true);
                tv_width.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8, _element.scale), 1)));
                tv_height.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8, _element.scale), 1)));
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                break;
            case R.id.jia_h_qr:
                ((Barcode2DIndustryElement) _element).changeSize(_element.scale, false);
                tv_width.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8, _element.scale), 1)));
                tv_height.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8, _element.scale), 1)));
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                break;
            case R.id.jian_h_qr:
                ((Barcode2DIndustryElement) _element).changeSize(-_element.scale, false);
                tv_height.setText(String.valueOf(BigDecimalUtils.div(_element.height, BigDecimalUtils.mul(8, _element.scale), 1)));
                tv_width.setText(String.valueOf(BigDecimalUtils.div(_element.width, BigDecimalUtils.mul(8, _element.scale), 1)));
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
                break;
            case R.id.jia_x_qr:
                // Position steps are handled by the base class's addX, subX, addY and subY, which
                // update tv_x or tv_y.
                addX(tv_x);
                break;
            case R.id.jian_x_qr:
                subX(tv_x);
                break;

            case R.id.jia_y_qr:
                addY(tv_y);
                break;
            case R.id.jian_y_qr:
                subY(tv_y);
                break;
            default:
        }
    }

    private void showDialog(TextView mTextView, String title, String s) {
        // The input is numeric with a decimal point, pre-filled with the label's current text. The
        // 5 is passed to the dialog as a limit.
        new TagAttributeInputDialog(_context, title, s, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, mTextView.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {
                if (TextUtils.isEmpty(content)) return;
                // fixed symbols so the rounded text can be parsed back with Float.parseFloat
                DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                // The input is rounded to one decimal before use. For example, "12.46" becomes
                // "12.5".
                String value = decimalFormat.format(Float.parseFloat(content));
                switch (mTextView.getId()) {
                    case R.id.text_w_qr:
                        float mm = Float.parseFloat(value);
                        float pix = _element.getPixBymm(mm);
                        // A new width in mm is converted to pixels and changeSize receives the
                        // difference. If the element is 160 px wide and getPixBymm returned 200,
                        // it grows by 40 px.
                        float scaleSpecial = pix - _element.width;
                        ((Barcode2DIndustryElement) _element).changeSize(scaleSpecial, true);
                        break;
                    case R.id.text_h_qr:
                        float mm1 = Float.parseFloat(value);
                        float pix1 = _element.getPixBymm(mm1);
                        float scaleSpecial1 = pix1 - _element.height;
                        ((Barcode2DIndustryElement) _element).changeSize(scaleSpecial1, false);
                        break;
                    case R.id.text_x_qr:
                        // The largest allowed left edge, in label units, keeps the element 8 px
                        // from the right edge of the view. A view 808 px wide with a 400 px
                        // element at scale 1 gives (808 − 400 − 8) / 8 = 50. An entry of 60 is
                        // clamped to 50, which sets left to 400.
                        float maxLeft = (DrawArea.labelView.getWidth() - _element.width - 8.0f) / 8f / _element.scale;
                        // The limit is compared against the raw entry, not the rounded value, and
                        // the clamped value is written without rounding.
                        if (Float.parseFloat(content) > maxLeft) {
                            tv_x.setText(String.valueOf(maxLeft));
                            _element.left = Float.parseFloat(String.valueOf(maxLeft)) * 8f * _element.scale;
                        } else {
                            tv_x.setText(value);
                            _element.left = Float.parseFloat(value) * 8f * _element.scale;
                        }
                        break;
                    case R.id.text_y_qr:
                        // Works the same way as the left edge but uses the view's height and the
                        // element's height to bound top.
                        float maxTop = (DrawArea.labelView.getHeight() - _element.height - 8.0f) / 8f / _element.scale;
                        if (Float.parseFloat(content) > maxTop) {
                            tv_y.setText(String.valueOf(maxTop));
                            _element.top = Float.parseFloat(String.valueOf(maxTop)) * 8f * _element.scale;
                        } else {
                            tv_y.setText(value);
                            _element.top = Float.parseFloat(value) * 8f * _element.scale;
                        }
                        break;
                }
                DrawArea.labelView.invalidate();
                // This runs last and rewrites all four labels from the element's final geometry,
                // replacing the text the branches above set.
                resetElementSizeInfo();
            }
        });
    }

    /**
     * Sets new content on both the label and the element, then rebuilds and redraws. It applies no
     * isselected check or DATA-MATRIX validation, and it calls only invalidate, not refreshImage.
     */
    public void Currency(String content) {
        textContent.setText(content);
        _element._content = content;
        _element.init();
        DrawArea.labelView.invalidate();

    }
}
