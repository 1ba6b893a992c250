/*
 * Drives the attribute panel for a table element on the label editor canvas. It reads the bound
 * TableFamilyElement's per-cell maps into the controls and writes control changes back into them.
 * The current cell selection lives in the element's callarray string, a "|"-separated list of
 * "(row,col)" tokens with 1-based numbers. Each attribute handler splits that string, strips the
 * parentheses and writes its value under every "row,col" key, then calls init, usually
 * addOperateRecord, and invalidates DrawAreaYY.dragView. bindElement must run before the handlers
 * do anything, since they check or cast _element. The row and column editors in ll_row_h and
 * ll_colum_w are kept in step with rowcount and cellcount by the add, remove and count-dialog
 * paths.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.graphics.Typeface;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.dialog.ListDialog;
import com.telrovex.app.dialog.ShowConfirmDialog;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.bean.EncodingFormat;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.view.LineSetViewYY;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CheckDoubleClick;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.NumberUtil;
import com.telrovex.app.uitls.Ocr;
import com.telrovex.app.uitls.ScanCodeUtils;
import com.telrovex.app.uitls.Speech;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.tool.Global;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.app.view.stv2.tool2.GlobalYY;
import com.telrovex.sdk.utils.LogUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Also the shared click listener for the style icons, the font row, the row and column count
 * fields, the two select-mode icons and the column minus button, all routed through onClick below.
 */
public class TableAttrYY4 extends BaseAttrYY4 implements View.OnClickListener {


    /**
     * Toggle icons whose selected state mirrors textBmap, textImap, textUmap and textDmap for the
     * selected position, where a stored "1" means on.
     */
    private ImageView ivStyleBold;
    private ImageView ivStyleItalics;
    private ImageView ivStyleUnderline;
    private ImageView ivStyleDeletLine;
    /**
     * textViewfont and tvFont are both looked up from R.id.tv_font, so they refer to the same
     * view.
     */
    TextView textViewfont;
    private TextView tvFont;
    private SeekbarControl seekLineSpace;
    private SeekbarControl seekWordSpace;
    /**
     * Progress on this control is an index into the GlobalYY size tables; the listener turns it
     * into the displayed value.
     */
    private SeekbarControl seekFontSize;////记录选择的字道大小
    /**
     * Last chosen font size index; holds 7 until bindElement, a cell selection or a size change
     * overwrites it.
     */
    private int fontSizeIndex = 7;
    /**
     * Created on the first font pick and reused afterwards, with its selection reset to the
     * element's family name.
     */
    private DialogFontSelect fontSelect;
    private RadioGroup radioTextMode;
    /**
     * Stroke width for the whole table rather than per cell, ranging 0.3 to 3 in steps of 0.1 as
     * set in bindElement.
     */
    private SeekbarControl seekbarLineSize;

    private LinearLayout llTableMerge;
    private ImageView ivTableMerge;


    private TextView tvTableMerge;
    private ImageView ivSelectSingle;
    private ImageView ivSelectMun;


    LinearLayout ll_attrs;
    LinearLayout ll_row_h;
    LinearLayout ll_colum_w;
    /**
     * Loaded once in initViews; entry 0 supplies the initial font label, so the list must not be
     * empty.
     */
    private List<Font> fontArrayList;

    /**
     * One EncodingFormat per index of Global.fontTip, labelled from the size table chosen by the
     * device locale.
     */
    private ArrayList<EncodingFormat> fontSizeList;
    TextView textViewRows;

    TextView textViewCells;

    /**
     * These caps are enforced two ways: the plus buttons refuse to go past them, and the count
     * dialog clamps typed values down to them.
     */
    public static final int FAMILY_TABLE_MAX_ROW = 3;
    public static final int FAMILY_TABLE_MAX_COLUM = 6;
    private ImageView jian_row;
    private ImageView jian_colum;
    private ImageView jia_row;
    private ImageView jia_colum;

    private Button bt_merge, bt_split;
    /**
     * Header and panel views switched between the whole-table view and the cell view by
     * bindElement, btn_selected_form and the onSelecting callback.
     */
    public View tvFramGroup;
    public View tvCellsGroup;
    public View tvStyleGroup;
    public View llCellsGroup;
    public View llStyleGroup;

    public View llFormAttributes;
    public View llLatticeAttribute;

    /**
     * contentView must already be in place after super returns, because initViews looks up every
     * control from it.
     */
    public TableAttrYY4(NewActivityYY context) {
        super(context, R.id.form_layout, true);
        initViews();


    }


