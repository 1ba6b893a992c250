/*
 * Drives the line element's attribute panel: it wires the print checkbox, line-type radio buttons,
 * dash-spacing seekbar, plus/minus buttons and tappable value fields to the bound
 * LineIndustryElement, and writes each edit back into that element before redrawing
 * DrawArea.labelView. bindElement must run before any control is used, since every handler reads
 * _element and the click handlers return early unless it is selected. Position and size fields
 * show label pixels divided by a scale and by 8, and typed positions are multiplied back the same
 * way. Whether a line counts as horizontal is decided by rate % 180 == 0, which swaps which field
 * shows and changes the stroke thickness (lineHeight).
 */
package com.telrovex.app.module.edit.newlabel;

import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.LineIndustryElement;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class LineAttr extends BaseAttr implements View.OnClickListener{

    /**
     * Looks up each control inside contentView and attaches its listener; the value fields are
     * looked up twice, once into the activity's shared fields and once into this class's tv_*
     * fields, and both names end up holding the same views.
     */
    public LineAttr(NewActivity context) {
        super(context, R.id.line_layout,false);
        ll_attrs = contentView.findViewById(R.id.ll_attrs);

        isprint = contentView.findViewById(R.id.isprint);
        // 是否打印
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Edits are ignored unless the bound element is selected; isPrinter is stored as 1
                // or 0 rather than a boolean.
                if(!_element.isselected) return;
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });


        line = contentView.findViewById(R.id.line);
        seekbarLineDash = contentView.findViewById(R.id.seekbarLineDash);
        seekbarLineDash.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekbarLineDash.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean addOrSub) {
                if(!_element.isselected) return;
                // 线条间隔
                LineIndustryElement lineIndustryElement = (LineIndustryElement) _element;
                // Keeping the old spacing lets addRecord run only when the value really changed,
                // so a change event that leaves the same value adds no record.
                float space = lineIndustryElement.lineSpace;
                lineIndustryElement.lineSpace = value;
                // init() runs after the new spacing is written and before the view is invalidated
                // and its image refreshed.
                _element.init();
                if(!BigDecimalUtils.equalFloat(space, lineIndustryElement.lineSpace)) DrawArea.labelView.addRecord();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        radioGroupLineType = contentView.findViewById(R.id.radio3);
        int childCount = radioGroupLineType.getChildCount();
        for(int i = 0; i < childCount; ++i){
            // Each radio child carries its line type as a numeric tag, and this one shared handler
            // parses that tag, so the type comes from the tag rather than from which child was
            // clicked.
            radioGroupLineType.getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(!_element.isselected) return;
                    // 线条类型
                    LineIndustryElement lineIndustryElement = (LineIndustryElement) _element;
                    lineIndustryElement.lineType = Integer.parseInt(v.getTag().toString());
                    seekbarLineDash.setVisibility(View.GONE);
                    line.setVisibility(View.GONE);
                    // Only type 1 uses a gap, so the spacing seekbar and its divider are hidden
                    // first and shown again just for that type.
                    if(lineIndustryElement.lineType == 1){
                        seekbarLineDash.setVisibility(View.VISIBLE);
                        line.setVisibility(View.VISIBLE);
                        // The seekbar is re-initialised from the element's stored spacing, limited
                        // to 1 to 99 in steps of 0.1 and shown with one decimal.
                        seekbarLineDash.initViewData(_context.getString(R.string.Line_space), 1, 99.0f, lineIndustryElement.lineSpace, 0.1f, "0.0");
                    }
                    _element.init();
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            });
        }




        // These activity fields point at the same TextViews that tv_x, tv_y, tv_width and
        // tv_height receive below, so text set through either name shows in the same field.
        _context.mXLine = contentView.findViewById(R.id.text_x_line);
        _context.mYLine = contentView.findViewById(R.id.text_y_line);
        _context.widthLine = contentView.findViewById(R.id.text_w_line);
        _context.heightLine = contentView.findViewById(R.id.text_h_line);

        jia_w_line = contentView.findViewById(R.id.jia_w_line);
        jian_w_line = contentView.findViewById(R.id.jian_w_line);

        jia_h_line = contentView.findViewById(R.id.jia_h_line);
        jian_h_line = contentView.findViewById(R.id.jian_h_line);

        jia_x_line = contentView.findViewById(R.id.jia_x_line);
        jian_x_line = contentView.findViewById(R.id.jian_x_line);

        jia_y_line = contentView.findViewById(R.id.jia_y_line);
        jian_y_line = contentView.findViewById(R.id.jian_y_line);

        jia_j = contentView.findViewById(R.id.jia_j);
        jian_j = contentView.findViewById(R.id.jian_j);



        // All ten plus/minus buttons and the five value fields share this class's onClick, which
        // dispatches on the view id.
        jia_w_line.setOnClickListener(this);
        jian_w_line.setOnClickListener(this);
        jia_h_line.setOnClickListener(this);
        jian_h_line.setOnClickListener(this);
        jia_x_line.setOnClickListener(this);
        jian_x_line.setOnClickListener(this);
        jia_y_line.setOnClickListener(this);
        jian_y_line.setOnClickListener(this);
        jia_j.setOnClickListener(this);
        jian_j.setOnClickListener(this);

        tv_x = contentView.findViewById(R.id.text_x_line);
        tv_y = contentView.findViewById(R.id.text_y_line);
        tv_width = contentView.findViewById(R.id.text_w_line);
        tv_height = contentView.findViewById(R.id.text_h_line);
        textViewlineWidth = contentView.findViewById(R.id.text_j);

        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
        textViewlineWidth.setOnClickListener(this);


    }

    @Override
    public void updateListener() {
        if (_element == null) {
            return;
        }
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);

        int childCount = radioGroupLineType.getChildCount();
        for(int i = 0; i < childCount; ++i){
            radioGroupLineType.getChildAt(i).setClickable(true);
        }

        jia_w_line.setClickable(true);
        jian_w_line.setClickable(true);
        jia_h_line.setClickable(true);
        jian_h_line.setClickable(true);
        jia_x_line.setClickable(true);
        jian_x_line.setClickable(true);
        jia_y_line.setClickable(true);
        jian_y_line.setClickable(true);
    }

    @Override
    public void bindElement(Element element) {


        // The line panel is made visible on every bind, even when the same element is bound again.
        _context.setAttributeLayoutVisibility(R.id.layoutLineAttribute);
        // Checkbox, line type and spacing controls are reset only when no element was bound or one
        // with a different entityId arrives, so rebinding the same element keeps their current
        // state.
        if(_element == null || !_element.entityId.equals(element.entityId)){
            isprint.setChecked(element.isPrinter == 1);
            LineIndustryElement lineIndustryElement = (LineIndustryElement) element;


            seekbarLineDash.setVisibility(View.GONE);
            line.setVisibility(View.GONE);

            // 线条类型
            if(lineIndustryElement.lineType == 1){
                seekbarLineDash.setVisibility(View.VISIBLE);
                line.setVisibility(View.VISIBLE);
                seekbarLineDash.initViewData(_context.getString(R.string.Line_space), 1, 99.0f, lineIndustryElement.lineSpace, 0.1f, "0.0");
            }
            // lineType is used directly as the child index, so the radio children must stay in the
            // order of their type numbers.
            radioGroupLineType.check(radioGroupLineType.getChildAt(lineIndustryElement.lineType).getId());
        }




        // Assigned only after the comparison above, which needs the previously bound element.
        _element = element;
        textViewlineWidth.setText(String.valueOf(_element.lineHeight));
        refreshMirrorSetting();

        // Marks this element as the last selected and clears that flag on every other element of
        // the label, matching by entityId.
        _element.isLastSelected = true;
        for (Element elementInList : DrawArea.labelView.getLabel().elements) {
            if(!elementInList.entityId.equals(_element.entityId)){
                elementInList.isLastSelected = false;
            }
        }

        // Locale.US forces a dot as the decimal separator, so the text can later be parsed back
        // with Float.parseFloat.
        DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));

        // Converts label pixels to display units by removing the label scale and dividing by 8 to
        // one decimal: left 160 at scale 2 gives 160 / 2 / 8 = 10.0.
        _context.mXLine.setText(df.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8.0F, 1)));
        _context.mYLine.setText(df.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8.0F, 1)));
        _context.widthLine.setText(df.format(BigDecimalUtils.div(element.width / DrawArea.labelView.getLabel().scale, 8.0F, 1)));
        // When rate is a multiple of 180 the height field shows the stroke thickness lineHeight;
        // for other rotations it shows the converted element height.
        if(_element.rate % 180 == 0) _context.heightLine.setText(df.format(element.lineHeight));
        else _context.heightLine.setText(df.format(BigDecimalUtils.div(element.height / DrawArea.labelView.getLabel().scale, 8.0F, 1)));

        updateListener();

    }

    /**
     * Every id is ignored unless the bound element is selected.
     */
    @Override
    public void onClick(View v) {
        if(!_element.isselected) return;
        switch (v.getId()) {
            // line属性
            case R.id.jia_w_line: {
                if(_element.rate % 180 == 0) addWidth(tv_width);
                else{
                    addLineHeight(textViewlineWidth);
                    tv_width.setText(String.valueOf(_element.lineHeight));
                }
            }
            break;
            case R.id.jian_w_line: {
                if(_element.rate % 180 == 0) subWidth(tv_width);
                else{
                    subLineHeight(textViewlineWidth);
                    tv_width.setText(String.valueOf(_element.lineHeight));
                }
            }
            break;
            // Height buttons mirror the width case: thickness when rate is a multiple of 180,
            // element height otherwise.
            case R.id.jia_h_line: {
                if(_element.rate % 180 == 0) addLineHeight(textViewlineWidth);
                else addHeight(tv_height);
            }
            break;
            case R.id.jian_h_line: {
                if(_element.rate % 180 == 0) subLineHeight(textViewlineWidth);
                else subHeight(tv_height);
            }
            break;
            case R.id.jia_x_line:
                addX(tv_x);
                break;
            case R.id.jian_x_line:
                subX(tv_x);
                break;
            case R.id.jia_y_line:
                addY(tv_y);
                break;
            case R.id.jian_y_line:
                subY(tv_y);
                break;
            // These thickness buttons always change lineHeight whatever the rotation.
            case R.id.jia_j: {
                addLineHeight(textViewlineWidth);
            }
            break;
            case R.id.jian_j: {
                subLineHeight(textViewlineWidth);
            }
            break;
            // Tapping a value field opens the input dialog with a title and hint for that field;
            // showDialog then uses the field's id to decide how the entry is applied.
            case R.id.text_x_line: {
                showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex));
            }
            break;
            case R.id.text_y_line: {
                showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey));
            }
            break;
            case R.id.text_w_line: {
                showDialog(tv_width, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew));
            }
            break;
            case R.id.text_h_line: {
                showDialog(tv_height, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh));
            }
            break;
            case R.id.text_j: {
                if(_element.rate % 180 == 0) showDialog(textViewlineWidth, _context.getResources().getString(R.string.line_thickness), _context.getResources().getString(R.string.Plaseh));
                else{
                    showDialog(textViewlineWidth, _context.getResources().getString(R.string.line_thickness), _context.getResources().getString(R.string.Plaseh));
                }
            }
            break;
        }

    }

    /**
     * Opens a decimal number input prefilled with the field's current text; on confirm, empty
     * input and a lone dot are dropped, otherwise the value is applied according to which TextView
     * was passed, and the label view redraws.
     */
    private void showDialog(final TextView textField, String desc, String hint) {
        TagAttributeInputDialog tagAttributeInputDialog = new TagAttributeInputDialog(_context, desc, hint, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, textField.getText().toString(), 5, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String data) {
                if (!TextUtils.isEmpty(data) && !".".equals(data))
                {
                    DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    // The entry is normalised to one decimal with a dot, so 12.34 becomes 12.3.
                    String formatted = df.format(Float.parseFloat(data));

                    switch (textField.getId()) {
                        case R.id.text_x_line: {
                            // X is capped so the element plus an 8-pixel margin fits the view
                            // width: view width 808, element width 400 and scale 1 give (808 - 400
                            // - 8) / 8 = 50, so entering 60 stores 50; when capped, the plain
                            // float string is shown rather than the one-decimal text.
                            float maxPrintWidth = DrawArea.labelView.getWidth();
                            float canprinxw = (maxPrintWidth - _element.width - 8.0F) / 8.0F / _element.scale;
                            if (Float.parseFloat(data) > canprinxw) {
                                formatted = String.valueOf(canprinxw);
                            }

                            tv_x.setText(formatted);
                            // Turns the display value back into label pixels by multiplying by 8
                            // and by the element's own scale.
                            _element.left = Float.parseFloat(formatted) * 8.0F * _element.scale;
                        }
                        break;
                        case R.id.text_y_line: {
                            float maxPrintHeight = DrawArea.labelView.getHeight();
                            // Same cap as X, using the view height and the element height.
                            float canprinyh = (maxPrintHeight - _element.height - 8.0F) / 8.0F / _element.scale;
                            if (Float.parseFloat(data) > canprinyh) {
                                formatted = String.valueOf(canprinyh);
                            }

                            tv_y.setText(formatted);
                            _element.top = Float.parseFloat(formatted) * 8.0F * _element.scale;
                        }
                        break;
                        case R.id.text_w_line: {
                            // 水平线宽度，竖线的高度都由inputElementWidth()处理
                            inputElementWidth(data, tv_width);
                        }
                        break;
                        case R.id.text_h_line: {
                            // 竖线的高度由inputElementHeight()处理
                            if(_element.rate % 180 == 0) inputElementLineHeight(data, tv_height);
                            else inputElementHeight(data, tv_height);
                        }
                        break;
                        case R.id.text_j: {
                            // 水平线的高度，竖线的宽度由inputElementLineHeight()处理
                            inputElementLineHeight(data, textViewlineWidth);
                        }
                        break;
                    }

                    // The redraw runs here for whichever field was edited.
                    DrawArea.labelView.invalidate();
                    DrawArea.labelView.refreshImage();
                }
            }
        });
    }

    // 减高度
    protected void subLineHeight(TextView textView) {
        // Steps the thickness down by 0.1 through BigDecimalUtils and refuses to go below 0.1: 0.2
        // becomes 0.1, but at 0.1 the result 0.0 is rejected and nothing changes.
        boolean isHorizontal = _element.rate % 180 == 0;
        float ret = BigDecimalUtils.sub(_element.lineHeight, 0.1F);
        if (ret < 0.1) {
            return;
        }
        _element.lineHeight = ret;
        _element.init();

        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();

        // Thickness appears in the height field when rate is a multiple of 180 and in the width
        // field otherwise, so that field is updated along with the one passed in.
        if(isHorizontal) tv_height.setText(String.valueOf(_element.lineHeight));
        else tv_width.setText(String.valueOf(_element.lineHeight));
        textView.setText(String.valueOf(_element.lineHeight));
    }

    // 加点
    protected void addLineHeight(TextView textView) {
        // Steps the thickness up by 0.1 and rejects a result above the label's Height; the
        // rotation decides which size field mirrors it, as in subLineHeight.
        boolean isHorizontal = _element.rate % 180 == 0;

        float ret = BigDecimalUtils.add(_element.lineHeight, 0.1F);
        if(ret > DrawArea.labelView.getLabel().Height) return;

        _element.lineHeight = ret;
        _element.init();
        DrawArea.labelView.invalidate();
        DrawArea.labelView.refreshImage();

        if(isHorizontal) tv_height.setText(String.valueOf(_element.lineHeight));
        else tv_width.setText(String.valueOf(_element.lineHeight));
        textView.setText(String.valueOf(_element.lineHeight));
    }

    /**
     * Applies a typed thickness: out-of-range input shows a toast and is clamped to between 0.1
     * and the label Height, then truncated to one decimal so the stored value never exceeds the
     * clamped input, e.g. 2.37 is stored as 2.3 and 0.05 becomes 0.1.
     */
    protected void inputElementLineHeight(String text, TextView textView)
    {
        if (!TextUtils.isEmpty(text) && !".".equals(text))
        {
            float value = Float.parseFloat(text);
            float line_max = DrawArea.labelView.getLabel().Height;
            if(value > line_max) TubeToast.show(_context.getString(R.string.not_exceed_maximum) + line_max);
            if(value < 0.1F){
                TubeToast.show(_context.getString(R.string.not_minimum_value) + 0.1F);
            }
            value = Math.max(Math.min(value, line_max), 0.1F);
            DecimalFormat df = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
            df.setRoundingMode(RoundingMode.DOWN);//舍去模式，误差最大，小于等于value的最大值

            // The result goes to both the thickness field and the height field, and lineHeight is
            // parsed from the same formatted text so the element and the fields agree.
            textViewlineWidth.setText(df.format(value));
            tv_height.setText(df.format(value));
            _element.lineHeight = Float.parseFloat(df.format(value));
        }

    }



    /**
     * Same views as the activity's mXLine, mYLine, widthLine and heightLine.
     */
    private TextView tv_x, tv_y, tv_width, tv_height;
    /**
     * Shows the stroke thickness (lineHeight).
     */
    TextView textViewlineWidth;

    /**
     * Plus and minus step buttons; what each pair changes is decided by the switch in onClick.
     */
    private final ImageView jia_w_line, jian_w_line, jia_h_line, jian_h_line, jia_x_line, jian_x_line, jia_y_line, jian_y_line, jia_j, jian_j;
    LinearLayout ll_attrs;

    // 线条属性
    private SeekbarControl seekbarLineDash;
    /**
     * Its children's tags hold the line type numbers, and their order matches those numbers.
     */
    RadioGroup radioGroupLineType;
    /**
     * Divider shown together with the spacing seekbar, only for line type 1.
     */
    private View line;

    /**
     * Shows and sets the element's isPrinter flag.
     */
    CheckBox isprint;
}
