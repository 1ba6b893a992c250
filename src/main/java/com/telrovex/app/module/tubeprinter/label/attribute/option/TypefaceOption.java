/*
 * Connects a text-style panel to one tube element: a font name picker, a font size seekbar,
 * bold/italic/underline/strike checkboxes and an alignment radio group. The constructor wires
 * every listener, but each handler reads the element field, so bindElement must run before the
 * user can touch a control. Table elements (type 5) store each setting as a string in a per-cell
 * map keyed by getSelectedPosition(). Other elements get the setting written straight to their
 * fields. After a change, handlers re-run element.init(), add a history step through the activity
 * and repaint the shared static DrawAreaYY.dragView; some also recompute the label width.
 */
package com.telrovex.app.module.tubeprinter.label.attribute.option;

import android.graphics.Typeface;
import android.view.View;
import android.widget.RadioGroup;

import com.telrovex.app.R;
import com.telrovex.app.databinding.LayoutAttrTypefaceBinding;
import com.telrovex.app.dialog.DialogFontSelect;
import com.telrovex.app.module.my.bean.Font;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.constant.FontSizeManager;
import com.telrovex.app.module.tubeprinter.label.controller.DrawAreaYY;
import com.telrovex.app.module.tubeprinter.label.element.TableTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.base.TubeElement;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.FontUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the element type so subclasses can work with a narrower element type; the casts
 * below still choose behaviour from element.type at run time.
 */
public class TypefaceOption<T extends TubeElement>  implements View.OnClickListener {
    protected TubePrinterLabelEditActivity activity;
    private LayoutAttrTypefaceBinding binding;

    /**
     * Created on the first request to show the font dialog, then reused for every later request.
     */
    private DialogFontSelect fontSelect;
    /**
     * Null until bindElement is called. No handler checks for null before reading it.
     */
    protected T element;

    /**
     * Listeners are attached right away while element is still null, so bindElement has to follow
     * before any control fires.
     */
    public TypefaceOption(TubePrinterLabelEditActivity activity, View root) {
        this.activity = activity;
        this.binding = LayoutAttrTypefaceBinding.bind(root);
        initListener();
    }

