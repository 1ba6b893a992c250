/*
 * Edits a selected one-dimensional barcode element on the label canvas through a two-page
 * attribute panel. bindElement fills the views from the element and then calls updateListener,
 * which attaches the direction and style handlers. Each handler writes into the shared _element,
 * calls init() to rebuild it, then calls invalidate() and refreshImage() on DrawAreaYY.dragView to
 * redraw the canvas. New content can come from a text dialog, a scan, speech or photo picker, or a
 * call to Currency. Encoding changes are converted by B1d between dialog positions and the stored
 * bformat. The direction and style icons respond only after bindElement has run with an element.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B1d;
import com.telrovex.app.view.stv2.core2.BarCodeFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

/**
 * One onClick serves the three text-direction icons and the four style icons, which updateListener
 * registers with this as their listener.
 */
public class B1DAttrYY2 extends BaseAttrYY4 implements View.OnClickListener {

    /**
     * updateListener clears this layout's click listener each time an element is bound.
     */
    LinearLayout ll_attrs;

    /**
     * The content page and the style page are shown one at a time and switched by rg_time_layout.
     */
    private LinearLayout ll_content;
    private LinearLayout ll_style;
    private final TextView tvEncodingFormat;
    /**
     * Options for the encoding dialog, stored in position order. Each tag is the dialog-side value
     * that B1d converts to a stored bformat. bindElement indexes this list with the converted
     * position, so the order must match those positions.
     */
    final ArrayList<EncodingFormat> list;
    RadioGroup radioGroupH;
    private DialogFontSelect fontSelect;
    private NumberFormat decimalFormat;

    private ImageView ivTextDirectionLtr;
    private ImageView ivTextDirectionHor;
    private ImageView ivTextDirectionVer;
    TextView textViewfont;

    /**
     * The slider's progress is an index into GlobalYY.FONT_FAMILY_SIZE_REAL_ARR, not a size in
     * points.
     */
    private SeekbarControl seekFontSize;


    private ImageView ivStyleBold;
    private ImageView ivStyleItalics;
    private ImageView ivStyleUnderline;
    private ImageView ivStyleDeletLine;