    /**
     * Looks up the controls and attaches their listeners; the listeners act on whatever _element
     * holds at click time, not at setup time.
     */
    private void initViews() {
        contentView.findViewById(R.id.ll_antwhite).setVisibility(View.GONE);
        textContent = contentView.findViewById(R.id.tv_now);
        textViewfont = contentView.findViewById(R.id.tv_font);
        TextView tv_text_title = contentView.findViewById(R.id.tv_text_font_title);
        tv_text_title.setText(R.string.text_set);
        // Must run before tvFont.setText below, which reads entry 0 of this list.
        fontArrayList = FontUtil.loadAllFont(_context);
        llTableMerge = contentView.findViewById(R.id.ll_table_merge);
        ivTableMerge = contentView.findViewById(R.id.iv_table_merge);
        tvTableMerge = contentView.findViewById(R.id.tv_table_merge);
        ivSelectSingle = contentView.findViewById(R.id.iv_select_single);
        ivSelectMun = contentView.findViewById(R.id.iv_select_mun);
        // The text direction block is hidden and the style block shown for tables.
        contentView.findViewById(R.id.ll_text_direction).setVisibility(View.GONE);
        contentView.findViewById(R.id.ll_parent_style).setVisibility(View.VISIBLE);
        ivStyleBold = contentView.findViewById(R.id.iv_style_bold);
        ivStyleItalics = contentView.findViewById(R.id.iv_style_italics);
        ivStyleUnderline = contentView.findViewById(R.id.iv_style_underline);
        ivStyleDeletLine = contentView.findViewById(R.id.iv_style_delet_line);
        tvFont = contentView.findViewById(R.id.tv_font);
        seekLineSpace = contentView.findViewById(R.id.sw_line_space);
        seekWordSpace = contentView.findViewById(R.id.sw_word_space);
        seekFontSize = contentView.findViewById(R.id.sw_fond_size);
        radioTextMode = contentView.findViewById(R.id.radio_text_mode);
        seekbarLineSize = contentView.findViewById(R.id.seekbar_line_size);

        // The initial mapping uses FONT_FAMILY_SIZE; bindElement replaces it with
        // FONT_FAMILY_SIZE_REAL_ARR, so labels after binding come from the other table.
        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return GlobalYY.FONT_FAMILY_SIZE[progress];
            }
        });

        tvFont.setText(fontArrayList.get(0).getName());

        seekbarLineSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean updateRecord) {
                resetLineSize(value, updateRecord);
            }
        });

        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        //Row height
        ll_row_h = contentView.findViewById(R.id.ll_row_h);
        //Column width
        ll_colum_w = contentView.findViewById(R.id.ll_colum_w);

        // Tapping the content text opens an input dialog prefilled with the text of the selected
        // cell.
        textContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                final TextView textView = (TextView) v;
                final TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
                // The key is captured when the dialog opens, so the confirmed text goes to that
                // cell even if the selection moves while the dialog is up.
                String selectedPosition = getSelectedPosition();
                String string = tableFamilyElement.contentmap.get(selectedPosition);
                new TagAttributeInputDialog(_context, "", "", InputType.TYPE_TEXT_FLAG_AUTO_COMPLETE, string, 50, new TagAttributeInputDialog.OnInputDialogComfirm() {
                    @Override
                    public void onInputDialogComfirm(String content) {
                        // Checked again because the element can be deselected while the dialog is
                        // open.
                        if (!_element.isselected) {
                            return;
                        }
                        // With input mode 0 the typed text is also mirrored into tv_datapages.
                        if (_element.inputMode == 0) {
                            tv_datapages.setText(content);
                        }
                        // _content is set alongside the map so the element's own display text
                        // matches the last edit before init rebuilds it.
                        tableFamilyElement.contentmap.put(selectedPosition, content);// 添加文本内容
                        _element._content = content; //设置显示
                        _element.setFontSize();
                        _element.init();// 初始化显示

                        resetTextByRecord(content, textView);

                        DrawAreaYY.dragView.invalidate();// 刷新画布
                    }
                });

            }
        });


        // Offers three ways to fill the selected cell: scanning, speech and picture recognition,
        // in that list order.
        scanGetContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<String> ways = new ArrayList<>();
                ways.add(_context.getString(R.string.scan_it));
                ways.add(_context.getString(R.string.speech_recognition));
                ways.add(_context.getString(R.string.picture_recognition));
                new ListDialog(_context, ways, new ListDialog.OnItemClick() {
                    @Override
                    public void onItemClick(View view, int position) {

                        switch (position) {
                            case 0:
                                if (!CheckDoubleClick.isDoubleClick(view)) {
                                    // The double-click guard stops a second scan from starting;
                                    // 9963 is the request code passed along with the scan.
                                    ScanCodeUtils.startScan(_context, 9963);
                                }
                                break;

                            case 1:
                                Speech speech = new Speech();
                                // Speech results are written to the position computed when
                                // recognition succeeds, not when the dialog opened, and an undo
                                // record is added.
                                speech.setOnVoiceInputListener(_context, textContent, new Speech.OnSuccessfulRecognition() {
                                    @Override
                                    public void onSuccessfulRecognition(final String text) {
                                        if (_element == null) {
                                            return;
                                        }
                                        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);

                                        tableFamilyElement.contentmap.put(getSelectedPosition(), text);
                                        _element._content = text;
                                        _element.init();// 初始化显示
                                        addOperateRecord();
                                        DrawAreaYY.dragView.invalidate();// 刷新画布
                                    }
                                });

                                break;


                            case 2:

                                // Picture recognition is started with request code 7534.
                                new Ocr().takePhoto(_context, 7534);

                                break;

                        }

                    }


                });


            }
        });


        // The same button merges or splits depending on the current selection.
        llTableMerge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);

                // Does nothing unless multi-select mode is on.
                if (tableFamilyElement.isMunSelect != 1) return;
                // A fully merged selection is split back into single cells and the icon returns to
                // "merge".
                if (DrawtableYYUtil.currentSelectAllMerged(tableFamilyElement)) {
                    DrawtableYYUtil.splittable(_element);
                    addOperateRecord();
                    _element.init();
                    resetMergeStatus();
                    DrawAreaYY.dragView.invalidate();
                    DrawAreaYY.dragView.refreshImage();
                    ivTableMerge.setImageResource(R.mipmap.table_merge);
                    tvTableMerge.setText(R.string.merge);
                } else {

                    String[] split = tableFamilyElement.callarray.split("\\|");
                    // A selection needs more than two pieces after the split: "|(1,1)|(1,2)" gives
                    // "", "(1,1)", "(1,2)", three pieces, so two cells pass, while a single cell
                    // fails with a toast.
                    if (split == null || split.length <= 2) {
                        TubeToast.show(_context.getString(R.string.table_merge_error));
                        return;
                    }
                    mergeTable();
                }
            }
        });


        //文本转化成相应的数组码
        fontSizeList = new ArrayList<>();
        //  定义文字的大小表的数据

        String[] sizeList=Global.fontTipUs;
        // Country codes containing CN or ZH pick Global.fontTip, TW picks Global.fontTipTw, and
        // anything else keeps fontTipUs.
        if(contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("CN"))
            sizeList= Global.fontTip;//Chinese small
        else if(contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("ZH"))//Traditional Chinese
            sizeList= Global.fontTip;
        else if(contentView.getResources().getConfiguration().locale.getCountry().toUpperCase().contains("TW"))
            sizeList= Global.fontTipTw;

        // The loop bound comes from Global.fontTip, so whichever table was chosen must be at least
        // that long.
        for (int i = 0; i < Global.fontTip.length; i++) {
            fontSizeList.add(new EncodingFormat(i, sizeList[i]));
        }

        //Form Edit
        textViewRows = contentView.findViewById(R.id.text_row);
        jian_row = contentView.findViewById(R.id.jian_row);
        jia_row = contentView.findViewById(R.id.jia_row);
        jian_colum = contentView.findViewById(R.id.jian_colum);
        jia_colum = contentView.findViewById(R.id.jia_colum);
        // The row minus button goes straight to removeRowClick, without the selection checks the
        // plus button makes.
        jian_row.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                removeRowClick();
            }
        });


        // Adds one row at the bottom, refusing once rowcount reaches FAMILY_TABLE_MAX_ROW.
        jia_row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                final TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
                //Add a new row
                //limit max row is 3 row
                if (tableFamilyElement.rowcount == FAMILY_TABLE_MAX_ROW) {
                    TubeToast.show(_context.getString(R.string.delete_table_row_limit_max));
                    return;
                }
                // The selection is cleared before the shape changes, so no stale cell keys stay
                // selected.
                tableFamilyElement.callarray = "";
                tableFamilyElement.addRow();
                // Re-registers the zoom listener; index is the 0-based child of ll_row_h, and a
                // missing child is skipped.
                tableFamilyElement.setZoomHChangedListener(new TableFamilyElement.ZoomHChangedListener() {
                    @Override
                    public void zoomRowH(int index, float rowHeight) {
                        if (ll_row_h.getChildAt(index) == null) {
                            return;
                        }
                        ((LineSetViewYY) ll_row_h.getChildAt(index)).setCurrentNum((int) (rowHeight));
                    }
                });
                resetTextByRecord(String.valueOf(tableFamilyElement.rowcount), textViewRows);

                // The new rowcount is used as the editor's 1-based label; its listener subtracts 1
                // to address the row.
                addRows(tableFamilyElement, tableFamilyElement.rowcount);
                addOperateRecord();
            }
        });


        textViewCells = contentView.findViewById(R.id.text_4);

        // The column minus button goes through onClick, so it only acts when the element is
        // selected.
        jian_colum.setOnClickListener(this);
        jia_colum.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                final TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
                //Add a new column
                //In limit max column is 6 column
                if (tableFamilyElement.cellcount == FAMILY_TABLE_MAX_COLUM) {
                    // Stops at FAMILY_TABLE_MAX_COLUM columns with a toast.
                    TubeToast.show(_context.getString(R.string.delete_table_column_limit_max));
                    return;
                }
                // Same ordering as the row path: clear the selection, add the column, then sync
                // the width editors and record.
                tableFamilyElement.callarray = "";
                tableFamilyElement.addColum();
                tableFamilyElement.setZoomWChangedListener(new TableFamilyElement.ZoomWChangedListener() {
                    @Override
                    public void zoomColumW(int index, float columWidth) {
                        if (ll_colum_w.getChildAt(index) == null) {
                            return;
                        }
                        ((LineSetViewYY) ll_colum_w.getChildAt(index)).setCurrentNum((int) (columWidth));
                    }
                });
                textViewCells.setText(String.valueOf(tableFamilyElement.cellcount));

                addColums(tableFamilyElement, tableFamilyElement.cellcount);
                addOperateRecord();
            }
        });
        // Tapping either count field opens a numeric dialog via onClick and showDialog.
        textViewRows.setOnClickListener(this);

        textViewCells.setOnClickListener(this);


        //Tab control frame properties and grid properties start
        llFormAttributes = contentView.findViewById(R.id.ll_form_attributes);
        // The form attributes panel holds whole-table settings and the lattice panel holds
        // per-cell settings.
        llLatticeAttribute = contentView.findViewById(R.id.ll_lattice_attribute);
        tvFramGroup = contentView.findViewById(R.id.tv_fram_group);
        tvCellsGroup = contentView.findViewById(R.id.tv_cells_group);
        tvStyleGroup = contentView.findViewById(R.id.tv_style_group);

        llCellsGroup = contentView.findViewById(R.id.ll_cells_group);
        llStyleGroup = contentView.findViewById(R.id.ll_style_group);

        // The two cell tabs swap backgrounds and show exactly one of llCellsGroup and
        // llStyleGroup.
        tvCellsGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvStyleGroup.setBackgroundResource(R.drawable.time_and_style);
                tvCellsGroup.setBackgroundResource(R.drawable.bg_download_font_bg);
                llCellsGroup.setVisibility(View.VISIBLE);
                llStyleGroup.setVisibility(View.GONE);
            }
        });

        tvStyleGroup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvStyleGroup.setBackgroundResource(R.drawable.bg_download_font_bg);
                tvCellsGroup.setBackgroundResource(R.drawable.time_and_style);
                llCellsGroup.setVisibility(View.GONE);
                llStyleGroup.setVisibility(View.VISIBLE);
            }
        });


        // Returns to whole-table editing by showing the frame panel and emptying the cell
        // selection.
        Button btn_selected_form = contentView.findViewById(R.id.btn_selected_form);
        btn_selected_form.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (_element == null) {
                    return;
                }


                llFormAttributes.setVisibility(View.VISIBLE);
                llLatticeAttribute.setVisibility(View.GONE);
                tvFramGroup.setVisibility(View.VISIBLE);
                tvCellsGroup.setVisibility(View.GONE);
                tvStyleGroup.setVisibility(View.GONE);
                //clear call array
                ((TableFamilyElement) _element).callarray = "";
                // init redraws the element without any cell highlighted before the undo record is
                // taken.
                _element.init();// Initial display
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();// 刷新画布

            }
        });


        // Style, font, mode and spacing listeners are attached last, after every control they
        // touch exists.
        initViewListener();

    }


    /**
     * Removes the last column, asking for confirmation first if any cell in it has text.
     */
    private void removeColumCLick() {
        if (((TableFamilyElement) _element).cellcount == 1) {
            //Mininmum column is 1 column
            TubeToast.show(_context.getString(R.string.delete_table_column_limit_min));
            return;
        }

        boolean isContained = false;

        //Get the content in the last column
        String lastCalls = "," + ((TableFamilyElement) _element).cellcount;
        // Keys are "row,col", so the suffix ",4" finds content in column 4 when cellcount is 4;
        // this is safe because cellcount never exceeds 6.
        for (Map.Entry<String, String> entry : ((TableFamilyElement) _element).contentmap.entrySet()) {
            if (entry.getKey().endsWith(lastCalls)) {
                isContained = true;
                break;
            }
        }
        // Both branches do the same removal; the content check only decides whether a confirm
        // dialog comes first.
        if (isContained) {
            new ShowConfirmDialog(_context, null, null, _context.getString(R.string.delete_table_have_content), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    ((TableFamilyElement) _element).callarray = "";
                    ((TableFamilyElement) _element).removeColum();
                    textViewCells.setText(String.valueOf(((TableFamilyElement) _element).cellcount));
                    // The child index is read after removeColum; when that call lowers cellcount
                    // by one, it points at the last width editor.
                    ll_colum_w.removeView(ll_colum_w.getChildAt(((TableFamilyElement) _element).cellcount));

                    addOperateRecord();
                }
            });
        } else {
            final TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
            //Delete a column
            tableFamilyElement.callarray = "";
            tableFamilyElement.removeColum();
            textViewCells.setText(String.valueOf(tableFamilyElement.cellcount));
            ll_colum_w.removeView(ll_colum_w.getChildAt(tableFamilyElement.cellcount));

            addOperateRecord();
        }

    }

    /**
     * Row counterpart of removeColumCLick, using a "row," prefix instead of a ",col" suffix.
     */
    private void removeRowClick() {
        final TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        if (tableFamilyElement.rowcount == 1) {
            //Minimum 1
            TubeToast.show(_context.getString(R.string.delete_table_row_limit_min));
            return;
        }
        // For rowcount 3 the prefix "3," matches keys such as "3,2", which are the cells of the
        // last row.
        String currentRow = tableFamilyElement.rowcount + ",";
        boolean isContained = false;
        for (Map.Entry<String, String> entry : tableFamilyElement.contentmap.entrySet()) {
            if (entry.getKey().startsWith(currentRow)) {
                isContained = true;
                break;
            }
        }
        if (isContained) {
            new ShowConfirmDialog(_context, null, null, _context.getString(R.string.delete_table_have_content), new ShowConfirmDialog.OnClickListener() {
                @Override
                public void onClickListener() {
                    //Delete a row
                    tableFamilyElement.callarray = "";
                    tableFamilyElement.removeRow();
                    resetTextByRecord(String.valueOf(tableFamilyElement.rowcount), textViewRows);

                    ll_row_h.removeView(ll_row_h.getChildAt(tableFamilyElement.rowcount));

                    addOperateRecord();

                }
            });
        } else {
            //Delete a row
            tableFamilyElement.callarray = "";
            tableFamilyElement.removeRow();
            resetTextByRecord(String.valueOf(tableFamilyElement.rowcount), textViewRows);

            // Same indexing rule as the column path: the reduced rowcount addresses the last
            // height editor.
            ll_row_h.removeView(ll_row_h.getChildAt(tableFamilyElement.rowcount));

            addOperateRecord();

        }

    }

    /**
     * Merges the selected cells through DrawtableYYUtil, then gathers the merged cells' text into
     * the top-left cell.
     */
    private void mergeTable() {
        DrawtableYYUtil.mergetable(_element);

        final TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        if (tableFamilyElement.mergeList.size() > 0) {
            // The newest entry in mergeList is taken as the region just merged.
            TableMergeBean tableMergeBean = tableFamilyElement.mergeList.get(tableFamilyElement.mergeList.size() - 1);
            //Get the first cell with content, clear the others, and place the content in the first
            boolean ishas = false;

            // Merge bounds are 0-based and inclusive while map keys are 1-based; bounds x 0..1 and
            // y 0..1 scan keys "1,1", "1,2", "2,1" and "2,2".
            for (int i = tableMergeBean.getxMin() + 1; i <= tableMergeBean.getxMax() + 1; i++) {
                for (int j = tableMergeBean.getyMin() + 1; j <= tableMergeBean.getyMax() + 1; j++) {
                    // The first non-empty cell in scan order supplies the text, and every other
                    // non-empty cell in the region is cleared.
                    if (!TextUtils.isEmpty(tableFamilyElement.contentmap.get(i + "," + j))) {
                        if (!ishas) {
                            String content = tableFamilyElement.contentmap.get(i + "," + j);
                            tableFamilyElement.contentmap.remove(i + "," + j);
                            tableFamilyElement.textInputMode.remove(i + "," + j);
                            // With only "2,1" filled in that example, its text moves to "1,1" and
                            // its textInputMode entry is dropped.
                            tableFamilyElement.contentmap.put((tableMergeBean.getxMin() + 1) + "," + (tableMergeBean.getyMin() + 1), content);

                            ishas = true;

                        } else {
                            tableFamilyElement.contentmap.remove(i + "," + j);
                            tableFamilyElement.textInputMode.remove(i + "," + j);
                        }
                    }

                }
            }
        }
        // The icon switches to "split" because the selection is now one merged block.
        addOperateRecord();
        _element.init();
        ivTableMerge.setImageResource(R.mipmap.table_splite);
        tvTableMerge.setText(R.string.split);
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    private void initViewListener() {


        ivStyleBold.setOnClickListener(this);


        ivStyleItalics.setOnClickListener(this);
        ivStyleUnderline.setOnClickListener(this);
        ivStyleDeletLine.setOnClickListener(this);

        ivSelectSingle.setOnClickListener(this);
        ivSelectMun.setOnClickListener(this);
        contentView.findViewById(R.id.rl_parent_text_font).setOnClickListener(this);

        // Writes the checked button's tag into textModemap for every selected cell.
        radioTextMode.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }

                TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
                String[] modes = tableFamilyElement.callarray.split("\\|");
                if (modes.length > 0) {
                    for (int i = 0; i < modes.length; i++) {
                        // Tokens of two characters or fewer, such as the empty one before a
                        // leading "|", are skipped.
                        if (modes[i].length() > 2) {

                            modes[i] = modes[i].replace("(", "");
                            modes[i] = modes[i].replace(")", "");


                            View rb = group.findViewById(checkedId);
                            Object tag = rb.getTag();
                            // The stored tag is later read back in bindElement as a child index of
                            // radioTextMode.
                            tableFamilyElement.textModemap.put(modes[i], tag.toString());
                        }
                    }

                }

                // Because RadioGroup.check also notifies this listener when the id changes, the
                // check call in bindElement can run this code and add a record.
                _element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });


        seekLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean updateRecord) {
                resetLineSpace(value, updateRecord);
            }
        });

        seekFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {


            @Override
            public void onChange(float value, boolean updateRecord) {
                resetFontSize(value, updateRecord);
            }
        });

        seekWordSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {


            @Override
            public void onChange(float value, boolean updateRecord) {
                resetWordSpace(value, updateRecord);
            }
        });


    }

    /**
     * Switches between single and multi cell selection and trims the selection to fit single mode.
     */
    private void changeSelect(View view) {
        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        if (view == ivSelectSingle) {
//            单选
            tableFamilyElement.isMunSelect = 0;

            String[] singleCal = tableFamilyElement.callarray.split("\\|");
            // Without merges, single mode keeps only the first cell token, parentheses included,
            // or "" if there is none.
            if (tableFamilyElement.mergeList.size() == 0) {
                String firstCall = "";
                if (singleCal.length > 0) {
                    for (int i = 0; i < singleCal.length; i++) {
                        if (singleCal[i].length() > 2) {

                            firstCall = singleCal[i];
                            break;
                        }

                    }
                }
                tableFamilyElement.callarray = firstCall;
            } else {
                if (tableFamilyElement.mergeList.isEmpty()) {
                    tableFamilyElement.callarray = "";
                } else {
                    // With merges, the first cell token is checked against the merge regions to
                    // decide what stays selected.
                    if (singleCal.length > 0) {
                        for (int i = 0; i < singleCal.length; i++) {
                            if (singleCal[i].length() > 2) {
                                String[] split = singleCal[i].replace("(", "").replace(")", "").split(",");
                                String s = singleCal[i].replace("(", "").replace(")", "");
                                LogUtils.i("first cell:" + s);
                                // Token numbers are 1-based, so 1 is subtracted before the 0-based
                                // region lookup.
                                TableMergeBean tableMergeBean = findMergeBean(Integer.valueOf(split[0]) - 1, Integer.valueOf(split[1]) - 1);
                                // A cell outside every merge stays selected alone, stored without
                                // parentheses, which the other parsers also accept.
                                if (tableMergeBean == null) {
                                    tableFamilyElement.callarray = s;
                                    break;
                                } else {
                                    // A cell inside a merge selects the whole block: bounds x 0..1
                                    // and y 2..2 give "|(1,3)|(2,3)".
                                    StringBuilder builder = new StringBuilder();
                                    for (int k = tableMergeBean.getxMin(); k <= tableMergeBean.getxMax(); k++) {
                                        for (int j = tableMergeBean.getyMin(); j <= tableMergeBean.getyMax(); j++) {
                                            if (builder.length() > 0) {
                                                builder.append("|");
                                            }
                                            builder.append("(");
                                            builder.append((k + 1) + "," + (j + 1));
                                            builder.append(")");
                                        }
                                    }
                                    LogUtils.i("builder:" + builder);
                                    tableFamilyElement.callarray = "|" + builder;
                                    break;
                                }

                            }

                        }
                    }
                }
            }

            // Merging needs several cells, so the button is disabled in single mode and enabled in
            // multi mode.
            llTableMerge.setEnabled(false);

        } else if (view == ivSelectMun) {
//          多选
            tableFamilyElement.isMunSelect = 1;

            llTableMerge.setEnabled(true);
        }
        LogUtils.i("llTableMerge.isEnabled 1:" + llTableMerge.isEnabled());
        // Redrawn so the trimmed selection shows at once.
        _element.init();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();

    }

    /**
     * Returns the first merge region whose inclusive 0-based bounds contain (x, y), or null if
     * none does.
     */
    private TableMergeBean findMergeBean(int x, int y) {


        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        for (TableMergeBean tableMergeBean : tableFamilyElement.mergeList) {

            if (x >= tableMergeBean.getxMin() && x <= tableMergeBean.getxMax() && y >= tableMergeBean.getyMin() && y <= tableMergeBean.getyMax()) {
                return tableMergeBean;
            }
        }
        return null;
    }

    /**
     * Control font word spacing
     */
    private void resetWordSpace(float values, boolean updateRecord) {

        // Writes word spacing into textlinemap for each selected cell.
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }

        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        String[] letterSpacing = ((TableFamilyElement) _element).callarray.split("\\|");

        // init, the optional record and the redraw run once per selected cell, so nothing happens
        // at all when no cell is selected.
        for (int i = 0; i < letterSpacing.length; i++) {
            if (letterSpacing[i].length() > 2) {

                letterSpacing[i] = letterSpacing[i].replace("(", "");
                letterSpacing[i] = letterSpacing[i].replace(")", "");
                tableFamilyElement.textlinemap.put(letterSpacing[i], String.valueOf(values));

                tableFamilyElement.init();
                if (updateRecord) addOperateRecord();

                DrawAreaYY.dragView.invalidate();

            }

        }

    }

    /**
     * Control font line spacing
     */
    private void resetLineSpace(float values, boolean updateRecord) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }
        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        String[] rowSpacing = ((TableFamilyElement) _element).callarray.split("\\|");

        for (int i = 0; i < rowSpacing.length; i++) {
            if (rowSpacing[i].length() > 2) {

                // Line spacing goes into textRowmap, unlike word spacing, which uses textlinemap.
                rowSpacing[i] = rowSpacing[i].replace("(", "");
                rowSpacing[i] = rowSpacing[i].replace(")", "");
                ((TableFamilyElement) _element).textRowmap.put(rowSpacing[i], String.valueOf(values));

                tableFamilyElement.init();
                if (updateRecord) addOperateRecord();

                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();

            }

        }

    }

    /**
     * Controls the font size
     */
    private void resetFontSize(float value, boolean updateRecord) {
        // Stores the size index for each selected cell and makes it the current fontSizeIndex.
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }
        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        String[] callcalls = ((TableFamilyElement) _element).callarray.split("\\|");
        LogUtils.i("callarray:" + ((TableFamilyElement) _element).callarray + ",calllist:" + Arrays.toString(callcalls));

        for (int i = 0; i < callcalls.length; i++) {
            if (callcalls[i].length() > 2) {
                //得到的是（1,1）括号里的恩子元素
                callcalls[i] = callcalls[i].replace("(", "");
                callcalls[i] = callcalls[i].replace(")", "");
                // The value is a size-table index, truncated to an int, so progress 7.0 is stored
                // as "7".
                tableFamilyElement.textsizemap.put(callcalls[i], String.valueOf((int) value));
                fontSizeIndex = (int) value;
                // setFontSize runs before init so the rebuilt element uses the new index.
                _element.setFontSize();
                _element.init();

                if (updateRecord) addOperateRecord();

                DrawAreaYY.dragView.invalidate();
            }
        }
    }


    /*
     * Select a specific font
     *
     */
    private void setectFont() {
        // A later pick reuses the dialog and only resets its highlighted family.
        if (fontSelect == null) {
            fontSelect = new DialogFontSelect(_context, _element.familyName, new DialogFontSelect.OnSelectListener() {
                @Override
                public void onSelect(final Font f) {
                    Typeface typeface = FontUtil.createTypeface(f.getName());
                    refreshFonts(f.getName(), typeface);

                }
            });
        } else {
            // Opening the dialog again highlights the element's current familyName.
            fontSelect.resetSelectFont(_element.familyName);
        }
        fontSelect.show();
    }


    /**
     *
     * @param lineSize 线条粗细
     * @param updateRecord 是否更新 集合
     */
    private void resetLineSize(float lineSize, boolean updateRecord) {

        // Applies to the whole table, so no cell selection is needed, only that the element is
        // selected.
        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        if (!_element.isselected) {
            return;
        }

        tableFamilyElement.strokeWidth = lineSize;
        _element.init();
        if (updateRecord) addOperateRecord();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Binds a table element to the panel, rebuilding the per-table parts only when a different
     * element arrives.
     */
    @Override
    public void bindElement(Element element) {

        // Rebinding the same entityId skips the editor rebuild but still refreshes the
        // selection-dependent controls below.
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            super.bindElement(element);// 绑定元素

            // A newly bound table always opens on the whole-table panel.
            llFormAttributes.setVisibility(View.VISIBLE);
            llLatticeAttribute.setVisibility(View.GONE);
            tvFramGroup.setVisibility(View.VISIBLE);
            tvCellsGroup.setVisibility(View.GONE);
            tvStyleGroup.setVisibility(View.GONE);

            textContent.setText(element._content);
            final TableFamilyElement tableFamilyElement = ((TableFamilyElement) element);
            radio(tableFamilyElement);

            // Range 0.3 to 3, step 0.1, with one decimal shown.
            seekbarLineSize.initViewData(_context.getString(R.string.line_szie),
                    0.3f,
                    3,
                    tableFamilyElement.strokeWidth,
                    0.1f,
                    "0.0");

            //form
            //In limit max row is three line

            textViewRows.setText(String.valueOf(tableFamilyElement.rowcount));
            //In limit max column is six column
            textViewCells.setText(String.valueOf(tableFamilyElement.cellcount));
            //Initialize row and column settings
            ll_row_h.removeAllViews();
            // Both editor lists are cleared, then rebuilt with one child per row and per column,
            // so child i always belongs to row or column i+1.
            ll_colum_w.removeAllViews();


            for (int i = 0; i < tableFamilyElement.rowcount; i++) {


                // Type 1 marks a row editor; rowHeights is read 0-based and must hold at least
                // rowcount entries.
                final LineSetViewYY lineSetViewYY = new LineSetViewYY(_context, 1);
                lineSetViewYY.setIndex(String.valueOf(i + 1));
                lineSetViewYY.setCurrentNum(tableFamilyElement.rowHeights.get(i).intValue());
                lineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
                    @Override
                    public void crease(float creaseVal) {

                        // The 1-based label is turned back into a 0-based index; the callback
                        // shows the height the element actually applied.
                        tableFamilyElement.setRowHeight(lineSetViewYY.getIndex() - 1, creaseVal, new TableFamilyElement.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float h) {
                                lineSetViewYY.setCurrentNum(h.intValue());
                                addOperateRecord();
                            }

                            @Override
                            public void columWChanged(Float w) {
                                addOperateRecord();
                            }
                        });


                    }
                });

                ll_row_h.addView(lineSetViewYY);


            }


            for (int i = 0; i < tableFamilyElement.cellcount; i++) {

                final LineSetViewYY lineSetViewYY = new LineSetViewYY(_context, 2);
                lineSetViewYY.setIndex(String.valueOf(i + 1));
                // Same pattern for columns with type 2 and columWidths.
                lineSetViewYY.setCurrentNum(tableFamilyElement.columWidths.get(i).intValue());
                lineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
                    @Override
                    public void crease(float creaseVal) {

                        tableFamilyElement.setColumWidth(lineSetViewYY.getIndex() - 1, creaseVal, new TableFamilyElement.RowHColumWChangedListener() {
                            @Override
                            public void rowHChanged(Float h) {
                                addOperateRecord();
                            }

                            @Override
                            public void columWChanged(Float w) {
                                lineSetViewYY.setCurrentNum(w.intValue());
                                addOperateRecord();
                            }
                        });


                    }
                });
                ll_colum_w.addView(lineSetViewYY);

            }


            // Canvas zooming updates the editors through these listeners, skipping indexes with no
            // editor child.
            tableFamilyElement.setZoomHChangedListener(new TableFamilyElement.ZoomHChangedListener() {
                @Override
                public void zoomRowH(int index, float rowHeight) {
// On Zoom

                    if (ll_row_h.getChildAt(index) == null) return;
                    ((LineSetViewYY) ll_row_h.getChildAt(index)).setCurrentNum((int) (rowHeight));


                }
            });

            tableFamilyElement.setZoomWChangedListener(new TableFamilyElement.ZoomWChangedListener() {
                @Override
                public void zoomColumW(int index, float columWidth) {
                    if (ll_colum_w.getChildAt(index) == null) return;
                    ((LineSetViewYY) ll_colum_w.getChildAt(index)).setCurrentNum((int) (columWidth));
                }
            });


        }

        // From here on the code runs for every bind, whether or not the element changed.
        _element = element;
        _element.isLastSelected = true;


        // Only the bound element stays marked as last selected among the drawing's elements.
        for (Element ele : DrawAreaYY.dragView.lb.elements) {
            if (!ele.entityId.equals(_element.entityId)) {
                ele.isLastSelected = false;
            }
        }


        _context.setVisibility(5);
        // updateListener is empty in this class.
        updateListener();
        int userDefaultSize = _element.fontIndex;
        String selectedPosition = getSelectedPosition();

        String indexCall = ((TableFamilyElement) _element).textsizemap.get(selectedPosition);

        // The selected cell's stored size index wins; otherwise the element-wide fontIndex is
        // used.
        fontSizeIndex = !TextUtils.isEmpty(indexCall) ? Integer.valueOf(indexCall) : userDefaultSize;
        // Progress runs from 0 to the last index of FONT_FAMILY_SIZE in steps of 1.
        seekFontSize.initViewData(_context.getString(R.string.text_set1), 0.0f, GlobalYY.FONT_FAMILY_SIZE.length - 1, fontSizeIndex, 1.0f, "#.#");
        seekFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int progress) {
                return GlobalYY.FONT_FAMILY_SIZE_REAL_ARR[progress];
            }
        });
        String fontName = ((TableFamilyElement) _element).textFontName.get(selectedPosition);
        textViewfont.setText(TextUtils.isEmpty(fontName) ? _context.getString(R.string.default_font) : fontName);
        String textXMode = ((TableFamilyElement) _element).textModemap.get(selectedPosition);
        // A stored mode picks that child of radioTextMode; with none stored, child 1 is checked.
        radioTextMode.check(radioTextMode.getChildAt(TextUtils.isEmpty(textXMode) ? 1 : Integer.valueOf(textXMode)).getId());

        // Word spacing ranges 0 to 5 in steps of 0.1.
        float textWordSpace = NumberUtil.convertFloat(((TableFamilyElement) _element).textlinemap.get(selectedPosition));
        seekWordSpace.initViewData(_context.getString(R.string.text_set5), 0.0f, 5.0f, textWordSpace, 0.1f, "0.0");


        //单元格被选中的回掉事件
        ((TableFamilyElement) _element).setOnSelecting(new TableFamilyElement.OnSelecting() {
            @Override
            public void onSelecting(String message) {

                // Callback registered on the element; each call re-reads every cell-level control
                // from the selected position and switches the panel to cell editing.
                if (_element == null) {
                    return;
                }
                // Computed the same way as in bindElement: stored index first, fontIndex as the
                // fallback.
                int userDefaultSize = _element.fontIndex;
                String selectedPosition = getSelectedPosition();
                String indexCall = ((TableFamilyElement) _element).textsizemap.get(selectedPosition);
                int sizeIndex = !TextUtils.isEmpty(indexCall) ? Integer.valueOf(indexCall) : userDefaultSize;
                String mContent = ((TableFamilyElement) _element).contentmap.get(selectedPosition);
                fontSizeIndex = sizeIndex;
                textContent.setText(mContent);


                //字体的加粗 下划线等
                int bold = NumberUtil.convertInt(((TableFamilyElement) _element).textBmap.get(selectedPosition));
                // Each style map holds "1" for on; anything else leaves the icon unselected.
                ivStyleBold.setSelected(bold == 1);
                int italic = NumberUtil.convertInt(((TableFamilyElement) _element).textImap.get(selectedPosition));
                ivStyleItalics.setSelected(italic == 1);
                int underline = NumberUtil.convertInt(((TableFamilyElement) _element).textUmap.get(selectedPosition));
                ivStyleUnderline.setSelected(underline == 1);
                int deletLine = NumberUtil.convertInt(((TableFamilyElement) _element).textDmap.get(selectedPosition));
                ivStyleDeletLine.setSelected(deletLine == 1);


//                字体
                String fontName = ((TableFamilyElement) _element).textFontName.get(selectedPosition);
                textViewfont.setText(TextUtils.isEmpty(fontName) ? _context.getString(R.string.default_font) : fontName);


                //行间距
                float rowSpace = NumberUtil.convertFloat(((TableFamilyElement) _element).textRowmap.get(selectedPosition));
                // Line spacing is set up only here, when a cell is selected, not in bindElement.
                seekLineSpace.initViewData(_context.getString(R.string.text_set4), 0.0f, 5.0f, rowSpace, 0.1f, "0.0");

                //设置输入方式
                int inputMode = NumberUtil.convertInt(((TableFamilyElement) _element).textInputMode.get(selectedPosition));
                // An input mode above 0 selects the data source option; 0 or none selects plain
                // text.
                radioGroupInputMode.check(inputMode > 0 ? R.id.radio3_btn3 : R.id.radio3_btn1);
                if (inputMode <= 0) {
                    radioGroupInputMode.check(R.id.radio3_btn1);
                    rl_dibian.setVisibility(View.VISIBLE);
                    llNow.setVisibility(View.VISIBLE);
                    llFileName.setVisibility(View.GONE);
                    llDataListing.setVisibility(View.GONE);
                    llJumpPage.setVisibility(View.GONE);
                    // The step field shows "0" when the cell has no textDdStep entry.
                    String textDd = ((TableFamilyElement) _element).textDdStep.get(selectedPosition);
                    String step = TextUtils.isEmpty(textDd) ? "0" : textDd;
                    textViewdibian.setText(step);
                } else {

                    radioGroupInputMode.check(R.id.radio3_btn3);
                    rl_dibian.setVisibility(View.GONE);
                    llNow.setVisibility(View.GONE);
                    llFileName.setVisibility(View.VISIBLE);
                    // The data source rows appear only when excelDataSource holds at least one
                    // row.
                    if (DrawAreaYY.dragView.lb.excelDataSource != null && DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                        llDataListing.setVisibility(View.VISIBLE);
                        llJumpPage.setVisibility(View.VISIBLE);
                        tvFileName.setText(DrawAreaYY.dragView.excelFileName);
                        int colIndex = NumberUtil.convertInt(((TableFamilyElement) _element).textExcelColIndex.get(selectedPosition));
                        if (DrawAreaYY.dragView.lb.excelDataSource.size() > 0) {
                            // Row 0 holds the column names; a stored column index past its end
                            // shows a blank name.
                            if (DrawAreaYY.dragView.lb.excelDataSource.get(0).size() > colIndex) {

                                String colName = DrawAreaYY.dragView.lb.excelDataSource.get(0).get(colIndex);
                                tvDataListingName.setText(!TextUtils.isEmpty(colName) ? colName : "");

                            } else {
                                tvDataListingName.setText("");
                            }
                        }


                        String rowIndex = ((TableFamilyElement) _element).textExcelRowIndex.get(selectedPosition);
                        // A missing row index, or one below 1, is shown as 1, so the first data
                        // row follows the header.
                        int currentIndex = (TextUtils.isEmpty(rowIndex) || (Integer.valueOf(rowIndex) < 1)) ? 1 : Integer.valueOf(rowIndex);
                        // The header row is not counted: 11 rows in the source show as "1/10".
                        tv_datapages.setText(currentIndex + "/" + (DrawAreaYY.dragView.lb.excelDataSource.size() - 1));
                    }
                }

                llFormAttributes.setVisibility(View.GONE);
                llLatticeAttribute.setVisibility(View.VISIBLE);
                tvFramGroup.setVisibility(View.GONE);
                tvCellsGroup.setVisibility(View.VISIBLE);
                tvStyleGroup.setVisibility(View.VISIBLE);

                // The merge button state follows the new selection.
                resetMergeStatus();


            }
        });

        // The select-mode icons reflect isMunSelect, where 0 means single and 1 means multi.
        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        ivSelectSingle.setSelected(tableFamilyElement.isMunSelect == 0);
        ivSelectMun.setSelected(tableFamilyElement.isMunSelect == 1);
        resetMergeStatus();
    }

    /**
     * Enables the merge button only in multi-select mode and labels it "split" when the selection
     * is already fully merged.
     */
    private void resetMergeStatus() {

        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        //判断是否是多选
        if (tableFamilyElement.isMunSelect == 1) {
            llTableMerge.setEnabled(true);
//          判断是否是一格一格

            if (DrawtableYYUtil.currentSelectAllMerged(tableFamilyElement)) {
                ivTableMerge.setImageResource(R.mipmap.table_splite);
                tvTableMerge.setText(R.string.split);
            } else {
                ivTableMerge.setImageResource(R.mipmap.table_merge);
                tvTableMerge.setText(R.string.merge);

            }


        } else {
            llTableMerge.setEnabled(false);
        }

    }

    /**
     * 得到选择的字符串列和行列的值
     *
     */
    @Override
    public String getSelectedPosition() {

        // Returns the "row,col" key that the per-cell maps are read from, built from the smallest
        // row and the smallest column in the selection.
        if (_element == null) return "";
        //判断是否有文字被选中
        String result = "";
        // An empty selection returns "".
        if (!TextUtils.isEmpty(((TableFamilyElement) _element).callarray)) {
            //得到文字选中的数组
            String[] selected = ((TableFamilyElement) _element).callarray.split("\\|");
            if (selected == null || selected.length <= 0) return result;


            ArrayList<String> xValue = new ArrayList<>();
            ArrayList<String> yValue = new ArrayList<>();
            for (int i = 0; i < selected.length; i++) {
                if (selected[i].length() > 2) {
                    //得到的是（1,1）括号里的恩子元素
                    selected[i] = selected[i].replace("(", "");
                    selected[i] = selected[i].replace(")", "");
                    String[] xy = selected[i].split(",");

                    xValue.add(xy[0]);
                    yValue.add(xy[1]);

                }
            }

            // Both loops sort descending, so the last element is the smallest value; rows and
            // columns are sorted independently.
            for (int i = 0; i < xValue.size(); i++) {
                for (int j = i + 1; j < xValue.size(); j++) {
                    if (!TextUtils.isEmpty(xValue.get(i)) && !TextUtils.isEmpty(xValue.get(j)) && Integer.valueOf(xValue.get(i)) < Integer.valueOf(xValue.get(j))) {
                        String s = xValue.get(j);
                        xValue.set(j, xValue.get(i));
                        xValue.set(i, s);

                    }
                }
            }

            for (int i = 0; i < yValue.size(); i++) {
                for (int j = i + 1; j < yValue.size(); j++) {
                    if (!TextUtils.isEmpty(yValue.get(i)) && !TextUtils.isEmpty(yValue.get(j)) && Integer.valueOf(yValue.get(i)) < Integer.valueOf(yValue.get(j))) {
                        String s = yValue.get(j);
                        yValue.set(j, yValue.get(i));
                        yValue.set(i, s);
                    }
                }
            }

            // For "(2,3)|(1,4)" the rows sort to 2,1 and the columns to 4,3, giving "1,3".
            result = xValue.get(xValue.size() - 1) + "," + yValue.get(yValue.size() - 1);

        }


        return result;
    }

    /**
     * 添加一列
     */
    void addColums(final TableFamilyElement tableFamilyElement, int i) {
        // Appends a width editor whose 1-based label is i, starting at the element's default
        // column width.
        final LineSetViewYY lineSetViewYY = new LineSetViewYY(_context, 2);
        lineSetViewYY.setIndex(String.valueOf(i));
        lineSetViewYY.setCurrentNum((int) tableFamilyElement.mColumWidth);
        lineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
            @Override
            public void crease(float creaseVal) {

                // The label minus 1 is the column index passed to setColumWidth.
                tableFamilyElement.setColumWidth(lineSetViewYY.getIndex() - 1, creaseVal, new TableFamilyElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float h) {
                        addOperateRecord();
                    }

                    @Override
                    public void columWChanged(Float w) {
                        lineSetViewYY.setCurrentNum(w.intValue());
                        addOperateRecord();
                    }
                });


            }
        });
        ll_colum_w.addView(lineSetViewYY);
    }


    /**
     * 添加一行
     */

    void addRows(final TableFamilyElement tableFamilyElement, int i) {
        // Row counterpart of addColums, starting at the default row height mRowHeight.
        final LineSetViewYY lineSetViewYY = new LineSetViewYY(_context, 1);
        lineSetViewYY.setIndex(String.valueOf(i));
        lineSetViewYY.setCurrentNum((int) tableFamilyElement.mRowHeight);
        lineSetViewYY.setOnNumberChangedListener(new LineSetViewYY.OnNumberChangedListener() {
            @Override
            public void crease(float creaseVal) {
                tableFamilyElement.setRowHeight(lineSetViewYY.getIndex() - 1, creaseVal, new TableFamilyElement.RowHColumWChangedListener() {
                    @Override
                    public void rowHChanged(Float h) {
                        addOperateRecord();
                        lineSetViewYY.setCurrentNum(h.intValue());
                    }

                    @Override
                    public void columWChanged(Float w) {

                        addOperateRecord();
                    }
                });


            }
        });
        ll_row_h.addView(lineSetViewYY);
    }


    //    Analyzing events
    public void Currency(String strResult) {
        // Puts strResult into the selected cell, sets it as the element's display text and
        // redraws; no undo record is added here.
        if (_element == null) {
            return;
        }
        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
        if (tableFamilyElement != null) {
            tableFamilyElement.contentmap.put(getSelectedPosition(), strResult);// 添加文本内容
            _element._content = strResult; //设置显示
        }

        _element.init();// 初始化显示
        resetTextByRecord(strResult, textContent);
        DrawAreaYY.dragView.invalidate();// 刷新画布
    }

    /**
     * Applies a typeface and its name to each selected cell.
     */
    public void refreshFonts(String name, Typeface typeface) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }

        //得到选择的字符串位置
        String[] callcalls = ((TableFamilyElement) _element).callarray.split("\\|");
        // A null typeface removes the font entries so those cells fall back to the default font.
        if (typeface != null) {
            for (int i = 0; i < callcalls.length; i++) {
                if (callcalls[i].length() > 2) {
                    callcalls[i] = callcalls[i].replace("(", "");
                    callcalls[i] = callcalls[i].replace(")", "");

                    ((TableFamilyElement) _element).textFont.put(callcalls[i], typeface);
                    ((TableFamilyElement) _element).textFontName.put(callcalls[i], name);

                }

            }
        } else {
            for (int i = 0; i < callcalls.length; i++) {
                if (callcalls[i].length() > 2) {
                    callcalls[i] = callcalls[i].replace("(", "");
                    callcalls[i] = callcalls[i].replace(")", "");
                    ((TableFamilyElement) _element).textFont.remove(callcalls[i]);
                    ((TableFamilyElement) _element).textFontName.remove(callcalls[i]);
                }
            }
        }


        _element.init();// 初始化显示
        // The font label shows name even on the null path.
        resetTextByRecord(name, textViewfont);
        DrawAreaYY.dragView.invalidate();// 刷新画布
    }


    /**
     * Called by bindElement; nothing needs refreshing here.
     */
    @Override
    public void updateListener() {

    }


    /**
     * Every branch needs a selected element; the style toggles then act on each selected cell.
     */
    @Override
    public void onClick(View view) {
        if (_element == null) {
            return;
        }
        if (!_element.isselected) {
            return;
        }
        TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);

        //得到文字选中的数组
        String[] callcalls = tableFamilyElement.callarray.split("\\|");


        switch (view.getId()) {
            case R.id.iv_style_bold:

                for (int i = 0; i < callcalls.length; i++) {
                    if (callcalls[i].length() > 2) {
                        //得到的是（1,1）括号里的恩子元素
                        callcalls[i] = callcalls[i].replace("(", "");
                        callcalls[i] = callcalls[i].replace(")", "");
                        String s = ((TableFamilyElement) _element).textBmap.get(callcalls[i]);

                        // Each cell flips on its own: a missing or "0" entry becomes 1 and "1"
                        // becomes 0, so cells with mixed values each invert.
                        int data = s != null ? Integer.valueOf(s) : 0;
                        int bold = data == 1 ? 0 : 1;
                        // The icon ends up showing the state of the last cell processed.
                        view.setSelected(bold == 1);
                        ((TableFamilyElement) _element).textBmap.put(callcalls[i], String.valueOf(bold));
                    }
                }

                tableFamilyElement.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;

            // Same flip logic as bold, applied to textImap.
            case R.id.iv_style_italics:

                for (int i = 0; i < callcalls.length; i++) {
                    if (callcalls[i].length() > 2) {
                        //得到的是（1,1）括号里的恩子元素
                        callcalls[i] = callcalls[i].replace("(", "");
                        callcalls[i] = callcalls[i].replace(")", "");
                        String s = ((TableFamilyElement) _element).textImap.get(callcalls[i]);
                        int data = s != null ? Integer.valueOf(s) : 0;
                        int italics = data == 1 ? 0 : 1;
                        view.setSelected(italics == 1);
                        ((TableFamilyElement) _element).textImap.put(callcalls[i], String.valueOf(italics));
                    }
                }

                tableFamilyElement.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();

                break;


            // Same flip logic, applied to textUmap.
            case R.id.iv_style_underline:

                for (int i = 0; i < callcalls.length; i++) {
                    if (callcalls[i].length() > 2) {
                        //得到的是（1,1）括号里的恩子元素
                        callcalls[i] = callcalls[i].replace("(", "");
                        callcalls[i] = callcalls[i].replace(")", "");
                        String s = ((TableFamilyElement) _element).textUmap.get(callcalls[i]);
                        int data = s != null ? Integer.valueOf(s) : 0;
                        int underline = data == 1 ? 0 : 1;
                        view.setSelected(underline == 1);
                        ((TableFamilyElement) _element).textUmap.put(callcalls[i], String.valueOf(underline));
                    }
                }

                tableFamilyElement.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;

            // Same flip logic, applied to textDmap.
            case R.id.iv_style_delet_line:

                for (int i = 0; i < callcalls.length; i++) {
                    if (callcalls[i].length() > 2) {
                        //得到的是（1,1）括号里的恩子元素
                        callcalls[i] = callcalls[i].replace("(", "");
                        callcalls[i] = callcalls[i].replace(")", "");
                        String s = ((TableFamilyElement) _element).textDmap.get(callcalls[i]);
                        int data = s != null ? Integer.valueOf(s) : 0;
                        int deletLine = data == 1 ? 0 : 1;
                        view.setSelected(deletLine == 1);
                        ((TableFamilyElement) _element).textDmap.put(callcalls[i], String.valueOf(deletLine));
                    }
                }

                tableFamilyElement.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();

                break;

            case R.id.rl_parent_text_font:
                setectFont();
                break;

            // Both count fields share showDialog; the trailing 2 is passed to
            // TagAttributeInputDialog as max.
            case R.id.text_4:
//                    In limit max column is six column
                showDialog(textViewCells, _context.getResources().getString(R.string.Column_quantity), _context.getResources().getString(R.string.please_enter_number_columns), 2);

                break;
            case R.id.text_row:
//                    In limit max row is three line
//    Please enter the number
                showDialog(textViewRows, _context.getResources().getString(R.string.Line_quantity), _context.getResources().getString(R.string.please_enter_the_number), 2);
                break;


            // Both mode icons go to changeSelect, which compares the view to decide the mode.
            case R.id.iv_select_single:
            case R.id.iv_select_mun:
                changeSelect(view);
                break;
            case R.id.jian_colum:
                removeColumCLick();
                break;
            default:
                break;

        }


        // Runs after every branch, including ids that matched no case.
        DrawAreaYY.dragView.sendNoitcs(_element);
    }

    /**
     * Lets the user type a row or column count; the id of textView decides which one is changed.
     */
    private void showDialog(final TextView textView, String title, String hint, int max) {
        // The dialog starts with the current count and accepts numbers with a decimal point.
        new TagAttributeInputDialog(_context, title, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textView.getText().toString(), max, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String content) {

                if (_element == null) {
                    return;
                }
                if (TextUtils.isEmpty(content)) {
                    return;
                }
                switch (textView.getId()) {
                    case R.id.text_row:
                        // Fractions are truncated where the count is used: "2.7" behaves as 2 in
                        // the loops and in setRow.
                        float tvRow = Float.parseFloat(content);
                        // Counts below 1 are raised to 1 and counts above the cap are lowered
                        // before setRow or setColum.
                        if ((int) tvRow < 1) {
                            TubeToast.show(_context.getString(R.string.delete_table_row_limit_min));
                            tvRow = 1;
                        }
                        if (tvRow > FAMILY_TABLE_MAX_ROW) {
//                                    行的数量不能超过3行
                            TubeToast.show(_context.getString(R.string.the_number_of_rows_cannot_exceed_3));
                            tvRow = FAMILY_TABLE_MAX_ROW;
                        }
                        // Editors are added or removed before setRow so their labels follow the
                        // old count.
                        final TableFamilyElement tableFamilyElement = ((TableFamilyElement) _element);
                        int oldRowCount = tableFamilyElement.rowcount;
                        if (oldRowCount > tvRow) {
                            // Going from oldRowCount to the new count removes children oldRowCount down to
                            // tvRow. Child oldRowCount does not exist, so for 3 to 1 this removes children 2
                            // and 1 and leaves the first editor.
                            for (int i = oldRowCount; i >= (int) tvRow; i--) {
                                ll_row_h.removeView(ll_row_h.getChildAt(i));
                            }
                        } else if (oldRowCount < (int) tvRow) {
                            // New editors get 1-based labels from oldRowCount+1 up to the new count.
                            for (int i = (oldRowCount + 1); i <= (int) tvRow; i++) {
                                addRows(tableFamilyElement, i);
                            }

                        }
                        // setRow then resizes the element itself, and the field shows the rowcount
                        // the element reports afterwards.
                        tableFamilyElement.setRow((int) tvRow);
                        resetTextByRecord(String.valueOf(tableFamilyElement.rowcount), textViewRows);

                        break;

                    case R.id.text_4:
                        // Same clamping and editor sync as the row case, but for columns against
                        // FAMILY_TABLE_MAX_COLUM.
                        float tvCell = Float.parseFloat(content);
                        if ((int) tvCell < 1) {
                            TubeToast.show(_context.getString(R.string.delete_table_column_limit_min));
                            tvCell = 1;
                        }
                        if (tvCell > FAMILY_TABLE_MAX_COLUM) {
//                                    列的数量不能超过6列
                            TubeToast.show(_context.getString(R.string.number_of_columns_cannot_exceed_6));
                            tvCell = FAMILY_TABLE_MAX_COLUM;
                        }
                        final TableFamilyElement tableFamilyElement1 = ((TableFamilyElement) _element);
                        int oldCellCount = tableFamilyElement1.cellcount;
                        // Removing goes from the old count down to the new one; the child at the
                        // old count does not exist, so exactly the surplus editors go.
                        if (oldCellCount > (int) tvCell) {
                            for (int i = oldCellCount; i >= (int) tvCell; i--) {
                                ll_colum_w.removeView(ll_colum_w.getChildAt(i));
                            }
                        } else if (oldCellCount < (int) tvCell) {
                            // New width editors get 1-based labels from oldCellCount+1 up to the
                            // new count.
                            for (int i = (oldCellCount + 1); i <= (int) tvCell; i++) {
                                addColums(tableFamilyElement1, i);
                            }
                        }
                        tableFamilyElement1.setColum((int) tvCell);
                        resetTextByRecord(String.valueOf(tableFamilyElement1.cellcount), textViewCells);


                        break;


                }

                // Runs once after either branch; unlike the plus and minus buttons, this path adds
                // no undo record.
                _element.init();// Initial display


                DrawAreaYY.dragView.invalidate();// 刷新画布
                DrawAreaYY.dragView.sendNoitcs(_element);
            }
        });
    }
}