    private void initListener() {
        binding.cboxFontBlod.setOnClickListener(this);
        binding.cboxFontItalic.setOnClickListener(this);
        binding.cboxFontUnderLine.setOnClickListener(this);
        binding.cboxFontStrike.setOnClickListener(this);

        //获取全部字体
        List<Font> list = FontUtil.loadAllFont(activity);
        // Builds a list of the names of every font FontUtil.loadAllFont returns.
        ArrayList<String> stringList = new ArrayList<>();
        for (Font font : list) {
            stringList.add(font.getName());
        }

        binding.tvFontName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFontSelectFialog();
            }
        });
        //设置字体大小的数值逻辑
        binding.seekbarFontSize.setOnTextValueChangeListener(new SeekbarControl.OnTextValueChangeListener() {
            @Override
            public float progressToValue(int index) {
                return FontSizeManager.printFontSize(index);
            }
        });
        binding.seekbarFontSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float progressValue, boolean isAuto) {
                // progressValue carries the seekbar index; the cast truncates any fraction.
                int index = (int)progressValue;

                // For types 1 and 9, which are cast to TextTubeElement, comparing the new index
                // with the old fontIndex picks the fitting direction. For example, old 4 and new 3
                // calls reduceTextSize, while new 4 or 5 calls biggerTextSize. fontIndex is
                // assigned before the call in both branches.
                if(element.type == 1||element.type==9){
                    TextTubeElement el = (TextTubeElement)element;
                    if(index<element.fontIndex){
                        element.fontIndex = index;
                        el.reduceTextSize();//文本适配
                    }else{
                        element.fontIndex = index;
                        el.biggerTextSize();//文本适配
                    }
                }else if(element.type == 5){
                    // For tables only the selected cell's size is stored, as a string index;
                    // element.fontIndex is left unchanged.
                    TableTubeElement tableTubeElement = (TableTubeElement)element;
                    String row = tableTubeElement.getSelectedPosition();
                    tableTubeElement.textsizemap.put(row,String.valueOf(index));
                }else{
                    element.fontIndex = index;
                }
                // Runs for every element type after the size has been stored, so the derived size
                // and the layout follow the new index.
                element.setFontSize();
                element.init();
                // A history step is added only when SeekbarControl passes isAuto as true.
                if (isAuto) {
                    //记录到历史操作
                    addOperateRecord();
                }
                // Repaints first, then lets the label resize to fit the new content.
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.updateLabelWidthByContent();
            }
        });

        binding.rgTextAlign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Alignment codes are left 0, centre 1, right 2 and justified 3, the same codes
                // setAlignButtonCheckStatus reads. If checkedId matches no known button, the
                // default of 1 is used.
                int textmode = 1;
                switch (checkedId) {
                    case R.id.rdbAlignLeft:
                        textmode = 0;
                        break;
                    case R.id.rdbAlignCenter:
                        textmode = 1;
                        break;
                    case R.id.rdbAlignRight:
                        textmode = 2;
                        break;
                    case R.id.rdbAlignLeftRight:
                        textmode = 3;
                        break;
                }
                // The old and new values are compared first, so when bindElement checks the button
                // that already matches element.textMode, no init or history step is triggered.
                if(element.type == 5){
                    TableTubeElement tableTubeElement = (TableTubeElement)element;
                    String row = tableTubeElement.getSelectedPosition();
                    int oldtalign = tableTubeElement.getAlignMode(row);
                    if (oldtalign != textmode) {
                        tableTubeElement.textModemap.put(row,String.valueOf(textmode));
                        element.init();
                        //添加到历史操作
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                    }
                }else{
                    int oldtalign = element.textMode;
                    if (oldtalign != textmode) {
                        element.textMode = textmode;
                        element.init();
                        //添加到历史操作
                        addOperateRecord();
                        DrawAreaYY.dragView.invalidate();
                    }
                }
            }
        });
    }

    /**
     * Loads the element's current style into the controls. Table elements skip this load, so for
     * them the controls keep whatever the last bound element showed. Switching elements through
     * here never adds history, because each value written matches the element's own value.
     */
    public void bindElement(T element) {
        this.element = element;


        if(element.type!=5){
            binding.tvFontName.setText(element.familyName);
            // The seekbar runs from 0 to the last index of FontSizeManager.PRINT_FONT_SIZE and
            // starts at the element's fontIndex.
            binding.seekbarFontSize.initViewData(activity.getString(R.string.text_set1), 0, FontSizeManager.PRINT_FONT_SIZE.length - 1, element.fontIndex, 1, "0.0");
            // Style flags are ints on the element; any value above 0 counts as on.
            binding.cboxFontBlod.setChecked(element.fontBlod > 0);
            binding.cboxFontItalic.setChecked(element.fontItalic > 0);
            binding.cboxFontUnderLine.setChecked(element.fontUnderline > 0);
            binding.cboxFontStrike.setChecked(element.fontDelete > 0);
            //初始值
            setAlignButtonCheckStatus(element.textMode);
        }

        // Type 14 hides the alignment group. Other elements show it again.
        if (element.type == 14) {
            // INVISIBLE keeps the group's space in the layout, so the other controls do not shift.
            binding.rgTextAlign.setVisibility(View.INVISIBLE);
        } else {
            binding.rgTextAlign.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 切换字体后，更新数据
     */
    public void updateFontSize(){
        // Runs the same seekbar setup as bindElement so the bar shows the bound element's
        // fontIndex again.
        binding.seekbarFontSize.initViewData(activity.getString(R.string.text_set1), 0, FontSizeManager.PRINT_FONT_SIZE.length - 1, element.fontIndex, 1, "0.0");
    }

    /**
     * 对齐按钮状态切换
     */
    public void setAlignButtonCheckStatus(int alignMode){

        // Values outside 0 to 3 leave the radio group as it was.
        switch (alignMode) {
            case 0:
                binding.rdbAlignLeft.setChecked(true);
                break;
            case 1:
                binding.rdbAlignCenter.setChecked(true);
                break;
            case 2:
                binding.rdbAlignRight.setChecked(true);
                break;
            case 3:
                binding.rdbAlignLeftRight.setChecked(true);
                break;
        }
    }

    /**
     * Applies a font chosen in the dialog. Unselected elements and elements with isLock == 1 are
     * left untouched. Text types also refresh their style, height and width to fit the new glyphs.
     * Tables store the name and typeface for the selected cell but also set element.familyName,
     * which showFontSelectFialog passes to the dialog as the current font.
     */
    public void refreshFonts(Font font){
        if (!element.isselected) return;
        if (element.isLock == 1) return;
        Typeface typeface = FontUtil.createTypeface(font.getName());
        if (element.type == 1||element.type==9) {
            element.familyName = font.getName();
            element.typeface = typeface;
            //重新适配
            TextTubeElement textTubeElement = (TextTubeElement)element;
            textTubeElement.reflashTextStyle();
            textTubeElement.resetHeight();
            textTubeElement.tryResetWidth();

        } else if(element.type == 5){
            TableTubeElement tableTubeElement = (TableTubeElement)element;
            String row = tableTubeElement.getSelectedPosition();
            tableTubeElement.textFontName.put(row,font.getName());
            tableTubeElement.textFont.put(row,typeface);
            element.familyName = font.getName();
        }else {
            element.familyName = font.getName();
            element.typeface = typeface;
        }
        // Shows the chosen font name in the panel in every branch.
        binding.tvFontName.setText(font.getName());
        //记录到历史操作
        addOperateRecord();
        element.init();

        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.updateLabelWidthByContent();
    }

    @Override
    public void onClick(View v) {
        // Clicks on checkboxes do nothing to an element that is not selected.
        if (!element.isselected) return;
        switch (v.getId()) {
            case R.id.cboxFontBlod:
                setFontBold( binding.cboxFontBlod.isChecked());
                break;
            case R.id.cboxFontItalic:
                onClickFontItalic( binding.cboxFontItalic.isChecked());
                break;
            case R.id.cboxFontStrike:
                onClickFontStrike( binding.cboxFontStrike.isChecked());
                break;
            case R.id.cboxFontUnderLine:
                onClickFontUnderLine( binding.cboxFontUnderLine.isChecked());
                break;
        }
    }

    /**
     * Tables keep bold per cell as "1" or "0" in textBmap. Other elements keep it in fontBlod. In
     * both cases, the init, history step and repaint happen only when the value actually changes.
     */
    protected void setFontBold(boolean bold) {
        if(element.type == 5){
            TableTubeElement tableTubeElement = (TableTubeElement)element;
            String row = tableTubeElement.getSelectedPosition();
            int oldbold = tableTubeElement.getFontBold(row);
            int newbold = bold ? 1 : 0;
            if (oldbold != newbold) {
                tableTubeElement.textBmap.put(row,String.valueOf(newbold));
                element.init();
                //添加历史记录
                addOperateRecord();
                //重绘
                DrawAreaYY.dragView.invalidate();
            }
        }else{
            //加粗
            int oldbold = element.fontBlod;
            int newbold = bold ? 1 : 0;
            if (oldbold != newbold) {
                element.fontBlod = newbold;
                element.init();
                //添加历史记录
                addOperateRecord();
                //重绘
                DrawAreaYY.dragView.invalidate();
            }
        }
    }

    /**
     * Same change-only pattern as bold. Text types (1 and 9) also get fontItalicChanged so they
     * can refit for the slanted glyphs before init.
     */
    protected void onClickFontItalic(boolean italic) {
        if(element.type == 5){
            TableTubeElement tableTubeElement = (TableTubeElement)element;
            String row = tableTubeElement.getSelectedPosition();
            int olditalic = tableTubeElement.getFontItalic(row);
            int newitalic = italic ? 1 : 0;
            if (olditalic != newitalic) {
                tableTubeElement.textImap.put(row,String.valueOf(newitalic));
                element.init();
                //添加历史记录
                addOperateRecord();
                //重绘
                DrawAreaYY.dragView.invalidate();
            }
        }else{
            int olditalic = element.fontItalic;
            int newitalic = italic ? 1 : 0;
            if (olditalic != newitalic) {
                element.fontItalic = newitalic;
                if (element.type == 1 || element.type == 9) {
                    TextTubeElement el = (TextTubeElement) element;
                    el.fontItalicChanged();//文本适配
                }
                element.init();
                //添加历史记录
                addOperateRecord();
                //重绘
                DrawAreaYY.dragView.invalidate();
            }
        }
        // Runs on every call, even when nothing changed.
        DrawAreaYY.dragView.updateLabelWidthByContent();
    }

    /**
     * Same change-only pattern as bold, using textUmap for tables and fontUnderline for other
     * elements.
     */
    protected void onClickFontUnderLine(boolean underline) {
        if(element.type == 5){
            TableTubeElement tableTubeElement = (TableTubeElement)element;
            String row = tableTubeElement.getSelectedPosition();
            int oldunderline = tableTubeElement.getFontUnderLine(row);
            int newunderline = underline ? 1 : 0;
            if (oldunderline != newunderline) {
                tableTubeElement.textUmap.put(row,String.valueOf(newunderline));
                element.init();
                //添加历史记录
                addOperateRecord();
                //重绘
                DrawAreaYY.dragView.invalidate();
            }
        }else{
            int oldunderline = element.fontUnderline;
            int newunderline = underline ? 1 : 0;
            if (oldunderline != newunderline) {
                element.fontUnderline = newunderline;
                element.init();
                //添加历史记录
                addOperateRecord();
                //重绘
                DrawAreaYY.dragView.invalidate();
            }
        }
    }

    /**
     * Same change-only pattern as bold, using textDmap for tables and fontDelete for other
     * elements.
     */
    protected void onClickFontStrike(boolean strike) {
        if(element.type == 5){
            TableTubeElement tableTubeElement = (TableTubeElement)element;
            String row = tableTubeElement.getSelectedPosition();
            int oldstrike = tableTubeElement.getFontDeleteLine(row);
            int newstrike = strike ? 1 : 0;
            if (oldstrike != newstrike) {
                tableTubeElement.textDmap.put(row,String.valueOf(newstrike));
                element.init();
                //添加历史记录
                addOperateRecord();
                //重绘
                DrawAreaYY.dragView.invalidate();
            }
        }else{

            int oldstrike = element.fontDelete;
            int newstrike = strike ? 1 : 0;
            if (oldstrike != newstrike) {
                element.fontDelete = newstrike;
                element.init();
                //添加历史记录
                addOperateRecord();
                //重绘
                DrawAreaYY.dragView.invalidate();
            }
        }
    }

    /**
     * The listener calls refreshFonts, which reads the element field at the time of the call, so
     * the reused dialog always acts on the currently bound element. On reuse, resetSelectFont
     * moves the highlighted font to that element's family.
     */
    protected void showFontSelectFialog() {
        if (fontSelect == null) {
            fontSelect = new DialogFontSelect(activity, element.familyName, new DialogFontSelect.OnSelectListener() {
                @Override
                public void onSelect(Font font) {
                    refreshFonts(font);
                }
            });
        } else {
            //更新已选择的字体
            fontSelect.resetSelectFont(element.familyName);
        }
        fontSelect.show();
    }

    /**
     * Skips the history step when no activity is held.
     */
    protected void addOperateRecord() {
        if (activity != null) {
            activity.addOperateRecord();
        }
    }
}