    /**
     * Builds the views and attaches the listeners that need no element. The handlers that depend
     * on an element are attached later by updateListener.
     */
    public B1DAttrYY2(final NewActivityYY context) {
        super(context, R.id.yi_layout_yy1, true);

        ll_attrs = contentView.findViewById(R.id.ll_attrs);

        ll_content = contentView.findViewById(R.id.ll_content);
        ll_style = contentView.findViewById(R.id.ll_style);
        // The content page is shown first, matching the default checked button of rg_time_layout.
        ll_content.setVisibility(View.VISIBLE);
        ll_style.setVisibility(View.GONE);
        RelativeLayout rl_encoding_format = contentView.findViewById(R.id.rl_encoding_format);
        tvEncodingFormat = contentView.findViewById(R.id.tv_encoding_format);

        // Tags 0 to 6 equal each option's index in the list, so list.get(options).getTag() and the
        // dialog position agree.
        list = new ArrayList<>();
        list.add(new EncodingFormat(0, _context.getString(R.string.code128)));
        list.add(new EncodingFormat(1, _context.getString(R.string.code39)));
        list.add(new EncodingFormat(2, _context.getString(R.string.code_codabar)));
        list.add(new EncodingFormat(3, _context.getString(R.string.ean_8)));
        list.add(new EncodingFormat(4, _context.getString(R.string.ean_13)));
        list.add(new EncodingFormat(5, _context.getString(R.string.upc_a)));
        list.add(new EncodingFormat(6, _context.getString(R.string.jan_13)));
        // A new encoding dialog is built on every tap, so it always preselects the current
        // bformat.
        rl_encoding_format.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initEncodingFormat();
            }
        });


        decimalFormat = new DecimalFormat("0.0");

        RadioGroup rg_time_layout = contentView.findViewById(R.id.rg_time_layout);
        rg_time_layout.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Only the format button shows the content page; any other checked id shows the
                // style page.
                if (checkedId == R.id.rb_time_layout_format){
                    ll_content.setVisibility(View.VISIBLE);
                    ll_style.setVisibility(View.GONE);
                }else {
                    ll_content.setVisibility(View.GONE);
                    ll_style.setVisibility(View.VISIBLE);
                }

            }
        });


        ivTextDirectionLtr = contentView.findViewById(R.id.iv_text_direction_ltr);
        ivTextDirectionHor = contentView.findViewById(R.id.iv_text_direction_hor);
        ivTextDirectionVer = contentView.findViewById(R.id.iv_text_direction_ver);
        // Offers three ways to get content. The entry order here fixes the pos values handled in
        // the switch below.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> str = new ArrayList<>();
                str.add(_context.getString(R.string.scan_it));
                str.add(_context.getString(R.string.speech_recognition));
                str.add(_context.getString(R.string.picture_recognition));

                new ListDialog(_context, str, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View v, int pos) {
                        // pos 0 starts a scan, 1 starts speech input and 2 takes a photo for OCR,
                        // in the order the strings were added.
                        switch (pos) {
                            case 0:
                                //扫描
                                if (!CheckDoubleClick.isDoubleClick(v))
                                    ScanCodeUtils.startScan(_context, 9962);
                                break;
                            case 1:
                                //语音
                                Speech speech = new Speech();
                                // The recognised text is applied inside the callback, so nothing
                                // changes until recognition succeeds.
                                speech.setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String result) {
                                        // For type 2 elements the text is checked against the
                                        // current bformat, and an empty return rejects it with the
                                        // element unchanged. The returned string is used only as a
                                        // pass or fail check; the raw result is what gets stored.
                                        if (_element.type == 2) {
                                            String newContent = B1d.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, result, true);
                                            if (newContent.isEmpty())
                                                return;
                                        }
                                        _element._content = result;

                                        // The operation is recorded before init() rebuilds the
                                        // element from the new content.
                                        addOperateRecord();
                                        _element.init();
                                        DrawAreaYY.dragView.invalidate();
                                        DrawAreaYY.dragView.refreshImage();
                                    }
                                });
                                break;
                            case 2:
                                //照片
                                Ocr ocr = new Ocr();
                                ocr.takePhoto(_context, 7532);
                                break;
                        }
                    }
                });

            }
        });
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {

                // Taps do nothing when no element is bound or the bound element is not selected.
                if (_element == null)
                    return;
                if (!(_element.isselected))
                    return;


                final TextView _v = (TextView) v;


                // The dialog opens seeded with the element's current content.
                new TagAttributeInputDialog(_context, "", "", -1, _context.getString(R.string.one_dimensional_code_display_character), _element._content, -1, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {

                        // Selection is checked again because it can change while the dialog is
                        // open.
                        if (!(_element.isselected))
                            return;
                        // Empty text and text longer than 80 characters both show the toast and
                        // stop. For example, 81 characters are rejected, while 80 go on to the
                        // format check.
                        if (TextUtils.isEmpty(content) || content.length() > 80) {
                            TubeToast.show(_context.getString(R.string.cannot_generate_one_dimensional_code));
                            return;
                        }


                        // Same pass or fail format check as the speech path: an empty result
                        // aborts before anything is assigned.
                        if (_element.type == 2) {
                            String newContent = B1d.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, content, true);
                            if (newContent.isEmpty())
                                return;
                        }
                        _element._content = content;
                        resetTextByRecord(content, tv_datapages);
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                        // Updates the tapped view directly so it shows the accepted text.
                        _v.setText(content);
                    }
                });

            }
        });

        textViewfont = (TextView) contentView.findViewById(R.id.tv_font);
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The font dialog is created once on first tap. Later taps only move its selection
                // to the element's current family before showing it.
                if (fontSelect == null)
                    fontSelect = new DialogFontSelect(_context, _element.familyName, new DialogFontSelect.OnSelectListener() {
                        @Override
                        public void onSelect(Font font) {

                            // Changes are ignored for unselected or locked elements. Picking the
                            // font already in use returns early, so no duplicate record is added.
                            if (!(_element.isselected))
                                return;
                            if (_element.isLock == 1)
                                return;
                            if (TextUtils.equals(font.getName(), _element.familyName))
                                return;
                            _element.familyName = font.getName();
                            // The typeface is rebuilt from the new family name so that init()
                            // renders with it.
                            _element.typeface = FontUtil.createTypeface(_element.familyName);
                            textViewfont.setText(_element.familyName);


                            //记录操作
                            addOperateRecord();
                            _element.init();
                            DrawAreaYY.dragView.invalidate();
                            DrawAreaYY.dragView.refreshImage();
                        }
                    });
                else {
                    fontSelect.resetSelectFont(_element.familyName);
                }
                fontSelect.show();


            }
        });

        seekFontSize = contentView.findViewById(R.id.sw_fond_size);
        seekFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isTouching) {
                // The slider passes both its progress and whether the user is dragging;
                // resetFontSize uses the flag to decide about recording.
                resetFontSize(progress, isTouching);
            }
        });

        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                // Turns a slider index into the displayed value. For example, progress 0 shows
                // FONT_FAMILY_SIZE_REAL_ARR[0].
                return GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[progress];
            }
        });

        // 文字模式，选项的 tag 即模式值
        radioGroupH = (RadioGroup) contentView.findViewById(R.id.radio_text_mode);
        // Each child's tag, parsed as an int, becomes textMode. Every tag must be a numeric
        // string, or Integer.parseInt throws NumberFormatException.
        int count = radioGroupH.getChildCount();
        for (int i = 0; i < count; i++) {
            View child = radioGroupH.getChildAt(i);
            child.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Unselected elements ignore text-mode taps. The handler casts _element to
                    // BarCodeFamilyElement, so the bound element must be of that type.
                    if (!(_element.isselected))
                        return;

                    ((BarCodeFamilyElement) _element).textMode = Integer.parseInt(v.getTag().toString());
                    _element.init();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                }
            });
        }

        ivStyleBold = (ImageView) contentView.findViewById(R.id.iv_style_bold);
        ivStyleItalics = (ImageView) contentView.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = (ImageView) contentView.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = (ImageView) contentView.findViewById(R.id.iv_style_delet_line);

    }

    /**
     * The float progress is truncated into fontIndex, so 3.0 becomes index 3, and setFontSize
     * derives the size from it. Only touch-driven changes call addOperateRecord; programmatic
     * changes are not recorded.
     */
    private void resetFontSize(float progress, boolean isTouching) {
        _element.fontIndex = (int) progress;
        _element.setFontSize();

        if (isTouching)
            addOperateRecord();
        //更新数据
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Preselects the dialog position converted from the current bformat. On a pick, the tag is
     * converted back and the current content is checked against the new format. An empty result
     * aborts with both format and content unchanged; otherwise the returned string replaces the
     * content.
     */
    public void initEncodingFormat() {
        int selectOption = B1d.changeBarcodeToSelectFormatFromServerFormat(_element.bformat);
        new RadioFontSizeUtilDialog(_context,
                _context.getString(R.string.encode2),
                selectOption,
                list,
                new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int options) {
                        int newBarType = B1d.changeBarcodeToServerFormatFromSelectFormat(list.get(options).getTag());
                        String newContent = B1d.getNewContentWithjudgeContentRule(newBarType, _context, _element._context, _element._content, true);
                        if (newContent.isEmpty())
                            return;
                        // Content is replaced before bformat is set, and both are in place before
                        // init() rebuilds the element.
                        _element._content = newContent;
                        textContent.setText(newContent);
                        _element.bformat = newBarType;
                        _element.init();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();

                        //维护编码选择的显示
                        tvEncodingFormat.setText(list.get(options).getName());
                    }

                    @Override
                    public void onOptionsSelectChanged(int options) {

                    }

                    @Override
                    public void onCanceled(View v) {

                    }
                }

        ).show();
    }

    /**
     * Applies a content string given by a caller. For type 2 elements it runs the same pass or
     * fail format check, and it adds no operation record.
     */
    public void Currency(String content) {

        if (_element.type == 2) {
            String newContent = B1d.getNewContentWithjudgeContentRule(_element.bformat, _context, _element._context, content, true);
            if (newContent.isEmpty())
                return;
        }
        textContent.setText(content);
        _element._content = content;
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }


    /**
     * super.bindElement and _context.setVisibility(2) run even for a null element. The null return
     * then leaves the panel's views showing the previous values.
     */
    @Override
    public void bindElement(Element element) {
        super.bindElement(element);


        _context.setVisibility(2);
        if (element == null)
            return;
        // initAttrs reads from the parameter, so it can run before this._element is assigned.
        initAttrs((BarCodeFamilyElement) element);
        this._element = element;

        //获取现在编码格式对应的选择项来显示
        int selectOption = B1d.changeBarcodeToSelectFormatFromServerFormat(element.bformat);
        // If the converted position is not within the list, the encoding label keeps its previous
        // text.
        if (selectOption < list.size())
            tvEncodingFormat.setText(list.get(selectOption).getName());

        // An element still at the origin is moved to 10,10. An element placed anywhere else keeps
        // its position.
        if (element.left == 0 && element.top == 0) {
            element.left = 10;
            element.top = 10;
        }
        // Handlers are attached only after the element is assigned, because updateListener returns
        // early when _element is null.
        updateListener();

        // Any positive flag shows the icon as selected. The toggles in onClick only ever write 0
        // or 1.
        ivStyleBold.setSelected(element.fontBlod > 0);
        ivStyleItalics.setSelected(element.fontItalic > 0);
        ivStyleUnderline.setSelected(element.fontUnderline > 0);
        ivStyleDeletLine.setSelected(element.fontDelete > 0);
        // textPlace 0, 1 and 2 select the ltr, hor and ver icons. Any other value selects none of
        // them here.
        int textPlace = ((BarCodeFamilyElement) this._element).textPlace;

        ivTextDirectionLtr.setSelected(textPlace == 0);
        ivTextDirectionHor.setSelected(textPlace == 1);
        ivTextDirectionVer.setSelected(textPlace == 2);
        // The slider runs from index 0 to the last index of FONT_FAMILY_SIZE_REAL_ARR in steps of
        // 1 and starts at the element's fontIndex.
        seekFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, GlobalYY.FONT_FAMILY_SIZE_REAL_ARR.length - 1, element.fontIndex, 1, "#.#");
    }

    private void initAttrs(BarCodeFamilyElement element) {

        radio(element);

        //内容
        textContent.setText(element._content);


        textViewfont.setText(element.familyName);

        // textMode is used as a child index of the radio group, so it must be less than the child
        // count. It should also match the tag of the child at that position.
        radioGroupH.check(radioGroupH.getChildAt(element.textMode).getId());

    }
    /**
     * Does nothing when no element is bound. Otherwise it refreshes the base listeners and points
     * the seven icons at this class's onClick.
     */
    @Override
    public void updateListener() {
        if (_element == null)
            return;

        super.updateListener();

        ll_attrs.setOnClickListener(null);
        ivTextDirectionLtr.setOnClickListener(this);
        ivTextDirectionHor.setOnClickListener(this);
        ivTextDirectionVer.setOnClickListener(this);
        ivStyleBold.setOnClickListener(this);
        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);

        // Content stays tappable so the content dialog can open.
        textContent.setClickable(true);
    }

    /**
     * Unselected elements ignore all icon taps. Direction changes call addOperateRecord and
     * refreshPage; style toggles only rebuild and redraw, without recording.
     */
    @Override
    public void onClick(View view) {
        if (!(_element.isselected))
            return;
        switch (view.getId()) {
            // Sets textPlace to 0, 1 or 2 by icon, then syncs the icon selection before recording
            // and refreshing.
            case R.id.iv_text_direction_ltr:
                ((BarCodeFamilyElement) _element).textPlace = 0;
                judgeTextLocation();
                addOperateRecord();
                refreshPage();
                break;
            case R.id.iv_text_direction_hor:
                ((BarCodeFamilyElement) _element).textPlace = 1;
                judgeTextLocation();
                addOperateRecord();
                refreshPage();
                break;
            case R.id.iv_text_direction_ver:
                ((BarCodeFamilyElement) _element).textPlace = 2;
                judgeTextLocation();
                addOperateRecord();
                refreshPage();
                break;
            // Each style flag toggles to 0 when it is 1 and to 1 otherwise. For example, a
            // fontBlod of 2 becomes 1, and the icon follows the new value.
            case R.id.iv_style_bold:
                if (!(_element.isselected))
                    return;

                ((BarCodeFamilyElement) _element).fontBlod = ((BarCodeFamilyElement) _element).fontBlod == 1 ? 0 : 1;
                view.setSelected(((BarCodeFamilyElement) _element).fontBlod == 1);

                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_italics:
                if (!(_element.isselected))
                    return;

                ((BarCodeFamilyElement) _element).fontItalic = ((BarCodeFamilyElement) _element).fontItalic == 1 ? 0 : 1;
                view.setSelected(((BarCodeFamilyElement) _element).fontItalic == 1);
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.iv_style_underline:
                if (!(_element.isselected))
                    return;

                ((BarCodeFamilyElement) _element).fontUnderline = ((BarCodeFamilyElement) _element).fontUnderline == 1 ? 0 : 1;
                view.setSelected(((BarCodeFamilyElement) _element).fontUnderline == 1);
                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();

                break;
            case R.id.iv_style_delet_line:
                if (!(_element.isselected))
                    return;

                ((BarCodeFamilyElement) _element).fontDelete = ((BarCodeFamilyElement) _element).fontDelete == 1 ? 0 : 1;
                view.setSelected(((BarCodeFamilyElement) _element).fontDelete == 1);

                _element.init();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
        }

    }

    /**
     * Leaves exactly one direction icon selected. Any textPlace other than 0 or 1 selects the ver
     * icon.
     */
    private void judgeTextLocation() {
        if (((BarCodeFamilyElement) _element).textPlace == 0) {
            ivTextDirectionLtr.setSelected(true);
            ivTextDirectionHor.setSelected(false);
            ivTextDirectionVer.setSelected(false);
        } else if (((BarCodeFamilyElement) _element).textPlace == 1) {
            ivTextDirectionLtr.setSelected(false);
            ivTextDirectionHor.setSelected(true);
            ivTextDirectionVer.setSelected(false);
        } else {
            ivTextDirectionLtr.setSelected(false);
            ivTextDirectionHor.setSelected(false);
            ivTextDirectionVer.setSelected(true);
        }
    }
}
