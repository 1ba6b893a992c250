/*
 * Attribute panel for a table element on the label canvas. bindElement takes a
 * TableIndustryElement, fills the whole-table controls, builds one LineSetView per row in ll_row_h
 * and per column in ll_colum_w, and registers an OnSelecting callback that refills the cell
 * controls from the top-left selected cell. Cell edits walk the table's callarray, a "|"-separated
 * list such as "(1,2)|(2,2)", and write strings into per-cell maps keyed "x,y", while whole-table
 * edits change fields directly. Each change then calls the element's init() and invalidates
 * DrawArea.labelView. Most handlers return early when _element is null, and many also when it is
 * not selected.
 */
package com.telrovex.app.module.edit.newlabel;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.bean.TableMergeBean;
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
import com.telrovex.app.uitls.DrawtableUtil;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.LineSetView;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.app.view.stv.tool.Global;

import java.io.File;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Also acts as the click listener for the position and size steppers and for the numeric text
 * fields; onClick dispatches them by view id.
 */
public class TableAttr extends BaseAttr implements View.OnClickListener {
    View view;
    /**
     * Index into the font-size tables for the size being shown or edited, 7 until an element is
     * bound. bindElement, onSelecting and setFontSize set it, the OnSelecting seekbar mappings
     * read it, and initFontSize saves and restores it around dialog previews.
     */
    private int currentFontIndex=7;
    /**
     * Field initializers run after the BaseAttr constructor returns, so contentView is already
     * usable in these lookups.
     */
    LinearLayout ll_attrs = contentView.findViewById(R.id.ll_attrs);
    /**
     * Holds one LineSetView per row; child i edits row i, which the zoom listeners and the
     * row-count changes rely on.
     */
    LinearLayout ll_row_h = contentView.findViewById(R.id.ll_row_h);
    /**
     * Same layout rule as ll_row_h, for column widths: child i edits column i.
     */
    LinearLayout ll_colum_w = contentView.findViewById(R.id.ll_colum_w);
    CheckBox isprint;
    /**
     * Position and size fields in millimetres, filled by bindElement.
     */
    TextView mX, mY, mWidth, mHeight;
    private ImageView btnCellSplitMerge, jian_j, jia_j;
    TextView textViewLineWidth;
    /**
     * rb1 sets single-cell selection (isMunSelect 0) and rb2 multi-cell selection (isMunSelect 1),
     * which merging and splitting need.
     */
    private final RadioGroup radioSlect;

    /**
     * Per-cell line spacing and character spacing, each stored clamped to 0 to 99.
     */
    SeekbarControl seekbarLineSpace, seekbarWordSpace;
    TextView textViewfont;

    /**
     * One entry per Global.fontTip position, labelled from the tip array chosen by locale; filled
     * once in the constructor and cut down per use by bindElement and initFontSize.
     */
    private final ArrayList<EncodingFormat> fontSizeList;
    SeekbarControl seekbarFontSize;
    RadioGroup radioGroupH;
    /**
     * Per-cell style toggles: a click flips the stored value of each selected cell, and
     * onSelecting sets the checked state from the top-left cell.
     */
    CheckBox checkBoxBold, checkBoxItalic, checkBoxUnderline, checkBoxStrikethrough;

    /**
     * Row and column counts; a click opens a dialog to type a count.
     */
    TextView textViewRows;
    private ImageView jian_row, jia_row, jian_colum, jia_colum;
    TextView textViewCells;



    /**
     * Steppers for width, height, x and y, all handled in onClick.
     */
    private final ImageView jia_w_fram;
    private final ImageView jian_w_fram;


    private final ImageView jia_h_fram;
    private final ImageView jian_h_fram;


    private final ImageView jia_x_fram;
    private final ImageView jian_x_fram;

    private final ImageView jia_y_fram;
    private final ImageView jian_y_fram;

    /**
     * These look up the same ids as mX, mY, mWidth and mHeight, so each pair refers to one view.
     */
    private TextView tv_x, tv_y, tv_width, tv_height;
    /**
     * Shown for whole-table settings; onSelecting hides it and shows llLatticeAttribute, and the
     * selected-form button switches back.
     */
    public final View llFormAttributes;
    public final View llLatticeAttribute;

