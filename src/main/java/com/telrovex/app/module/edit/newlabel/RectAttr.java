/*
 * Drives the attribute panel for a RectIndustryElement on the label canvas. The constructor looks
 * up the panel's widgets and attaches listeners. bindElement copies the element's values into
 * those widgets whenever a different element (by entityId) is bound. Each editing handler checks
 * that the bound element is selected, writes one field, calls init() on the element, and then
 * invalidates and refreshes the shared DrawArea.labelView. Lengths in the panel are stored values
 * divided by 8 (and, for position and size, by the scale); typed values are multiplied back the
 * same way. Tapping a value text opens a TagAttributeInputDialog through showDialog, whose confirm
 * callback clamps the input before writing it.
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
import android.widget.Switch;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.tubeprinter.utils.BigDecimalUtils;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.RectIndustryElement;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class RectAttr extends BaseAttr implements View.OnClickListener {

    View view;
    LinearLayout ll_attrs;

    TextView textViewlineWidth;
    /**
     * Upper bound for lineStrokeWidth, used by both the plus button and the typed-value path; the
     * lower bound of 0.1 is written inline in both places.
     */
    private final float maxLineStroke = 99.0f;

    private final LinearLayout llFilletRadius;
    private final ImageView jia_j;
    private final ImageView jian_j;
    private SeekbarControl seekbarRadius;
    private final LinearLayout llRoundStyle;
    private final RadioGroup rgRoundStyle;
    private final RadioGroup rgLineStyle;
    private final LinearLayout llNumberEdges;
    private final ImageView jia_w_recy;
    private final ImageView jian_w_recy;
    private final ImageView jia_h_recy;
    private final ImageView jian_h_recy;
    private final ImageView jia_x_recy;
    private final ImageView jian_x_recy;
    private final ImageView jia_y_recy;
    private final ImageView jian_y_recy;

    /**
     * Shows numberEdges. Tapping it opens the input dialog, and the plus and minus buttons rewrite
     * it after each change.
     */
    final TextView tvNumberEdges;

    CheckBox isprint;
    Switch fillrect;
    TextView tv_x;
    TextView tv_y;
    TextView tv_width;
    private TextView tv_height;

    /**
     * 类型 矩形类型
     */
    RadioGroup radioGroupRectType;



    public RectAttr(NewActivity context) {
        super(context, R.id.rectanger_layout, false);
        ll_attrs = (LinearLayout) contentView.findViewById(R.id.ll_attrs);
        // These four text views are also stored on the activity, so bindElement can write position
        // and size through _context; the same views are looked up again below into tv_x, tv_y,
        // tv_width and tv_height.
        _context.mXRecy = (TextView) contentView.findViewById(R.id.text_x_recy);
        _context.mYRecy = (TextView) contentView.findViewById(R.id.text_y_recy);
        _context.widthRecy = (TextView) contentView.findViewById(R.id.text_w_recy);
        _context.heightRecy = (TextView) contentView.findViewById(R.id.text_h_recy);
        llFilletRadius = (LinearLayout) contentView.findViewById(R.id.ll_fillet_radius);
        isprint = (CheckBox) contentView.findViewById(R.id.isprint);
        isprint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                // isPrinter is kept as 1 or 0, and bindElement reads it back with == 1 to set the
                // checkbox.
                _element.isPrinter = isprint.isChecked() ? 1 : 0;
            }
        });
        fillrect = (Switch) contentView.findViewById(R.id.rg_fillrect);
        fillrect.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (_element == null) return;
                if (!_element.isselected) return;
                // The cast assumes the bound element is a RectIndustryElement, as bindElement does
                // too.
                RectIndustryElement element = (RectIndustryElement) _element;
                if (isChecked) {
                    element.fillRect = 1;
                } else {
                    element.fillRect = 0;
                }
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });

        // Each child of this group carries a tag whose text is parsed straight into lineType, so
        // the layout's tags define the possible values; a tag that is not an integer string makes
        // Integer.parseInt throw.
        radioGroupRectType = contentView.findViewById(R.id.radio1);
        int childCount = radioGroupRectType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View radioButton = radioGroupRectType.getChildAt(i);
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (_element == null) return;
                    if (!_element.isselected) return;
                    RectIndustryElement element = (RectIndustryElement) _element;
                    // After lineType is written, the panels below are switched: 0 and 1 show the
                    // fillet radius slider, 2 and 3 the round-style choice, 4 the edge-count
                    // stepper, and any other value hides all three. bindElement applies the same
                    // mapping.
                    element.lineType = Integer.parseInt(v.getTag().toString());
                    element.init();
                    DrawArea.labelView.invalidate();
                    //修改线型,弹出不同的出来
                    if (element.lineType == 1 || element.lineType == 0) {
                        llFilletRadius.setVisibility(View.VISIBLE);
                        llRoundStyle.setVisibility(View.GONE);
                        llNumberEdges.setVisibility(View.GONE);
                    } else if (element.lineType == 2 || element.lineType == 3) {
                        llFilletRadius.setVisibility(View.GONE);
                        llRoundStyle.setVisibility(View.VISIBLE);
                        llNumberEdges.setVisibility(View.GONE);
                        // If this changes the checked button, the round-style listener runs and
                        // writes lineType 3 for style1 or 2 otherwise, which is the same value
                        // just set for types 2 and 3.
                        rgRoundStyle.check(element.lineType == 3 ? R.id.rb_round_style1 : R.id.rb_round_style2);
                    } else if (element.lineType == 4) {
                        llFilletRadius.setVisibility(View.GONE);
                        llRoundStyle.setVisibility(View.GONE);
                        llNumberEdges.setVisibility(View.VISIBLE);
                    } else {
                        llFilletRadius.setVisibility(View.GONE);
                        llRoundStyle.setVisibility(View.GONE);
                        llNumberEdges.setVisibility(View.GONE);
                    }
                }
            });
        }

        textViewlineWidth = (TextView) contentView.findViewById(R.id.text_j);
        jia_j = (ImageView) contentView.findViewById(R.id.jia_j);
        jia_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                RectIndustryElement element = (RectIndustryElement) _element;
                // Each press adds 0.1 and then caps the width at maxLineStroke, e.g. 98.95 becomes
                // 99.05 and is then held at 99.0.
                element.lineStrokeWidth += 0.1;
                element.lineStrokeWidth = Math.min(element.lineStrokeWidth, maxLineStroke);
                // US symbols keep the decimal separator a dot on any device locale, so the shown
                // text stays in the form that Float.parseFloat reads back in showDialog.
                DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                textViewlineWidth.setText(decimalFormat.format(element.lineStrokeWidth));
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        jian_j = (ImageView) contentView.findViewById(R.id.jian_j);
        jian_j.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!_element.isselected) return;
                RectIndustryElement element = (RectIndustryElement) _element;
                element.lineStrokeWidth -= 0.1;
                // Each press subtracts 0.1 with a floor of 0.1, e.g. 0.15 becomes 0.05 and is
                // raised back to 0.1.
                element.lineStrokeWidth = Math.max(element.lineStrokeWidth, 0.1f);
                DecimalFormat decimalFormat = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                textViewlineWidth.setText(decimalFormat.format(element.lineStrokeWidth));
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        seekbarRadius = contentView.findViewById(R.id.seekbarRadius);
        seekbarRadius.updateImgResource(R.mipmap.number_add_icon, R.mipmap.number_sub_icon);
        seekbarRadius.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean isTouch) {
                if (!_element.isselected) return;
                RectIndustryElement element = (RectIndustryElement) _element;
                // Example: a slider value of 2.5 stores rectRound 20, and bindElement divides by 8
                // to put 2.5 back on the slider.
                element.rectRound = value * 8f;//单位换算成宽度
                element.init();
                //刷新
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        llRoundStyle = contentView.findViewById(R.id.ll_round_style);
        rgRoundStyle = contentView.findViewById(R.id.rg_round_style);
        rgRoundStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Also runs when a check() call elsewhere in this class changes the checked
                // button; the guards skip the write when nothing is bound or the element is not
                // selected.
                if (_element == null) return;
                if (!_element.isselected) return;
                RectIndustryElement element = (RectIndustryElement) _element;
                if (R.id.rb_round_style1 == checkedId) {//圆角矩形
                    element.lineType = 3;
                } else {
                    element.lineType = 2;//直角矩形
                }
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        rgLineStyle = contentView.findViewById(R.id.rg_line_style);
        rgLineStyle.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (_element == null) return;
                if (!_element.isselected) return;
                RectIndustryElement element = (RectIndustryElement) _element;
                if (checkedId == R.id.rb_line_style1) {
                    // lineStyle is 0 for rb_line_style1 and 1 for any other button; bindElement
                    // maps it back the same way.
                    element.lineStyle = 0;
                } else {
                    element.lineStyle = 1;
                }
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        llNumberEdges = contentView.findViewById(R.id.ll_number_edges);
        tvNumberEdges = contentView.findViewById(R.id.tv_number_edges);
        tvNumberEdges.setOnClickListener(this);
        contentView.findViewById(R.id.jian_number_edges).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                RectIndustryElement element = (RectIndustryElement) _element;
                // Minus never goes below 3: 5 becomes 4, 3 stays 3, and any stored value under 3
                // is raised to 3.
                if (element.numberEdges > 3) { //最小值
                    element.numberEdges--;
                } else {
                    element.numberEdges = 3;
                }
                tvNumberEdges.setText(String.valueOf(element.numberEdges));
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });
        contentView.findViewById(R.id.jia_number_edges).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (_element == null) return;
                if (!_element.isselected) return;
                RectIndustryElement element = (RectIndustryElement) _element;
                // Plus is capped at 99: a count of 99 steps to 100 and is set back to 99. The
                // dialog path enforces only the lower bound.
                element.numberEdges++;
                if (element.numberEdges > 99) { //最大值
                    element.numberEdges = 99;
                }
                tvNumberEdges.setText(String.valueOf(element.numberEdges));
                element.init();
                DrawArea.labelView.invalidate();
                DrawArea.labelView.refreshImage();
            }
        });


        // The plus and minus buttons for width, height, x and y all share this class's onClick,
        // which dispatches on the view id.
        jia_w_recy = contentView.findViewById(R.id.jia_w_recy);
        jian_w_recy = contentView.findViewById(R.id.jian_w_recy);
        jia_h_recy = contentView.findViewById(R.id.jia_h_recy);
        jian_h_recy = contentView.findViewById(R.id.jian_h_recy);
        jia_x_recy = contentView.findViewById(R.id.jia_x_recy);
        jian_x_recy = contentView.findViewById(R.id.jian_x_recy);
        jia_y_recy = contentView.findViewById(R.id.jia_y_recy);
        jian_y_recy = contentView.findViewById(R.id.jian_y_recy);

        jia_w_recy.setOnClickListener(this);
        jian_w_recy.setOnClickListener(this);
        jia_h_recy.setOnClickListener(this);
        jian_h_recy.setOnClickListener(this);
        jia_x_recy.setOnClickListener(this);
        jian_x_recy.setOnClickListener(this);
        jia_y_recy.setOnClickListener(this);
        jian_y_recy.setOnClickListener(this);

        tv_x = contentView.findViewById(R.id.text_x_recy);
        tv_y = contentView.findViewById(R.id.text_y_recy);
        tv_width = contentView.findViewById(R.id.text_w_recy);
        tv_height = contentView.findViewById(R.id.text_h_recy);

        // Tapping a value text also goes to onClick, which opens the input dialog for that field.
        textViewlineWidth.setOnClickListener(this);
        tv_x.setOnClickListener(this);
        tv_y.setOnClickListener(this);
        tv_width.setOnClickListener(this);
        tv_height.setOnClickListener(this);
    }


    /**
     * The widgets are fully refreshed only when no element is bound yet or the new element has a
     * different entityId. Rebinding the same element skips that block and only updates the mirror
     * setting, the last-selected flags and the position and size texts. As a result, checkbox,
     * switch, stroke, type and edge widgets are loaded from the element on first selection, and on
     * repeat calls they keep whatever they show.
     */
    @Override
    public void bindElement(Element element) {
        _context.setAttributeLayoutVisibility(R.id.layoutShapeAttribute);
        DecimalFormat df1 = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
        if (this._element == null || !this._element.entityId.equals(element.entityId)) {
            super.bindElement(element);
            isprint.setChecked(element.isPrinter == 1);
            RectIndustryElement element_temp = ((RectIndustryElement) element);
            textViewlineWidth.setText(df1.format(element_temp.lineStrokeWidth));
            fillrect.setChecked((element_temp.fillRect == 1));

            // lineType 0 or 1 checks bt1, 4 checks bt3, and every other value checks bt4.
            int id = element_temp.lineType == 1 ? R.id.bt1 : (element_temp.lineType == 4 ? R.id.bt3 : (element_temp.lineType == 0 ? R.id.bt1 : R.id.bt4));
            radioGroupRectType.check(id);

            // The slider gets rectRound divided by 8, the inverse of its onChange handler, so a
            // stored 20 shows as 2.5.
            seekbarRadius.initViewData(_context.getString(R.string.rectangle_set2), 0f, 99f, element_temp.rectRound / 8f, 0.1f, "0.0");

            //显示对应的布局
            if (element_temp.lineType == 1 || element_temp.lineType == 0) {
                llFilletRadius.setVisibility(View.VISIBLE);
                llRoundStyle.setVisibility(View.GONE);
                llNumberEdges.setVisibility(View.GONE);
            } else if (element_temp.lineType == 2 || element_temp.lineType == 3) {
                llFilletRadius.setVisibility(View.GONE);
                llRoundStyle.setVisibility(View.VISIBLE);
                llNumberEdges.setVisibility(View.GONE);
                rgRoundStyle.check(element_temp.lineType == 3 ? R.id.rb_round_style1 : R.id.rb_round_style2);
            } else if (element_temp.lineType == 4) {
                llFilletRadius.setVisibility(View.GONE);
                llRoundStyle.setVisibility(View.GONE);
                llNumberEdges.setVisibility(View.VISIBLE);
            } else {
                llFilletRadius.setVisibility(View.GONE);
                llRoundStyle.setVisibility(View.GONE);
                llNumberEdges.setVisibility(View.GONE);
            }

            // This is set for every lineType, so the group shows style1 only when lineType is 3
            // and style2 for every other type, whether or not its panel is visible.
            rgRoundStyle.check(element_temp.lineType == 3 ? R.id.rb_round_style1 : R.id.rb_round_style2);
            rgLineStyle.check(element_temp.lineStyle == 0 ? R.id.rb_line_style1 : R.id.rb_line_style2);
            tvNumberEdges.setText(String.valueOf(element_temp.numberEdges));
        }
        // This is assigned only after the widget block above. While those check() and setChecked()
        // calls run, _element still refers to the previously bound element, or null.
        this._element = element;
        refreshMirrorSetting();
        // Afterwards exactly one element in the label has isLastSelected true: this one. Every
        // element with a different entityId is cleared.
        this._element.isLastSelected = true;
        for (Element e : DrawArea.labelView.getLabel().elements) {
            if (!e.entityId.equals(_element.entityId)) {
                e.isLastSelected = false;
            }
        }
        // Position and size are shown in panel units. The stored value is divided by the label
        // scale, then by 8 through BigDecimalUtils.div with 1 as its last argument, then formatted
        // to one decimal. Example: left 160 at scale 2 gives 80 / 8, shown as "10.0".
        _context.mXRecy.setText(df1.format(BigDecimalUtils.div(element.left / DrawArea.labelView.getLabel().scale, 8f, 1)));
        _context.mYRecy.setText(df1.format(BigDecimalUtils.div(element.top / DrawArea.labelView.getLabel().scale, 8f, 1)));
        _context.widthRecy.setText(df1.format(BigDecimalUtils.div(element.width / DrawArea.labelView.getLabel().scale, 8f, 1)));
        _context.heightRecy.setText(df1.format(BigDecimalUtils.div(element.height / DrawArea.labelView.getLabel().scale, 8f, 1)));
        updateListener();
    }


    /**
     * Returns early when nothing is bound; otherwise it removes any click listener from ll_attrs
     * and makes the checkbox, switch, type buttons, stroke buttons and position/size steppers
     * clickable again.
     */
    @Override
    public void updateListener() {
        if (_element == null) return;
        ll_attrs.setOnClickListener(null);
        isprint.setClickable(true);
        fillrect.setClickable(true);
        int childCount = radioGroupRectType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View radioButton = radioGroupRectType.getChildAt(i);
            radioButton.setClickable(true);
        }
        jia_j.setClickable(true);
        jian_j.setClickable(true);

        jia_w_recy.setClickable(true);
        jian_w_recy.setClickable(true);
        jia_h_recy.setClickable(true);
        jian_h_recy.setClickable(true);
        jia_x_recy.setClickable(true);
        jian_x_recy.setClickable(true);
        jia_y_recy.setClickable(true);
        jian_y_recy.setClickable(true);
    }

    /**
     * Returns at once unless the bound element is selected. Plus and minus buttons pass the
     * matching text view to the inherited add and sub helpers. Value texts open showDialog with a
     * title, a placeholder and a limit: 5 for position and size, 4 for stroke width, 2 for edge
     * count.
     */
    @Override
    public void onClick(View view) {
        if (!_element.isselected) return;
        switch (view.getId()) {
            case R.id.jia_h_recy:
                addHeight(tv_height);
                break;
            case R.id.jia_w_recy:
                addWidth(tv_width);
                break;
            case R.id.jia_x_recy:
                addX(tv_x);
                break;
            case R.id.jia_y_recy:
                addY(tv_y);
                break;
            case R.id.jian_h_recy:
                subHeight(tv_height);
                break;
            case R.id.jian_w_recy:
                subWidth(tv_width);
                break;
            case R.id.jian_x_recy:
                subX(tv_x);
                break;
            case R.id.jian_y_recy:
                subY(tv_y);
                break;
            case R.id.text_h_recy:
                showDialog(tv_height, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plaseh), 5);
                break;
            case R.id.text_j:
                showDialog(textViewlineWidth, _context.getResources().getString(R.string.line_thickness), _context.getResources().getString(R.string.qsrxtkd), 4);
                break;
            case R.id.text_w_recy:
                showDialog(tv_width, _context.getResources().getString(R.string.size), _context.getResources().getString(R.string.Plasew), 5);
                break;
            case R.id.text_x_recy:
                showDialog(tv_x, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasex), 5);
                break;
            case R.id.text_y_recy:
                showDialog(tv_y, _context.getResources().getString(R.string.Locationandsize), _context.getResources().getString(R.string.Plasey), 5);
                break;
            case R.id.tv_number_edges:
                showDialog(tvNumberEdges, _context.getResources().getString(R.string.number_edges2), _context.getResources().getString(R.string.please_enter_number_sides), 2);
                break;
        }
    }

    /**
     * Opens a dialog that accepts decimal numbers, prefilled with the view's current text. On
     * confirm, the value is written into the bound element according to which view was passed.
     * Empty input is ignored, and text that Float.parseFloat rejects returns before any case runs.
     * After a handled case, the label view is invalidated and _context.update() is called.
     */
    private void showDialog(final TextView view, String title, String placeholder, final int limit) {
        new TagAttributeInputDialog(_context, title, placeholder, InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL, view.getText().toString(), limit, new TagAttributeInputDialog.OnInputDialogComfirm() {
            @Override
            public void onInputDialogComfirm(String value) {
                if (!TextUtils.isEmpty(value)) {
                    DecimalFormat df1 = new DecimalFormat("0.0", DecimalFormatSymbols.getInstance(Locale.US));
                    String formatted;
                    try {
                        formatted = df1.format(Float.parseFloat(value));
                    } catch (NumberFormatException e) {
                        return;
                    }
                    switch (view.getId()) {
                        case R.id.text_x_recy:
                            // keep the element inside the label
                            float maxLeft = (DrawArea.labelView.getWidth()
                                    - _element.width
                                    - 8f) / 8f / _element.scale;
                            // maxLeft turns the free width (view width minus element width minus
                            // an 8-pixel margin) into panel units. Example: view 400, element 80,
                            // scale 1 gives (400 − 80 − 8) / 8 = 39, so typing 50 stores left 39 ×
                            // 8 = 312.
                            if (Float.parseFloat(value) > maxLeft)
                                formatted = String.valueOf(maxLeft);
                            tv_x.setText(formatted);
                            _element.left = Float.parseFloat(formatted)
                                    * 8f
                                    * _element.scale;
                            break;
                        case R.id.text_y_recy:
                            float maxTop = (DrawArea.labelView.getHeight()
                                    - _element.height
                                    - 8f) / 8f / _element.scale;
                            // This works like the x case, but uses the view height and element
                            // height to bound the top edge.
                            if (Float.parseFloat(value) > maxTop)
                                formatted = String.valueOf(maxTop);
                            tv_y.setText(formatted);
                            _element.top = Float.parseFloat(formatted)
                                    * 8f
                                    * _element.scale;
                            break;
                        case R.id.text_w_recy:
                            // Width and height go to the inherited helpers with the raw typed
                            // text, not the formatted one.
                            inputElementWidth(value, tv_width);
                            break;
                        case R.id.text_h_recy:
                            inputElementHeight(value, tv_height);
                            break;
                        case R.id.text_j:
                            RectIndustryElement element = (RectIndustryElement) _element;
                            float f = Float.parseFloat(formatted);
                            // The typed stroke width is clamped to the range 0.1 to maxLineStroke,
                            // e.g. 120 becomes 99.0 and 0.04 becomes 0.1.
                            if (f > maxLineStroke) f = maxLineStroke;
                            else if (f < 0.1) f = 0.1f;
                            element.lineStrokeWidth = f;
                            textViewlineWidth.setText(df1.format(f));
                            _element.init();
                            DrawArea.labelView.invalidate();
                            break;
                        case R.id.tv_number_edges:
                            RectIndustryElement elementEdges = (RectIndustryElement) _element;
                            float f1 = Float.valueOf(value);
                            // The count is truncated to an int with only a lower bound, e.g. "2"
                            // gives 3 and "7.9" gives 7; there is no cap at 99 here as the plus
                            // button has.
                            elementEdges.numberEdges = (int) (f1 < 3f ? 3f : f1);
                            tvNumberEdges.setText(String.valueOf(elementEdges.numberEdges));
                            elementEdges.init();
                            break;
                    }
                    DrawArea.labelView.invalidate();
                    _context.update();
                }
            }
        });

    }
}
