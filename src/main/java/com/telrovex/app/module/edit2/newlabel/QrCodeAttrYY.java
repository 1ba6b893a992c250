/*
 * Edits a 2D-code element on the label through a panel with content and style sections. The
 * constructor wires the section toggle, the logo checkbox, the encoding picker, the content input
 * dialog and a content-source chooser offering scan, speech or photo. bindElement loads an element
 * into the panel and stores it in _element, which every handler then reads; several handlers do
 * nothing while there is no element or it is not selected. An edit writes to the element, calls
 * init() to rebuild it, adds an operation record on some paths, and repaints through
 * DrawArea.labelView or DrawAreaYY.dragView. Encodings are held as server codes on the element and
 * converted to and from dropdown indexes by B2d.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.RadioFontSizeUtilDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Barcode2DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.B2d;
import com.telrovex.app.view.stv2.core2.QrCodeFamilyElement;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class QrCodeAttrYY extends BaseAttrYY4 implements View.OnClickListener {
    /**
     * Dropdown labels, with a dropdown index as the array index. initAttrs indexes this array with
     * B2d's server-to-dropdown conversion, so that conversion must return 0 to 3.
     */
    private String[] encodingFormat = new String[]{
            "QR-CODE",
            "AZTEC",
            "PDF417",
            "DATA-MATRIX"
    };

    /**
     * Field initializers run right after the super constructor returns, so this relies on
     * contentView being set by then.
     */
    LinearLayout ll_attrs = contentView.findViewById(R.id.ll_attrs);


    private final CheckBox cbShowQrCodeLogo;
    private LinearLayout ll_content;
    private LinearLayout ll_style;
    private final TextView tvEncodingFormat;

    public QrCodeAttrYY(NewActivityYY context) {
        super(context, R.id.er_layout_yy1, true);

        //内容，样式切换按钮
        ll_content =  contentView.findViewById(R.id.ll_content);
        ll_style =  contentView.findViewById(R.id.ll_style);

        //内容，样式的切换
        ((RadioGroup) contentView.findViewById(R.id.rg_qr_code_layout)).setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // The format button shows the content section; any other checked id shows the
                // style section.
                if (i == R.id.rb_qr_code_layout_format) {
                    ll_content.setVisibility(View.VISIBLE);
                    ll_style.setVisibility(View.GONE);
                } else {
                    ll_content.setVisibility(View.GONE);
                    ll_style.setVisibility(View.VISIBLE);
                }
            }
        });

        //二维码logo切换
        cbShowQrCodeLogo = (CheckBox) contentView.findViewById(R.id.cb_show_qr_code_logo);
        cbShowQrCodeLogo.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // setChecked in bindElement also fires this listener when the state changes, and
                // _element is already assigned by then, so binding can rebuild the element and add
                // an operation record.
                if (_element == null) {
                    return;
                }
                ((Barcode2DIndustryElement) _element).isShowLogo = b;
                _element.init();
                addOperateRecord();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        //编码类型
        tvEncodingFormat = (TextView) contentView.findViewById(R.id.tv_encoding_format);
        contentView.findViewById(R.id.rl_encoding_format).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initEncodingFormat();
            }
        });

        //内容扫描识别
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order of these entries sets the positions 0, 1 and 2 that the switch below
                // handles.
                ArrayList<String> list = new ArrayList<>();
                list.add(_context.getString(R.string.scan_it));
                list.add(_context.getString(R.string.speech_recognition));
                list.add(_context.getString(R.string.picture_recognition));
                ListDialog listDialog = new ListDialog(_context, list, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                // 扫描识别
                                if (CheckDoubleClick.isDoubleClick(view)) {
                                    break;
                                }
                                ScanCodeUtils.startScan(_context, 9961);
                                break;
                            case 1:
                                // 语音识别
                                Speech speech = new Speech();
                                speech.setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String result) {
                                        // The recognized text replaces the whole content; this
                                        // path adds no operation record.
                                        _element._content = result;
                                        _element.init();

                                        DrawArea.labelView.invalidate();
                                        DrawArea.labelView.refreshImage();
                                    }
                                });
                                break;
                            case 2:
                                // 照相识别
                                Ocr ocr = new Ocr();
                                ocr.takePhoto(_context, 7531);
                                break;
                        }
                    }
                });
            }
        });

        //内容输入
        textContent = (TextView) contentView.findViewById(R.id.tv_now);
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps are ignored while no element is bound or the bound element is not selected.
                if (_element == null) {
                    return;
                }
                if (_element.isselected == false) {
                    return;
                }
                new TagAttributeInputDialog(
                        _context,
                        "",
                        "",
                        -1,
                        _element._content,
                        -1,
                        new TagAttributeInputDialog.OnInputDialogComfirm() {
                            @Override
                            public void onInputDialogComfirm(String result) {
                                //取消或者输入为空，不进行保存
                                if (TextUtils.isEmpty(result)) {
                                    return;
                                }

                                // DATAMATRIX 类型规则判断
                                if (_element.encoding == 6 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, result, true)) {
                                    return;
                                }

                                // In input mode 0 with a positive ddStep, the data pages field
                                // mirrors the new content as well.
                                if (_element.inputMode == 0 && _element.ddStep > 0) {
                                    tv_datapages.setText(result);
                                }
                                resetTextByRecord(result, textContent);

                                // Content is assigned before init() so that the rebuild uses the
                                // new text.
                                _element._content = result;
                                _element.init();

                                DrawAreaYY.dragView.invalidate();
                                DrawAreaYY.dragView.refreshImage();
                            }
                        }
                );
            }
        });
    }

    @Override
    public void bindElement(Element ele) {
        // super runs first; the cast throws if the element is not a QrCodeFamilyElement. _element
        // is assigned before the checkbox is set so that the checkbox listener acts on the new
        // element.
        super.bindElement(ele);
        QrCodeFamilyElement element = (QrCodeFamilyElement) ele;
        textContent.setText(ele._content);
        initAttrs(element);
        _element = ele;
        _context.setVisibility(3);
        cbShowQrCodeLogo.setChecked(((QrCodeFamilyElement) _element).isShowLogo);
        DecimalFormat df = new DecimalFormat("0.0");

        // An element whose left and top are both exactly 100 is moved to 10, 10; any other
        // position is kept.
        if (ele.left == 100f && ele.top == 100f) {
            ele.left = 10f;
            ele.top = 10f;
        }

        // Called last, once _element is set, because updateListener returns early while it is
        // null.
        updateListener();
    }

    private void initAttrs(QrCodeFamilyElement element) {
        radio(element);
        //下拉框
        //传入的是服务和编码类型需要转换成和下拉框的match
        int match = B2d.changeQrcodeToSelectFormatFromServerFormat(element.encoding);
        tvEncodingFormat.setText(encodingFormat[match]);
    }

    /**
     * Entry ids equal dropdown indexes, and the current encoding preselects its entry. A choice is
     * converted back to a server code and checked before it is stored, then the label text is
     * taken from the same list entry.
     */
    public void initEncodingFormat() {
        final ArrayList<EncodingFormat> list = new ArrayList<>();
        for (int i = 0; i < encodingFormat.length; i++) {
            EncodingFormat format = new EncodingFormat(i, encodingFormat[i]);
            list.add(format);
        }

        //传入服务器的编码，需要转换成和下拉框一样的编码
        int match = B2d.changeQrcodeToSelectFormatFromServerFormat(_element.encoding);

        RadioFontSizeUtilDialog dialog = new RadioFontSizeUtilDialog(
                _context,
                _context.getString(R.string.encode2),
                match,
                list,
                new RadioFontSizeUtilDialog.OnOptionsSelect() {
                    @Override
                    public void onOptionsSelect(int index) {
                        // Guards against the element losing selection while the dialog is open.
                        if (_element.isselected == false) {
                            return;
                        }
                        //选择的下拉框的编码，需要转换成服务器的编码
                        int match = B2d.changeQrcodeToServerFormatFromSelectFormat(index);

                        // DATAMATRIX 类型规则判断
                        if (match == 6 && !B2d.judgeQrCodeRuleWithBarcodeFormatDATA_MATRIX(_context, _element._content, true)) {
                            return;
                        }

                        // The new code is stored before encodingChanged() and init() so that both
                        // work with it.
                        _element.encoding = match;
                        ((QrCodeFamilyElement)_element).encodingChanged();
                        _element.init();

                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                        DrawAreaYY.dragView.refreshImage();
                        tvEncodingFormat.setText(list.get(index).getName());
                    }

                    @Override
                    public void onOptionsSelectChanged(int index) {

                    }

                    @Override
                    public void onCanceled(View view) {

                    }
                });
        dialog.show();
    }


    @Override
    public void updateListener() {
        // Nothing is wired while no element is bound, not even the parent class listeners.
        if (_element == null) {
            return;
        }
        super.updateListener();
        //内容tv
        ll_attrs.setOnClickListener(null);
        // The content field stays tappable, so the input dialog is reached through it, with the
        // attribute row no longer handling clicks.
        textContent.setClickable(true);

    }

    @Override
    public void onClick(View view) {
        // Every nudge does nothing on an unselected element or one with isLock equal to 1. A step
        // is 1.0 times the element scale, so with a scale of 2.5 each tap moves it 2.5 units.
        if (_element.isselected == false) {
            return;
        }
        switch (view.getId()) {
            case R.id.jia_x_qr: // x +
                if (_element.isLock == 1) {
                    return;
                }
                _element.left += (1.0f * _element.scale);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jia_y_qr: // y +
                if (_element.isLock == 1) {
                    return;
                }
                _element.top += (1.0f * _element.scale);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_x_qr:  //x -
                if (_element.isLock == 1) {
                    return;
                }
                _element.left -= (1.0f * _element.scale);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
            case R.id.jian_y_qr: //y -
                if (_element.isLock == 1) {
                    return;
                }
                _element.top -= (1.0f * _element.scale);
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                DrawAreaYY.dragView.sendNoitcs(_element);
                break;
        }
    }

    /**
     * Writes s to the text view and the element without the empty and rule checks that the input
     * dialog applies, then rebuilds the element and repaints.
     */
    public void Currency(String s) {
        //数据内容赋值
        textContent.setText(s);
        _element._content = s;
        _element.init();
        DrawArea.labelView.invalidate();
    }
}