    /**
     * Finds every control once and attaches its handler. Handlers read _element only when they
     * fire, so the panel can exist before any element is bound.
     */
    public TableAttr(NewActivity context) {
        super(context, R.id.form_layout,true);
        textViewfont = contentView.findViewById(R.id.tv_font);
        radioSlect = contentView.findViewById(R.id.radio_select);
        radioGroupH = contentView.findViewById(R.id.radio2);
        jia_w_fram = contentView.findViewById(R.id.jia_w_fram);
        jian_w_fram = contentView.findViewById(R.id.jian_w_fram);
        jia_h_fram = contentView.findViewById(R.id.jia_h_fram);
        jian_h_fram = contentView.findViewById(R.id.jian_h_fram);
        jia_x_fram = contentView.findViewById(R.id.jia_x_fram);
        jian_x_fram = contentView.findViewById(R.id.jian_x_fram);
        jia_y_fram = contentView.findViewById(R.id.jia_y_fram);
        jian_y_fram = contentView.findViewById(R.id.jian_y_fram);
        isprint = contentView.findViewById(R.id.isprint);
        // Stores whether the table is printed as 1 or 0 in isPrinter.
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                _element.isPrinter = isprint.isChecked() ? 1 : 0;

            }
        });
        mX = contentView.findViewById(R.id.text_x);
        mY = contentView.findViewById(R.id.text_y);
        mWidth = contentView.findViewById(R.id.text_w);
        mHeight = contentView.findViewById(R.id.text_h);


        // Edits the text of one cell: the dialog opens with the contentmap entry of the position
        // getSelectedPosition returns.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                final TextView textView = (TextView) view;
                final TableIndustryElement table = (TableIndustryElement) _element;
                // Captured now, so confirming writes to this cell even if the selection changes
                // while the dialog is open.
                final String selectedPosition = getSelectedPosition();
                String s = table.contentmap.get(selectedPosition);
                new TagAttributeInputDialog(_context, "", "", 65536, s, -1
                        , new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String s) {

                        if (!_element.isselected) {
                            return;
                        }
                        // In input mode 0 the text is also copied into tv_datapages.
                        if(_element.inputMode==0){
                            tv_datapages.setText(s);
                        }
                        // Only the chosen cell's contentmap entry changes, but _content takes the
                        // text too; setFontSize and init rebuild the layout before
                        // labelView.addRecord and the redraw.
                        table.contentmap.put(selectedPosition, s);
                        _element._content = s;
                        _element.setFontSize();
                        _element.init();
                        DrawArea.labelView.addRecord();
                        DrawArea.labelView.invalidate();
                        textView.setText(s);
                    }
                });
            }
        });

        // Offers three ways to fill the content: position 0 starts a code scan with request code
        // 9963, 1 starts speech input, and 2 takes a photo for recognition with request code 7534.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<String> strings = new ArrayList<>();
                strings.add(_context.getString(R.string.scan_it));
                strings.add(_context.getString(R.string.speech_recognition));
                strings.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, strings, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {
                        switch (position) {
                            case 0:
                                //扫码获取内容
                                if (CheckDoubleClick.isDoubleClick(view)) {
                                    return;
                                }
                                ScanCodeUtils.startScan(_context, 9963);
                                break;
                            case 1:
                                //语音获取内容
                                Speech speech = new Speech();
                                // Speech results go straight into the selected cell's contentmap
                                // entry and _content; unlike the typed dialog, no addRecord call
                                // is made.
                                speech.setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(String content) {
                                        if (_element == null) {
                                            return;
                                        }
                                        TableIndustryElement textelement = (TableIndustryElement) _element;
                                        if (textelement != null) {
                                            textelement.contentmap.put(getSelectedPosition(), content);
                                        }
                                        _element._content = content;
                                        _element.init();
                                        DrawArea.labelView.invalidate();
                                    }
                                });
                                break;
                            case 2:
                                //拍照获取内容
                                Ocr ocr = new Ocr();
                                ocr.takePhoto(_context, 7534);
                                break;
                        }
                    }
                });
            }
        });

        btnCellSplitMerge = contentView.findViewById(R.id.btnCellSplitMerge);

        // Merges or splits the selected cells. If the selection already forms merged blocks it
        // splits them; otherwise it merges when at least two cells are selected and moves their
        // text into the new block's first cell.
        btnCellSplitMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                final TableIndustryElement table = (TableIndustryElement) _element;

                // Only multi-select mode can merge or split; in single-select mode the click does
                // nothing.
                if (table.isMunSelect != 1)
                    return;
                // currentSelectAllMerged decides between split and merge;
                // updateSplitMergeButtonStatus uses the same test to pick the icon.
                if (DrawtableUtil.currentSelectAllMerged(table)) {
                    DrawtableUtil.splittable(_element);
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                } else {
                    String[] selectCells = table.callarray.split("\\|");
                    // Splitting a callarray with a leading "|" gives an empty first entry, e.g.
                    // "|(1,1)|(2,1)" yields three entries and two after cleanup, so the count
                    // below is of real cells.
                    selectCells = replaceEmpty(selectCells);
                    if (selectCells != null && selectCells.length > 1) {
                        DrawtableUtil.mergetable(_element);
                        btnCellSplitMerge.setEnabled(true);
                        // The newest merge is the last entry of mergeList. Its bounds are 0-based
                        // while contentmap keys are 1-based, hence the +1 on each bound.
                        if (table.mergeList.size() > 0) {
                            TableMergeBean b = table.mergeList.get(table.mergeList.size() - 1);
                            String t = "";
                            // Example: bounds x 0..1 and y 0..0 visit keys "1,1" then "2,1";
                            // contents "A" and "B" are joined into "AB" and both cells cleared,
                            // along with their textInputMode entries.
                            for (int i = b.getxMin() + 1; i <= b.getxMax() + 1; i++) {
                                for (int j = b.getyMin() + 1; j <= b.getyMax() + 1; j++) {
                                    if (!TextUtils.isEmpty(table.contentmap.get(i + "," + j))) {
                                        t += table.contentmap.get(i + "," + j);
                                        table.contentmap.put(i + "," + j, "");
                                        table.textInputMode.put(i+","+j,"");
                                    }
                                }
                            }
                            // The joined text is written after the loop because the loop also
                            // cleared the block's first cell.
                            table.contentmap.put((b.getxMin() + 1) + "," + (b.getyMin() + 1), t);
                        }

                    } else {
                        // Fewer than two real cells: nothing is merged and the button is disabled.
                        btnCellSplitMerge.setEnabled(false);
                    }
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
                // Runs after both branches so the icon matches the new merge state.
                updateSplitMergeButtonStatus();
            }

        });

        textViewLineWidth = contentView.findViewById(R.id.text_j);
        jian_j = contentView.findViewById(R.id.jian_j);
        jia_j = contentView.findViewById(R.id.jia_j);
        // Thins the table border by 0.1 with a floor of 0.1, then rebuilds and redraws.
        jian_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                table.strokeWidth -= 0.1;
                // Example: 0.15 drops to 0.05 and is raised back to 0.1; 0.3 becomes 0.2.
                table.strokeWidth = table.strokeWidth <= 0.1 ? 0.1f : table.strokeWidth;
                // Locale.US keeps a dot as the decimal sign; showDialog prefills its dialog with
                // this text and reads the confirmed value with Float.parseFloat.
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                textViewLineWidth.setText(df.format(table.strokeWidth));
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();

            }
        });
        // Thickens the border by 0.1, capped at 99.
        jia_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                table.strokeWidth += 0.1;
                DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                // Example: 98.95 plus 0.1 gives about 99.05, which is stored as 99.
                if (table.strokeWidth > 99.0f) {
                    table.strokeWidth = 99.0f;
                }
                textViewLineWidth.setText(df.format(table.strokeWidth));
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();

            }
        });

        // Choosing rb1 also drops the current cell selection and disables the merge button; rb2
        // only turns multi-select on.
        radioSlect.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if (_element == null) {
                    return;
                }
                if (i == R.id.rb1) {
                    ((TableIndustryElement) _element).isMunSelect = 0;
                    ((TableIndustryElement) _element).callarray = "";
                    btnCellSplitMerge.setEnabled(false);
                } else if (i == R.id.rb2) {
                    ((TableIndustryElement) _element).isMunSelect = 1;
                }
                // Layout and image are rebuilt for either choice.
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        seekbarLineSpace = contentView.findViewById(R.id.seekbarLineSpace);
        seekbarLineSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);

        // Line spacing for the selected cells: the seekbar value, clamped to 0 to 99, is stored as
        // a string in textRowmap for each cell.
        seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isDone) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
                for (int i = 0; i < selectCells.length; i++) {
                    if (selectCells[i].length() > 2) {
                        selectCells[i] = selectCells[i].replace("(", "");
                        selectCells[i] = selectCells[i].replace(")", "");
                        // Example: 120 is stored as "99.0" and -3 as "0.0".
                        progress = progress <= 0 ? 0 : progress > 99 ? 99 : progress;
                        ((TableIndustryElement) _element).textRowmap.put(selectCells[i], String.valueOf(progress));
                    }
                }
                // An empty selection stores nothing but still rebuilds and redraws.
                table.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }


        });

        seekbarWordSpace = contentView.findViewById(R.id.seekbarWordSpace);
        seekbarWordSpace.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);

        // Character spacing works like line spacing but writes textlinemap and does not call
        // refreshImage.
        seekbarWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isDone) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
                for (int i = 0; i < selectCells.length; i++) {
                    if (selectCells[i].length() > 2) {
                        selectCells[i] = selectCells[i].replace("(", "");
                        selectCells[i] = selectCells[i].replace(")", "");
                        progress = progress <= 0 ? 0 : progress > 99 ? 99 : progress;
                        ((TableIndustryElement) _element).textlinemap.put(selectCells[i], String.valueOf(progress));
                    }
                }
                table.init();
                DrawArea.labelView.invalidate();
            }
        });
        // The default font comes first, then one entry per file in dfonts under the app's files
        // directory, named by the file name up to its last dot.
        ArrayList<Font> fonts = new ArrayList<Font>();
        ArrayList<String> fonts1 = new ArrayList<String>();
        fonts.add(new Font(_context.getString(R.string.default_font), true, ""));
        fonts1.add(_context.getString(R.string.default_font));
        String path = _context.getFilesDir() + "/dfonts/";
        File file = new File(path);
        if (file.exists()) {
            File[] files = file.listFiles();
            for (File file1 : files) {
                String s = file1.getName();
                int index = s.lastIndexOf(".");
                fonts.add(new Font(s.substring(0, index), true, s));
                fonts1.add(s.substring(0, index));
            }
        }
        // Needs a bound element; the dialog then preselects the selected cell's font, see
        // showFontSelectFialog.
        textViewfont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                showFontSelectFialog();

            }
        });
        // Size labels follow the locale's country: one containing CN or ZH uses Global.fontTip, TW
        // uses fontTipTw, and any other fontTipUs.
        String fontTips[];
        fontSizeList = new ArrayList<EncodingFormat>();
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            fontTips = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            fontTips = Global.fontTip;
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            fontTips = Global.fontTipTw;
        } else {
            fontTips = Global.fontTipUs;
        }
        // The count comes from Global.fontTip, so fontTipTw and fontTipUs must be at least as
        // long.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, fontTips[i]));
        }
        seekbarFontSize = contentView.findViewById(R.id.seekbarFontSize);
        seekbarFontSize.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        // Until bindElement replaces this mapping, the seekbar shows the Global.fontRealArr value
        // for each position.
        seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return Global.fontRealArr[progress];
            }

        });
        // The seekbar position is a font-size index, applied to the selected cells by setFontSize.
        seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progress, boolean isDone) {
                setFontSize((int) progress, fontSizeList);
            }

        });
        // Each button of radioGroupH writes its tag string into textModemap for the selected
        // cells. bindElement reads that value back as a child index of radioGroupH, so each tag
        // must be its button's own position as an integer.
        for (int i = 0, lenth = radioGroupH.getChildCount(); i < lenth; i++) {
            View r = radioGroupH.getChildAt(i);
            r.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (_element == null) {
                        return;
                    }
                    if (!_element.isselected) {
                        return;
                    }
                    TableIndustryElement table = (TableIndustryElement) _element;
                    String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
                    if (selectCells.length > 0) {
                        for (int i = 0; i < selectCells.length; i++) {
                            if (selectCells[i].length() > 2) {
                                selectCells[i] = selectCells[i].replace("(", "");
                                selectCells[i] = selectCells[i].replace(")", "");
                                ((TableIndustryElement) _element).textModemap.put(selectCells[i], view.getTag().toString());
                            }
                        }

                    }
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });

        }
        checkBoxBold = contentView.findViewById(R.id.iv_bloder);
        checkBoxItalic = contentView.findViewById(R.id.iv_italics);
        checkBoxUnderline = contentView.findViewById(R.id.iv_underline);
        checkBoxStrikethrough = contentView.findViewById(R.id.iv_delet_line);
        // Bold is toggled per cell rather than set from the checkbox, with a missing entry
        // counting as 0. Example: cells holding "1" and nothing become "0" and "1".
        checkBoxBold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }

                TableIndustryElement table = (TableIndustryElement) _element;
                String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
                for (int i = 0; i < selectCells.length; i++) {
                    if (selectCells[i].length() > 2) {
                        selectCells[i] = selectCells[i].replace("(", "");
                        selectCells[i] = selectCells[i].replace(")", "");
                        String Boldstring = ((TableIndustryElement) _element).textBmap.get(selectCells[i]);
                        int isBold = Boldstring!=null?Integer.valueOf(Boldstring):0;
                        ((TableIndustryElement) _element).textBmap.put(selectCells[i], String.valueOf(isBold==1?0:1));
                    }
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        // Same per-cell toggle as bold, on textImap.
        checkBoxItalic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
                for (int i = 0; i < selectCells.length; i++) {
                    if (selectCells[i].length() > 2) {
                        selectCells[i] = selectCells[i].replace("(", "");
                        selectCells[i] = selectCells[i].replace(")", "");
                        String Italicstring = ((TableIndustryElement) _element).textImap.get(selectCells[i]);
                        int isItalic = Italicstring!=null?Integer.valueOf(Italicstring):0;
                        ((TableIndustryElement) _element).textImap.put(selectCells[i], String.valueOf(isItalic==1?0:1));
                    }
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        // Same per-cell toggle as bold, on textUmap.
        checkBoxUnderline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
                for (int i = 0; i < selectCells.length; i++) {
                    if (selectCells[i].length() > 2) {
                        selectCells[i] = selectCells[i].replace("(", "");
                        selectCells[i] = selectCells[i].replace(")", "");
                        String Underlinestring = ((TableIndustryElement) _element).textUmap.get(selectCells[i]);
                        int isUnderline = Underlinestring!=null?Integer.valueOf(Underlinestring):0;
                        ((TableIndustryElement) _element).textUmap.put(selectCells[i], String.valueOf(isUnderline==1?0:1));
                    }
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        // Same per-cell toggle as bold, on textDmap.
        checkBoxStrikethrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }

                TableIndustryElement table = (TableIndustryElement) _element;
                String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
                for (int i = 0; i < selectCells.length; i++) {
                    if (selectCells[i].length() > 2) {
                        selectCells[i] = selectCells[i].replace("(", "");
                        selectCells[i] = selectCells[i].replace(")", "");
                        String Dline = ((TableIndustryElement) _element).textDmap.get(selectCells[i]);
                        int isDline = Dline!=null?Integer.valueOf(Dline):0;
                        ((TableIndustryElement) _element).textDmap.put(selectCells[i], String.valueOf(isDline==1?0:1));
                    }
                }
                _element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();

            }
        });
        textViewRows = contentView.findViewById(R.id.text_row);
        jian_row = contentView.findViewById(R.id.jian_row);
        jia_row = contentView.findViewById(R.id.jia_row);
        jian_colum = contentView.findViewById(R.id.jian_colum);
        jia_colum = contentView.findViewById(R.id.jia_colum);

        // Removes the last row together with its editor in ll_row_h.
        jian_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                table.callarray = "";      // 重置选中的单元格数组
                table.removeRow();      // 删除一行
                textViewRows.setText(String.valueOf(table.rowcount));
                // After removeRow, rowcount is the new count and also the child index of the
                // surplus editor, e.g. 3 rows become 2 and child 2 is removed.
                ll_row_h.removeView(ll_row_h.getChildAt(table.rowcount));

            }
        });

        // Adds a row up to 20; at 20 the selection is still cleared but nothing is added.
        jia_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                table.callarray = "";
                if (table.rowcount >= 20) {
                    return;
                } else {
                    table.addRow();
                    // Registers the same row mapping bindElement sets, so canvas resizing keeps
                    // updating ll_row_h.
                    table.setZoomHChangedListener(new TableIndustryElement.ZoomHChangedListener() {
                        @Override
                        public void zoomRowH(int rowIndex, float rowNewH) {
                            if (ll_row_h.getChildAt(rowIndex) == null) {
                                return;
                            }
                            LineSetView lineSetView1 = (LineSetView) ll_row_h.getChildAt(rowIndex);
                            lineSetView1.setCurrentNum((int) rowNewH);
                        }

                    });
                    textViewRows.setText(String.valueOf(table.rowcount));
                    // The new editor is labelled with the new rowcount, which is 1-based, so its
                    // edits go to row index rowcount - 1.
                    addRows(table, table.rowcount);
                }
            }
        });

        textViewCells = contentView.findViewById(R.id.text_4);
        // Column removal mirrors jian_row: after removeColum, cellcount is the index of the editor
        // to drop.
        jian_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                table.callarray = "";
                table.removeColum();
                textViewCells.setText(String.valueOf(table.cellcount));
                ll_colum_w.removeView(ll_colum_w.getChildAt(table.cellcount));
            }
        });

        // Column addition mirrors jia_row, with the same limit of 20 and the same listener
        // re-registration.
        jia_colum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                TableIndustryElement table = (TableIndustryElement) _element;
                table.callarray = "";
                if (table.cellcount >= 20) {
                    return;
                } else {
                    table.addColum();
                    table.setZoomWChangedListener(new TableIndustryElement.ZoomWChangedListener() {
                        @Override
                        public void zoomColumW(int cellIndex, float cellNewW) {
                            if (ll_colum_w.getChildAt(cellIndex) == null) {
                                return;
                            }
                            LineSetView lineSetView1 = (LineSetView) ll_colum_w.getChildAt(cellIndex);
                            lineSetView1.setCurrentNum((int) cellNewW);

                        }
                    });
                    textViewCells.setText(String.valueOf(table.cellcount));
                    addColums(table, table.cellcount);
                }
            }
        });

        // All these route to onClick below, which dispatches on view id.
        jia_w_fram.setOnClickListener(this);
        jian_w_fram.setOnClickListener(this);
        jia_h_fram.setOnClickListener(this);
        jian_h_fram.setOnClickListener(this);
        jia_x_fram.setOnClickListener(this);
        jian_x_fram.setOnClickListener(this);
        jia_y_fram.setOnClickListener(this);
        jian_y_fram.setOnClickListener(this);

        tv_x = contentView.findViewById(R.id.text_x);
        tv_y = contentView.findViewById(R.id.text_y);
        tv_width = contentView.findViewById(R.id.text_w);
        tv_height = contentView.findViewById(R.id.text_h);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
        // These open numeric input dialogs through showDialog.
        textViewLineWidth.setOnClickListener(this);
        textViewRows.setOnClickListener(this);
        textViewCells.setOnClickListener(this);
        llFormAttributes = contentView.findViewById(R.id.ll_form_attributes);
        llLatticeAttribute = contentView.findViewById(R.id.ll_lattice_attribute);
        ((Button) contentView.findViewById(R.id.btn_selected_form)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }
                // Returns from the cell panel to the whole-table panel and clears the cell
                // selection.
                llFormAttributes.setVisibility(View.VISIBLE);
                llLatticeAttribute.setVisibility(View.GONE);
                ((TableIndustryElement) _element).callarray = "";
                _element.init();
                DrawArea.labelView.invalidate();
            }
        });
    }

    public void setTxt() {
        // Shows NewActivity.scanResult in the content field; that value is filled in elsewhere.
        textContent.setText(NewActivity.scanResult);
    }

    /**
     * Loads the panel from an element. Controls and row and column editors are rebuilt only when
     * no element is bound or the entityId differs; binding the same element again keeps them and
     * refreshes only position, size, font, spacing, mode and the OnSelecting callback.
     */
    @Override
    public void bindElement(final Element element) {
        _context.setAttributeLayoutVisibility(R.id.layoutTableAttribute);
        // One decimal with a dot separator for every number this method shows.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            llFormAttributes.setVisibility(View.VISIBLE);
            llLatticeAttribute.setVisibility(View.GONE);
            textContent.setText(element._content);
            isprint.setChecked(element.isPrinter == 1 ? true : false);
            final TableIndustryElement table = (TableIndustryElement) element;
            radio(table);
            textViewLineWidth.setText(df.format(table.strokeWidth));
            textViewRows.setText(String.valueOf(table.rowcount));
            textViewCells.setText(String.valueOf(table.cellcount));
            // Editors from the previous table are discarded first, so child indexes match row and
            // column indexes.
            ll_row_h.removeAllViews();
            ll_colum_w.removeAllViews();
            // Row editors are labelled 1 to rowcount; the listener turns the label back into a
            // 0-based index for setRowHeight, and the callback writes back the height the table
            // settled on.
            for (int i = 0; i < table.rowcount; i++) { // 遍历所有行
                final LineSetView lineSetView = new LineSetView(_context, 1);
                lineSetView.setIndex(String.valueOf(i + 1));  // 设置行索引
                // rowHeights must hold at least rowcount entries; the value is truncated, e.g.
                // 12.9 shows as 12.
                int defaultRowHeight = table.rowHeights.get(i).intValue(); // 获取默认行高
                lineSetView.setCurrentNum(defaultRowHeight); // 设置为当前值
                // 添加行高输入框的监听器
                lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float newHeight) {
                        // 确保行高不小于 1
                        newHeight = Math.max(1.0f, newHeight);
                        // 更新该行的高度
                        table.setRowHeight(lineSetView.getIndex() - 1, newHeight, new TableIndustryElement.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float rowH) {
                                lineSetView.setCurrentNum(rowH.intValue());
                            }

                            @Override
                            public void columWChanged(Float columW) {

                            }
                        });

                    }
                });
                ll_row_h.addView(lineSetView); // 添加到 ll_row_h 先行高再列宽
            }

            // 设置每一列的列宽，并添加到 ll_colum_w
            for (int i = 0; i < table.cellcount; i++) { // 遍历所有列
                // Column editors follow the same 1-based labelling; unlike rows, the typed width
                // is passed on without a lower bound.
                final LineSetView lineSetView = new LineSetView(_context, 2);
                lineSetView.setIndex(String.valueOf(i + 1));  // 设置列索引
                lineSetView.setCurrentNum(table.columWidths.get(i).intValue()); // 设置为当前值

                // 添加列宽输入框的监听器
                lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
                    @Override
                    public void crease(float newWidth) {
                        // 更新该列的宽度
                        table.setColumWidth(lineSetView.getIndex() - 1, newWidth, new TableIndustryElement.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float rowH) {

                            }

                            @Override
                            public void columWChanged(Float columW) {

                                lineSetView.setCurrentNum(columW.intValue());
                            }
                        });

                    }
                });

                ll_colum_w.addView(lineSetView); // 将 LineSetView 添加到列宽的布局中
            }
            // Resizing on the canvas reports row heights and column widths by index; each is
            // copied, truncated, into the matching editor and skipped when that index has none.
            table.setZoomHChangedListener(new TableIndustryElement.ZoomHChangedListener() {
                @Override
                public void zoomRowH(int rowIndex, float rowNewH) {
                    if (ll_row_h.getChildAt(rowIndex) == null) {
                        return;
                    }
                    LineSetView lineSetView1 = (LineSetView) ll_row_h.getChildAt(rowIndex);
                    lineSetView1.setCurrentNum((int) rowNewH);
                }

            });
            table.setZoomWChangedListener(new TableIndustryElement.ZoomWChangedListener() {
                @Override
                public void zoomColumW(int cellIndex, float cellNewW) {
                    if (ll_colum_w.getChildAt(cellIndex) == null) {
                        return;
                    }
                    LineSetView lineSetView1 = (LineSetView) ll_colum_w.getChildAt(cellIndex);
                    lineSetView1.setCurrentNum((int) cellNewW);
                }
            });
        }
        // Only this element stays marked as last selected; every other element on the label is
        // unmarked.
        _element = element;
        refreshMirrorSetting();
        _element.isLastSelected = true;
        for (Element e : DrawArea.labelView.getLabel().elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        // Pixels to millimetres: divide by the label scale, then by 8 pixels per millimetre, shown
        // with one decimal. Example: left 160 at scale 2 gives 80 / 8 = 10.0.
        mX.setText(df.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8.0f, 1))); // 将坐标转为毫米并显示
        mY.setText(df.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8.0f, 1))); // 将坐标转为毫米并显示
        mWidth.setText(df.format(BigDecimalUtils.div(element.width / DrawArea.labelView.getLabel().scale, 8.0f, 1))); // 将坐标转为毫米并显示
        mHeight.setText(df.format(BigDecimalUtils.div(element.height / DrawArea.labelView.getLabel().scale, 8.0f, 1))); // 将坐标转为毫米并显示

        updateListener();
        // The size index comes from the selected cell's textsizemap entry, else the element's
        // fontIndex.
        int fontsize = _element.fontIndex;
        String selectedPosition = getSelectedPosition();
        String textsize = ((TableIndustryElement) _element).textsizemap.get(selectedPosition);
        if(!TextUtils.isEmpty(textsize)){
            fontsize = Integer.valueOf(textsize);
        }
        currentFontIndex=fontsize;
        // Only sizes up to maxFontSizeIndex, inclusive, are offered: a limit of 10 gives 11
        // entries and positions 0 to 10.
        ArrayList<EncodingFormat> fontSizes = new ArrayList<EncodingFormat>();
        for (int i = 0; i < fontSizeList.size() && i<=DrawArea.labelView.maxFontSizeIndex; i++) {
            EncodingFormat encodingFormat=fontSizeList.get(i);
            fontSizes.add(encodingFormat);
        }
        seekbarFontSize.initViewData(_context.getString(R.string.fint_size_lable), 0, fontSizes.size()-1, fontsize, 1.0f, "#.#");
        // Replaces the constructor's mapping: the shown value is the locale's tip string parsed as
        // a float, and the position is kept in currentFontIndex. Tip strings must parse as floats.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            seekbarFontSize
                    .setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            currentFontIndex=progress;
                            return Float.parseFloat(Global.fontTip[progress]);
                        }

                    });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            seekbarFontSize
                    .setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            currentFontIndex=progress;
                            return Float.parseFloat(Global.fontTip[progress]);
                        }
                    });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            seekbarFontSize
                    .setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            currentFontIndex=progress;
                            return Float.parseFloat(Global.fontTipTw[progress]);
                        }

                    });
        } else {
            seekbarFontSize
                    .setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            currentFontIndex=progress;
                            return Float.parseFloat(Global.fontTipUs[progress]);
                        }
                    });
        }
        // The font name falls back from the cell's own font, to the stored used font, to the
        // default font label.
        String fontFameName = ((TableIndustryElement) _element).textFontName.get(selectedPosition);
        String uesdfont = TextUtils.isEmpty(fontFameName)? SharePreUtil.getFontUsedName():fontFameName;
        String fontName = TextUtils.isEmpty(uesdfont)? _context.getString(R.string.default_font):uesdfont;
        textViewfont.setText(fontName);
        // The stored mode is a child index of radioGroupH; no entry selects child 0.
        String textmode = ((TableIndustryElement) _element).textModemap.get(selectedPosition);
        int mode = 0;
        if (!TextUtils.isEmpty(textmode)) {
            mode = Integer.valueOf(textmode);
        }
        radioGroupH.check(radioGroupH.getChildAt(mode).getId());
        // Character spacing of the selected cell; line spacing is loaded only in onSelecting.
        float textline = NumberUtil.convertFloat(((TableIndustryElement) _element).textlinemap.get(selectedPosition));
        seekbarWordSpace.initViewData(_context.getString(R.string.word_space), 0, 99, textline, 0.1f, "0.0");
        ((TableIndustryElement) _element).setOnSelecting(new TableIndustryElement.OnSelecting() {
            // Receives the new selection string, refills every cell control from the position
            // getSelectedPosition picks, and switches to the cell panel.
            @Override
            public void onSelecting(String callarray) {
                if (_element == null) {
                    return;
                }
                String[] selectCells = callarray.split("\\|");
                selectCells = replaceEmpty(selectCells);
                // Two or more cells in multi-select mode enable merging; an empty selection
                // disables it and resets the icon. One cell, or several in single-select mode,
                // leaves the button as it was.
                if (selectCells.length > 1 && ((TableIndustryElement) _element).isMunSelect == 1) {
                    btnCellSplitMerge.setEnabled(true);
                    updateSplitMergeButtonStatus();  // 根据选中的单元格更新按钮状态
                } else if (callarray.length() == 0) {
                    btnCellSplitMerge.setEnabled(false);
                    btnCellSplitMerge.setImageResource(R.mipmap.cell_merge_unchecked);
                }

                // 获取当前选定单元格的字体索引
                int fontsize = _element.fontIndex; // 默认字体索引
                String selectedPosition1 = getSelectedPosition(); // 获取单元格位置
                String textsize = ((TableIndustryElement) _element).textsizemap.get(selectedPosition1); // 获取字体索引

                // 如果存在自定义字体索引，更新字体索引
                if (!TextUtils.isEmpty(textsize)) {
                    fontsize = Integer.valueOf(textsize);
                }

                // 获取当前单元格的内容
                String content=((TableIndustryElement) _element).contentmap.get(selectedPosition1) ;

                // 更新当前字体索引
                currentFontIndex = fontsize;

                // 设置字体大小处理逻辑，根据地区或语言环境设置不同的字体提示
                if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
                    // These mappings ignore the position passed in and show the tip for
                    // currentFontIndex; setFontSize later swaps in position-based ones.
                    seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            int currentFont = currentFontIndex;
                            return Float.parseFloat(Global.fontTip[currentFont]);
                        }
                    });
                } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {

                    seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            int currentFont = currentFontIndex;
                            return Float.parseFloat(Global.fontTip[currentFont]);
                        }
                    });
                } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
                    seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            int currentFont = currentFontIndex;
                            return Float.parseFloat(Global.fontTipTw[currentFont]);
                        }
                    });
                } else {
                    seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            int currentFont = currentFontIndex;
                            return Float.parseFloat(Global.fontTipUs[currentFont]);
                        }
                    });
                }

                // 更新行距
                float textLineSpacing = NumberUtil.convertFloat(((TableIndustryElement) _element).textRowmap.get(selectedPosition1));
                seekbarLineSpace.initViewData(_context.getString(R.string.text_set4), 0, 99, textLineSpacing, 0.1f, "0.0");

                // 更新字间距
                float textCharSpacing = NumberUtil.convertFloat(((TableIndustryElement) _element).textlinemap.get(selectedPosition1));
                seekbarWordSpace.initViewData(_context.getString(R.string.word_space), 0, 99, textCharSpacing, 0.1f, "0.0");

                // 设置文本内容

                textContent.setText(content);

                // 更新加粗、斜体、下划线、删除线的状态
                String Boldstring = ((TableIndustryElement) _element).textBmap.get(selectedPosition1);
                // Style flags are stored as "1" for on; a missing entry is off.
                int isBold = Boldstring!=null?Integer.valueOf(Boldstring):0;
                checkBoxBold.setChecked(isBold == 1);

                String Italicstring = ((TableIndustryElement) _element).textImap.get(selectedPosition1);
                int isItalic = Italicstring!=null?Integer.valueOf(Italicstring):0;
                checkBoxItalic.setChecked(isItalic == 1);

                String Underlinestring = ((TableIndustryElement) _element).textUmap.get(selectedPosition1);
                int isUnderline = Underlinestring!=null?Integer.valueOf(Underlinestring):0;
                checkBoxUnderline.setChecked(isUnderline == 1);

                String Dline = ((TableIndustryElement) _element).textDmap.get(selectedPosition1);
                int isDline = Dline!=null?Integer.valueOf(Dline):0;
                checkBoxStrikethrough.setChecked(isDline == 1);



                // 更新字体名称
                String textFontName = ((TableIndustryElement) _element).textFontName.get(selectedPosition1);
                // Same font-name fallback as in bindElement.
                String notNullFontName = TextUtils.isEmpty(textFontName) ? SharePreUtil.getFontUsedName() : textFontName;
                String notNullString=TextUtils.isEmpty(notNullFontName) ? _context.getString(R.string.default_font) : notNullFontName;
                textViewfont.setText(notNullString);

                // An input mode above 0 shows the data-source controls for file name, column and
                // page; 0 or no entry shows the fixed-content controls with the textDdStep value,
                // "0" when unset.
                String inputmodeString=((TableIndustryElement) _element).textInputMode.get(selectedPosition1);
                int inputmodeInt = 0;
                if (!TextUtils.isEmpty(inputmodeString)) {
                    inputmodeInt = Integer.valueOf(inputmodeString);
                }
                radioGroupInputMode.check(inputmodeInt>0?R.id.radio3_btn3:R.id.radio3_btn1);
                if (inputmodeInt<=0){

                    radioGroupInputMode.check(R.id.radio3_btn1);
                    rl_dibian.setVisibility(View.VISIBLE);
                    llNow.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);

                    String step=((TableIndustryElement) _element).textDdStep.get(selectedPosition1);
                    String textDdStep = TextUtils.isEmpty(step) ? "0" : step;
                    textViewdibian.setText(textDdStep);
                }else {
                    radioGroupInputMode.check(R.id.radio3_btn3);
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
            // Column and page details are filled only when the label has a data source with at
            // least one row.
            if (DrawArea.labelView.getLabel().excelDataSource!=null&&DrawArea.labelView.getLabel().excelDataSource.size()>0) {
                llDataListing.setVisibility(View.VISIBLE);
                llJumpPage.setVisibility(View.VISIBLE);
                tvFileName.setText(DrawArea.labelView.excelFileName);
                String dataListIndexS=((TableIndustryElement) _element).textExcelColIndex.get(selectedPosition1);
                int dataListRowN = 0;
                if (!TextUtils.isEmpty(dataListIndexS)) {
                    dataListRowN = Integer.valueOf(dataListIndexS);
                }
                // Row 0 of the data source holds the titles; the cell's column index picks one,
                // and the name is blanked when the index is past that row's end.
                if(DrawArea.labelView.getLabel().excelDataSource.size()>0&& DrawArea.labelView.getLabel().excelDataSource.get(0).size()>dataListRowN){
                    String dataTitle=DrawArea.labelView.getLabel().excelDataSource.get(0).get(dataListRowN);
                    tvDataListingName.setText(!TextUtils.isEmpty(dataTitle)?dataTitle:"");
                }else {
                    tvDataListingName.setText("");
                }

                String dataListContentS=((TableIndustryElement) _element).textExcelRowIndex.get(selectedPosition1);
                int dataListRowIndex = 0;
                if (!TextUtils.isEmpty(dataListContentS)) {
                    dataListRowIndex = Integer.valueOf(dataListContentS);
                }
                // Page text is the row number over the number of data rows, with the row raised to
                // at least 1. Example: 11 source rows (titles plus 10) and a stored row of 3 give
                // "3/10"; no stored row gives "1/10".
                dataListRowIndex=dataListRowIndex<1?1:dataListRowIndex;
                tv_datapages.setText(dataListRowIndex+"/"+(DrawArea.labelView.getLabel().excelDataSource.size()-1));
            }
                }

                // This panel switch happens on every call with a bound element, an empty selection
                // included.
                llFormAttributes.setVisibility(View.GONE);
                llLatticeAttribute.setVisibility(View.VISIBLE);
            }
        });
        // check fires the radioSlect listener only when the checked button changes; landing on rb1
        // that way also clears callarray.
        radioSlect.check(((TableIndustryElement) _element).isMunSelect == 0 ? R.id.rb1 : R.id.rb2);
    }

    // 取选中单元格中最小的 x 和最小的 y 组成位置
    @Override
    public String getSelectedPosition() {
        if (_element == null) {
            return "";
        }
        // Builds the key from the smallest x and the smallest y among the selected cells, so the
        // pair need not be one of them. Example: "(2,1)|(1,3)" gives "1,1". An empty callarray
        // gives an empty string.
        String slectcells = "";
        if (!TextUtils.isEmpty(((TableIndustryElement) _element).callarray)) {
            String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
            if (selectCells != null && selectCells.length > 0) {
                ArrayList<String> x = new ArrayList<>();
                ArrayList<String> y = new ArrayList<>();
                for (int i = 0; i < selectCells.length; i++) {
                    // Only entries longer than two characters are read, with parentheses removed
                    // and split on the comma into x and y.
                    if (selectCells[i].length() > 2) {
                        selectCells[i] = selectCells[i].replace("(", "");
                        selectCells[i] = selectCells[i].replace(")", "");
                        String[] xy = selectCells[i].split(",");
                        x.add(xy[0]);
                        y.add(xy[1]);
                    }
                }
                // Pairwise swaps sort the values in descending numeric order, so the last entry is
                // the smallest; empty strings are never compared.
                for (int i = 0; i < x.size(); i++) {
                    for (int j = i + 1; j < x.size(); j++) {
                        if(!TextUtils.isEmpty(x.get(i))&&!TextUtils.isEmpty(x.get(j))){
                            if (Integer.valueOf(x.get(i)) < Integer.valueOf(x.get(j))) {
                                String t = x.get(j);
                                x.set(j, x.get(i));
                                x.set(i, t);
                                Log.i("Tag", "xxxxxxxxxxxxxxxx" + i + "--" + j);
                            }
                        }

                    }
                }
                for (int i = 0; i < y.size(); i++) {
                    for (int j = i + 1; j < y.size(); j++) {
                        if(!TextUtils.isEmpty(y.get(i))&&!TextUtils.isEmpty(y.get(j))){
                            if (Integer.valueOf(y.get(i)) < Integer.valueOf(y.get(j))) {
                                String t = y.get(j);
                                y.set(j, y.get(i));
                                y.set(i, t);
                                Log.i("Tag", "yyyyyyyyyyyyyyy" + i + "--" + j);
                            }
                        }

                    }
                }
                slectcells = x.get(x.size() - 1) + "," + y.get(y.size() - 1);
            }
        }
        return slectcells;

    }

    /**
     * Appends a column editor labelled cellIndex (1-based), starting at the table's mColumWidth
     * truncated; edits go to setColumWidth at cellIndex - 1 and the settled width is written back.
     */
    void addColums(TableIndustryElement table, final int cellIndex) {
        final LineSetView lineSetView = new LineSetView(_context, 2);
        lineSetView.setIndex(String.valueOf(cellIndex));
        lineSetView.setCurrentNum((int) table.mColumWidth);

        // 设置输入框的监听器
        lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
            @Override
            public void crease(float newWidth) {
                // 更新该列的宽度
                table.setColumWidth(lineSetView.getIndex() - 1, newWidth, new TableIndustryElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float rowH) {

                    }

                    @Override
                    public void columWChanged(Float columW) {

                        lineSetView.setCurrentNum(columW.intValue());
                    }
                });

            }
        });

        ll_colum_w.addView(lineSetView); // 将新的 LineSetView 添加到布局中
    }

    /**
     * Row counterpart of addColums, starting from mRowHeight; unlike the row editors bindElement
     * builds, it passes heights below 1 on unchanged.
     */
    void addRows(TableIndustryElement table, final int rowIndex) {
        final LineSetView lineSetView = new LineSetView(_context, 1);
        lineSetView.setIndex(String.valueOf(rowIndex));
        lineSetView.setCurrentNum((int) table.mRowHeight);

        // 设置输入框的监听器
        lineSetView.setOnNumberChangedListener(new LineSetView.OnNumberChangedListener() {
            @Override
            public void crease(float newHeight) {
                // 更新该行的高度
                table.setRowHeight(lineSetView.getIndex() - 1, newHeight, new TableIndustryElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float rowH) {

                        lineSetView.setCurrentNum(rowH.intValue());
                    }

                    @Override
                    public void columWChanged(Float columW) {

                    }
                });

            }
        });

        ll_row_h.addView(lineSetView); // 将新的 LineSetView 添加到布局中


    }


    /**
     * Puts supplied text into the selected cell's contentmap entry and _content and shows it in
     * textContent; there is no isselected check and no addRecord call.
     */
    public void Currency(String content) {
        if (_element == null) {
            return;
        }

        textContent.setText(content);

        TableIndustryElement textelement = (TableIndustryElement) _element;
        if (textelement != null) {
            textelement.contentmap.put(getSelectedPosition(), content);
            textelement._content = content;
        }
        _element.init();
        DrawArea.labelView.invalidate();

    }

    /**
     * After the base dialog opens, it preselects the selected cell's font name, which is null when
     * the cell has none.
     */
    @Override
    protected void showFontSelectFialog() {
        super.showFontSelectFialog();
        String selectedPosition = getSelectedPosition();
        String textFontName = ((TableIndustryElement) _element).textFontName.get(selectedPosition);
        fontSelect.resetSelectFont(textFontName);
    }




    /**
     * The typeface is built once and stored for every selected cell together with its name; an
     * empty selection changes only the label.
     */
    @Override
    protected void refreshFonts(Font f) {
        if (_element == null || !_element.isselected) {
            return;
        }
        String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
        Typeface typeface=FontUtil.createTypeface(f.getName());
        for (int i = 0; i < selectCells.length; i++) {
            if (selectCells[i].length() > 2) {
                selectCells[i] = selectCells[i].replace("(", "");
                selectCells[i] = selectCells[i].replace(")", "");
                ((TableIndustryElement) _element).textFont.put(selectCells[i], typeface);
                ((TableIndustryElement) _element).textFontName.put(selectCells[i], f.getName());
            }
        }
        textViewfont.setText(f.getName());
        _element.init();
        DrawArea.labelView.invalidate();

    }


    /**
     * Opens a size list limited like bindElement's, starting at the selected cell's size index or
     * the element's fontIndex.
     */
    public void initFontSize() {
        if(_element==null){
            return;
        }

        int fontsize = _element.fontIndex;
        String selectedPosition = getSelectedPosition();
        String textsize = ((TableIndustryElement) _element).textsizemap.get(selectedPosition);
        if(!TextUtils.isEmpty(textsize)){
            fontsize = Integer.valueOf(textsize);
        }
        currentFontIndex=fontsize;
        ArrayList<EncodingFormat> fontSizes = new ArrayList<EncodingFormat>();
        for (int i = 0; i < fontSizeList.size() && i<=DrawArea.labelView.maxFontSizeIndex; i++) {
            EncodingFormat encodingFormat=fontSizeList.get(i);

            fontSizes.add(encodingFormat);
        }

        RadioFontSizeUtilDialog radioDialog = new RadioFontSizeUtilDialog(_context, _context.getString(R.string.text_set1), fontsize, fontSizes, new RadioFontSizeUtilDialog.OnOptionsSelect() {
            @Override
            public void onOptionsSelect(int options1) {
                // Choosing applies the size to the selected cells and keeps the index.
                setFontSize(options1, fontSizes);
                currentFontIndex=options1;
            }

            @Override
            public void onOptionsSelectChanged(int currentPosition) {
                // Previewing applies the size but restores currentFontIndex, which setFontSize
                // overwrites. Example: from 7, previewing 9 writes 9 to the cells and leaves 7
                // saved.
                int savedFontIndex = currentFontIndex;
                setFontSize(currentPosition, fontSizes);
                currentFontIndex = savedFontIndex;
            }

            @Override
            public void onCanceled(View v) {
                // Cancelling writes the saved index back to the cells, undoing any preview; in the
                // example above the cells return to 7.
                setFontSize(currentFontIndex, fontSizes);
            }
        });
        radioDialog.show();
    }

    /**
     * Stores the size index as a string in textsizemap for each selected cell and sets
     * currentFontIndex only when at least one cell is written.
     */
    void setFontSize(int progress, ArrayList<EncodingFormat> fontSizeList) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }
        // An empty callarray writes nothing but still recomputes and redraws.
        String[] selectCells = ((TableIndustryElement) _element).callarray.split("\\|");
        for (int i = 0; i < selectCells.length; i++) {
            if (selectCells[i].length() > 2) {
                selectCells[i] = selectCells[i].replace("(", "");
                selectCells[i] = selectCells[i].replace(")", "");
                ((TableIndustryElement) _element).textsizemap.put(selectCells[i], String.valueOf(progress));
                currentFontIndex=progress;
            }
        }
        // setFontSize then init recompute sizes and layout from the updated map.
        _element.setFontSize();

        _element.init();
        DrawArea.labelView.invalidate();
        // Afterwards the seekbar maps its position to the locale's tip, replacing the OnSelecting
        // mappings that read currentFontIndex.
        if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN")) {
            seekbarFontSize
                    .setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            return Float.parseFloat(Global.fontTip[progress]);
                        }
                    });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH")) {
            seekbarFontSize
                    .setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            return Float.parseFloat(Global.fontTip[progress]);
                        }
                    });
        } else if (contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW")) {
            seekbarFontSize
                    .setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            return Float.parseFloat(Global.fontTipTw[progress]);
                        }
                    });
        } else {
            seekbarFontSize
                    .setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
                        @Override
                        public float progressToValue(int progress) {
                            return Float.parseFloat(Global.fontTipUs[progress]);
                        }
                    });
        }

    }

    /**
     * Clears any click handler on ll_attrs and makes every stepper and toggle listed here
     * clickable again.
     */
    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        jian_j.setClickable(true);
        jia_j.setClickable(true);
        jian_row.setClickable(true);
        jia_row.setClickable(true);
        jian_colum.setClickable(true);
        jia_colum.setClickable(true);
        jia_w_fram.setClickable(true);
        jian_w_fram.setClickable(true);
        jia_h_fram.setClickable(true);
        jian_h_fram.setClickable(true);
        jia_x_fram.setClickable(true);
        jian_x_fram.setClickable(true);
        jia_y_fram.setClickable(true);
        jian_y_fram.setClickable(true);
    }


    /**
     * In multi-select mode the icon shows split when the selection is all merged and merge
     * otherwise; in single-select mode the button is disabled.
     */
    private void updateSplitMergeButtonStatus() {
        final TableIndustryElement table = (TableIndustryElement) _element;
        if (table.isMunSelect == 1) {
            if (DrawtableUtil.currentSelectAllMerged(table)) {
                btnCellSplitMerge.setImageResource(R.mipmap.cell_split_checked);
            } else {
                btnCellSplitMerge.setImageResource(R.drawable.selector_table_cell_merge);
            }
        } else {
            btnCellSplitMerge.setEnabled(false);
        }
    }

    /**
     * Sends clicks on the numeric fields to showDialog and on the steppers to addX, subX and the
     * other stepper methods; nothing happens unless the element is bound and selected.
     */
    @Override
    public void onClick(View view) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }
        switch (view.getId()) {
            case R.id.text_w:
                // The last argument caps the typed length: 5 for position and size, 4 for the
                // border width, 2 for counts.
                showDialog(tv_width, _context.getResources().getString(R.string.size),
                        _context.getResources().getString(R.string.Plasew), 5);
                break;
            case R.id.text_h:
                showDialog(tv_height, _context.getResources().getString(R.string.size),
                        _context.getResources().getString(R.string.Plaseh), 5);
                break;
            case R.id.text_x:
                showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize),
                        _context.getResources().getString(R.string.Plasex), 5);


                break;
            case R.id.text_y:
                showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize),
                        _context.getResources().getString(R.string.Plasey), 5);
                break;
            case R.id.text_j:
                showDialog(textViewLineWidth, _context.getResources().getString(R.string.rectangle_set5),
                        _context.getResources().getString(R.string.qsrxtkd), 4);
                break;
            case R.id.text_row:
                showDialog(textViewRows, _context.getResources().getString(R.string.Line_quantity),
                        _context.getResources().getString(R.string.please_enter_the_number), 2);
                break;
            case R.id.text_4:
                showDialog(textViewCells, _context.getResources().getString(R.string.Column_quantity),
                        _context.getResources().getString(R.string.please_enter_number_columns), 2);
                break;
            case R.id.jia_x_fram:
                addX(tv_x);
                break;
            case R.id.jia_y_fram:
                addY(tv_y);
                break;
            case R.id.jia_w_fram:
                addWidth(tv_width);
                break;
            case R.id.jia_h_fram:
                addHeight(tv_height);
                break;
            case R.id.jian_w_fram:
                subWidth(tv_width);
                break;
            case R.id.jian_h_fram:
                subHeight(tv_height);
                break;
            case R.id.jian_x_fram:
                subX(tv_x);
                break;
            case R.id.jian_y_fram:
                subY(tv_y);
                break;
        }
    }

    /**
     * Prefills a numeric dialog with the field's text and applies the confirmed value according to
     * which field opened it. Empty input changes nothing, and text Float.parseFloat cannot read
     * throws NumberFormatException.
     */
    private void showDialog(TextView text, String title, String hint, final int maxLength) {
        final TextView textView = text;
        new TagAttributeInputDialog(_context, title, hint, 8194, text.getText().toString(), maxLength
                , new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String s) {
                if (_element == null) {
                    return;
                }
                DecimalFormat df;
                if (!TextUtils.isEmpty(s)) {
                    df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    // Rounded to one decimal with a dot, e.g. 12.34 becomes "12.3".
                    String num = df.format(Float.parseFloat(s));
                    switch (textView.getId()) {
                        case R.id.text_x:
                            // Largest x in millimetres. Example: view width 800, table width 200,
                            // scale 1 give (800 - 200 - 8) / 8 = 74.0, so entering 80 stores 74.0;
                            // a clamped value is written with String.valueOf, not the one-decimal
                            // form.
                            float maxmx = (DrawArea.labelView.getWidth() - _element.width - 8) / 8/(_element.scale);
                            num = Float.parseFloat(s) > maxmx ? String.valueOf(maxmx) : num;
                            tv_x.setText(num);
                            // Millimetres back to pixels: the value times 8 times the element's
                            // scale, e.g. 74.0 at scale 1 gives 592.
                            _element.left = Float.parseFloat(num) * 8 * (_element.scale);
                            break;
                        case R.id.text_y:
                            // Same clamp on y against the view height and the table height.
                            float maxmy = (DrawArea.labelView.getHeight() - _element.height - 8) / 8/(_element.scale);
                            num = Float.parseFloat(s) > maxmy ? String.valueOf(maxmy) : num;
                            tv_y.setText(num);
                            _element.top = Float.parseFloat(num) * 8 * (_element.scale);
                            break;
                        case R.id.text_j:
                            float avgW = (_element.width / 8 / (_element.scale)) / (((TableIndustryElement) _element).cellcount);
                            float avgH = (_element.height / 8 / (_element.scale)) / (((TableIndustryElement) _element).rowcount);
                            int result = avgW > avgH ? 1 : avgW == avgH ? 0 : -1;
                            float number = Float.parseFloat(num);
                            // The border width is clamped to 0.1 to 99.
                            number = number > 99.0f ? 99.0f :  number < 0.1f ? 0.1f : number;
                            ((TableIndustryElement) _element).strokeWidth = number;
                            textViewLineWidth.setText(df.format(number));
                            _element.init();
                            DrawArea.labelView.invalidate();
                            break;
                        case R.id.text_h:
                            // Rows keep their share of the height: each is scaled by table.height
                            // after inputElementHeight over the height captured before it.
                            // Example: rows 40 and 60 in a 100 px table set to 200 px become 80
                            // and 120.
                            float rowHeight = 0;
                            TableIndustryElement table = (TableIndustryElement) _element;
                            float height = _element.height;
                            inputElementHeight(s, tv_height);
                            for (int i = 0; i < table.rowHeights.size(); i++) {
                                rowHeight = table.rowHeights.get(i);
                                float rowShare = rowHeight / height;
                                rowHeight = rowShare * table.height;
                                // A row is kept at least 1 mm (scale*8 px).
                                rowHeight = rowHeight < DrawArea.labelView.getLabel().scale * 8 ? DrawArea.labelView.getLabel().scale * 8 :  rowHeight;
                                table.rowHeights.set(i, rowHeight);
                            }
                            break;
                        case R.id.text_w:
                            float columnWidth = 0;
                            TableIndustryElement table1 = (TableIndustryElement) _element;
                            float width = _element.width;
                            // Columns are rescaled the same way against table1.width, each kept at
                            // least scale * 8 pixels.
                            inputElementWidth(s, tv_width);
                            for (int i = 0; i < table1.columWidths.size(); i++) {
                                columnWidth = table1.columWidths.get(i);
                                float columnShare = columnWidth / width;
                                columnWidth = columnShare * table1.width;
                                columnWidth = columnWidth < DrawArea.labelView.getLabel().scale * 8 ? DrawArea.labelView.getLabel().scale * 8 :  columnWidth;
                                table1.columWidths.set(i, columnWidth);
                            }
                            break;
                        case R.id.text_row:
                            // Counts are parsed as floats and truncated, so 3.7 means 3 and 0.5 is
                            // raised to 1; values above 20 or below 1 are clamped with a message.
                            float newRowCount = Float.parseFloat(s);
                            if (newRowCount > 20) {
                                TubeToast.show(_context.getString(R.string.the_number_of_rows_cannot_exceed_20));
                                newRowCount = 20;
                            }
                            if ((int) newRowCount < 1) {
                                TubeToast.show(_context.getString(R.string.delete_table_row_limit_min));
                                newRowCount = 1;
                            }
                            int rowcount = ((TableIndustryElement) _element).rowcount;
                            // Example: from 5 rows to 3 the loop visits children 5, 4 and 3, so
                            // the 5th and 4th editors go and three remain; going from high to low
                            // keeps the lower indexes valid.
                            if (rowcount > newRowCount) {
                                // Row editors from index rowcount down to newRowCount are removed; removing
                                // a missing index does nothing.
                                for (int i = rowcount; i >= (int) newRowCount; i--) {
                                    ll_row_h.removeView(ll_row_h.getChildAt(i));
                                }
                            } else if (rowcount < (int) newRowCount) {
                                // New editors are labelled 1-based, from rowcount+1 to newRowCount.
                                for (int i = rowcount + 1; i <= (int) newRowCount; i++) {
                                    addRows(((TableIndustryElement) _element), i);
                                }
                            }
                            ((TableIndustryElement) _element).setRow((int) newRowCount);
                            // setRow updates the table, and the label shows the resulting
                            // rowcount.
                            textViewRows.setText(String.valueOf(((TableIndustryElement) _element).rowcount));
                            break;
                        case R.id.text_4:
                            float newColumnCount = Float.parseFloat(s);
                            if (newColumnCount > 20) {
                                TubeToast.show(_context.getString(R.string.number_of_columns_cannot_exceed_20));
                                newColumnCount = 20;
                            }
                            if ((int) newColumnCount < 1) {
                                TubeToast.show(_context.getString(R.string.delete_table_column_limit_min));
                                newColumnCount = 1;
                            }
                            int cellcount = ((TableIndustryElement) _element).cellcount;
                            // Columns follow the same removal and addition steps as rows, with
                            // editors in ll_colum_w.
                            if (cellcount > (int) newColumnCount) {
                                for (int i = cellcount; i >= (int) newColumnCount; i--) {
                                    ll_colum_w.removeView(ll_colum_w.getChildAt(i));
                                }
                            } else if (cellcount < (int) newColumnCount) {
                                for (int i = cellcount + 1; i <= (int) newColumnCount; i++) {
                                    addColums(((TableIndustryElement) _element), i);
                                }
                            }
                            ((TableIndustryElement) _element).setColum((int) newColumnCount);
                            textViewCells.setText(String.valueOf(((TableIndustryElement) _element).cellcount));
                            break;
                    }
                    // Every non-empty confirmed input ends with a rebuild and redraw.
                    _element.init();
                    DrawArea.labelView.invalidate();
                }
            }
        });
    }

    /**
     * Returns a new array with the empty entries dropped and the order kept.
     */
    private String[] replaceEmpty(String[] a) {
        List<String> list = new ArrayList<String>();
        for (String s : a) {
            if (!s.isEmpty()) {
                list.add(s);
            }
        }
        a = list.toArray(new String[0]);
        return a;
    }
}
