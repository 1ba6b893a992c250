/*
 * Edits the attributes of a selected rectangle-family shape on the label canvas. bindElement loads
 * the element's corner radius, line width, edge count, fill flag, line style and shape type into
 * the seekbars, switch and image buttons. Each control's listener writes its change back to that
 * same element, reruns its init(), and redraws the shared DrawAreaYY.dragView. Edits apply only
 * while the bound element is selected, and addOperateRecord is called to save an operation record.
 * The shape type lineType decides which of the radius seekbar, the round-style row and the
 * edge-count seekbar is visible.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;

import com.telrovex.app.R;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.RectFamilyElement;

/*
 * 矩形元件属性编辑控件
 */
public class RectAttrYY extends BaseAttrYY implements View.OnClickListener {

    private SeekbarControl seekbarLineSize, seekbarRadius, seekbarNumberEdges;
    private Switch fillrectSwitch;
    LinearLayout ll_attrs;


    /**
     * Fills every control from the element, then re-enables the listeners. Because the controls
     * are filled here, bindElement must run before any listener can act, since they all read
     * _element.
     */
    @Override
    public void bindElement(Element element) {

        // 若选中id没变，无需切换控件
        if (_element == null || !_element.entityId.equals(element.entityId)) {
            // The base binding runs only when nothing was bound yet or the entityId differs.
            // Rebinding the same entity skips it and only refreshes the control values.
            super.bindElement(element);
            _context.setVisibility(7);
        }

        // Replaced even when the id matched, so the listeners edit the newest element object.
        _element = element;

        RectFamilyElement rectFamilyElement = (RectFamilyElement) element;

        // 设置半径
        seekbarRadius.initViewData(_context.getString(R.string.r_angular_radius2), 0.0f, 99.0f, rectFamilyElement.rectRound, 1.0f, "0");

        // 设置线宽
        seekbarLineSize.initViewData(_context.getString(R.string.rectangle_set5), 0.3f, 3.0f, rectFamilyElement.lineStrokeWidth, 0.1f, "0.0");

        // Edge count runs from 3 to 10 in steps of 1. The radius seekbar above runs from 0 to 99
        // in steps of 1, and line width from 0.3 to 3.0 in steps of 0.1, shown with one decimal.
        seekbarNumberEdges.initViewData(_context.getString(R.string.number_edges), 3.0f, 10.0f, rectFamilyElement.numberEdges, 1.0f, "0");

        // fillRect is stored as an int where only 1 shows the switch on. If the switch listener
        // fires here, its match check returns early, so binding adds no record.
        fillrectSwitch.setChecked(rectFamilyElement.fillRect == 1);

        // Button highlights are set first; changeFinalUI then picks the visible controls and
        // reruns init().
        changeRectElementYYShape(rectFamilyElement);

        changeFinalUI(rectFamilyElement);
        // lineStyle 0 highlights solid; any other value highlights dashed.
        if (rectFamilyElement.lineStyle == 0) {
            ivLineDashed.setSelected(false);
            ivLineSolid.setSelected(true);
        } else {
            ivLineDashed.setSelected(true);
            ivLineSolid.setSelected(false);

        }
        _context.setVisibility(7);
        _element.isLastSelected = true;
        // An element sitting exactly at (0,0) is moved to (10,10); any other position is left as
        // is.
        if (element.left == 0 && element.top == 0) {
            element.left = 10;
            element.top = 10;

        }
        updateListener();

    }

    @Override
    public void updateListener() {
        // Nothing is bound yet, so there is nothing to re-enable.
        if (_element == null)
            return;

        // 解绑列表项点击事件
        ll_attrs.setOnClickListener(null);

        fillrectSwitch.setClickable(true);
    }

    /**
     * initViews needs the inherited contentView, so it must follow the super call.
     */
    public RectAttrYY(NewActivityYY context) {
        super(context, R.id.rectanger_layout_yy, false);
        initViews();
    }

    private ImageView ivShapeRect, ivShapeRound, ivShapeSquare, ivLineSolid, ivLineDashed;
    private ImageView ivRoundCircular, ivRoundEllipse;

    private LinearLayout llRoundStyle;

    private void initViews() {
        seekbarRadius = contentView.findViewById(R.id.seekbar_radius);
        seekbarLineSize = contentView.findViewById(R.id.seekbar_line_size);
        seekbarNumberEdges = contentView.findViewById(R.id.ll_number_edges);

        // 正角半径(重新设置半径)
        seekbarRadius.setOnChangeListener((newProgress, saveToRecord) -> resetRadius(newProgress, saveToRecord));

        // 线宽改变
        seekbarLineSize.setOnChangeListener((newProgress, saveToRecord) -> resetLineSize(newProgress, saveToRecord));

        // The edge count is truncated to an int, e.g. 5.0f becomes 5, and init() rebuilds the
        // shape with it.
        seekbarNumberEdges.setOnChangeListener((newNumberEdges, saveToRecord) -> {
            if (_element == null || !_element.isselected)
                return;
            RectFamilyElement rectFamilyElement = (RectFamilyElement) _element;
            rectFamilyElement.numberEdges = (int) newNumberEdges;
            rectFamilyElement.init();

            // A record is saved only when the seekbar passes saveToRecord as true; otherwise the
            // change is drawn but not recorded.
            if (saveToRecord)
                addOperateRecord();

            DrawAreaYY.dragView.invalidate();
            DrawAreaYY.dragView.refreshImage();

        });
        ll_attrs = contentView.findViewById(R.id.ll_attrs);
        // These views are stored on the activity, so the activity shares them with this editor.
        _context.widthRecy = contentView.findViewById(R.id.text_w_recy);
        _context.heightRecy = contentView.findViewById(R.id.text_h_recy);
        // fillrect
        fillrectSwitch = contentView.findViewById(R.id.rg_fillrect);

        fillrectSwitch.setOnCheckedChangeListener(new Switch.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if (_element == null) {
                    return;
                }
                if (!_element.isselected) {
                    return;
                }
                RectFamilyElement rectFamilyElement = (RectFamilyElement) _element;
                // Returns when the stored value already matches, e.g. fillRect 1 with isChecked
                // true, so repeated or programmatic checks add no duplicate record.
                if (rectFamilyElement.fillRect == 1 && isChecked ||
                        rectFamilyElement.fillRect == 0 && !isChecked)
                    return;
                rectFamilyElement.fillRect = isChecked ? 1 : 0;

                // Unlike the seekbars, the record is added here before init() rebuilds the shape.
                addOperateRecord();
                rectFamilyElement.init();

                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();

            }
        });

        // bt1, bt4 and bt3 map to lineType 1, 3 and 4 in onClick.
        ivShapeRect = (ImageView) contentView.findViewById(R.id.bt1);
        ivShapeRound = (ImageView) contentView.findViewById(R.id.bt4);
        ivShapeSquare = (ImageView) contentView.findViewById(R.id.bt3);
        ivShapeRect.setOnClickListener(this);
        ivShapeRound.setOnClickListener(this);
        ivShapeSquare.setOnClickListener(this);

        llRoundStyle = (LinearLayout) contentView.findViewById(R.id.ll_round_style);

        ivLineSolid = (ImageView) contentView.findViewById(R.id.solid);
        ivLineDashed = (ImageView) contentView.findViewById(R.id.dashed);
        ivLineSolid.setOnClickListener(this);
        ivLineDashed.setOnClickListener(this);

        ivRoundCircular = (ImageView) contentView.findViewById(R.id.circular);
        ivRoundEllipse = (ImageView) contentView.findViewById(R.id.ellipse);
        ivRoundCircular.setOnClickListener(this);
        ivRoundEllipse.setOnClickListener(this);
    }


    /**
     * Stores the new stroke width, rebuilds the shape and redraws it. The update is dropped when
     * the element is no longer selected.
     */
    private void resetLineSize(float newProgress, boolean saveToRecord) {

        RectFamilyElement ele = (RectFamilyElement) _element;

        // 未选中
        if (!_element.isselected)
            return;

        ele.lineStrokeWidth = newProgress;
        ele.init();
        // 保存记录
        if (saveToRecord)
            addOperateRecord();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Same flow as resetLineSize, but it writes the corner radius.
     */
    private void resetRadius(float newProgress, boolean saveToRecord) {

        RectFamilyElement ele = (RectFamilyElement) _element;

        // 未选中
        if (!_element.isselected)
            return;

        ele.rectRound = newProgress;
        ele.init();
        // 保存记录
        if (saveToRecord)
            addOperateRecord();

        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }


    /**
     * Maps each button to an element change. bt1 sets lineType 1 and zeroes the radius, bt3 sets
     * 4, bt4 and circular set 3, and ellipse sets 2. Solid and dashed set lineStyle 0 or 1 and
     * highlight their own button. For example, tapping ellipse gives lineType 2: it highlights the
     * round button and ellipse, and shows the round-style row.
     */
    @Override
    public void onClick(View view) {
        if (!_element.isselected)
            return;
        switch (view.getId()) {
            case R.id.bt1:
                RectFamilyElement rectElement = (RectFamilyElement) _element;
                rectElement.lineType = 1;
                rectElement.rectRound = 0;      // 四个角的圆角半径为0

                changeRectElementYYShape(rectElement);
                changeFinalUI(rectElement);
                addOperateRecord();
                break;
            case R.id.bt3:
                RectFamilyElement rectElement2 = (RectFamilyElement) _element;
                rectElement2.lineType = 4;

                changeRectElementYYShape(rectElement2);
                changeFinalUI(rectElement2);
                addOperateRecord();
                break;
            case R.id.bt4:
            case R.id.circular:
                RectFamilyElement rectElement3 = (RectFamilyElement) _element;
                rectElement3.lineType = 3;
                changeRectElementYYShape(rectElement3);
                changeFinalUI(rectElement3);
                addOperateRecord();
                break;
            case R.id.ellipse:
                RectFamilyElement rectElement4 = (RectFamilyElement) _element;
                rectElement4.lineType = 2;
                changeRectElementYYShape(rectElement4);
                changeFinalUI(rectElement4);
                addOperateRecord();
                break;
            case R.id.solid:
                ivLineDashed.setSelected(false);
                ivLineSolid.setSelected(true);
                RectFamilyElement rectElement5 = (RectFamilyElement) _element;
                rectElement5.lineStyle = 0;
                rectElement5.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.dashed:
                ivLineDashed.setSelected(true);
                ivLineSolid.setSelected(false);
                RectFamilyElement rectElement6 = (RectFamilyElement) _element;
                rectElement6.lineStyle = 1;
                rectElement6.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            default:
                break;
        }
    }

    /**
     * Types 0 and 1 both highlight the rectangle button. Types 2 and 3 highlight round plus
     * ellipse or circular. Type 4 highlights square. Any other value changes no highlight, and
     * types 0, 1 and 4 leave the circular and ellipse buttons as they were.
     */
    private void changeRectElementYYShape(RectFamilyElement rectFamilyElement) {

        switch (rectFamilyElement.lineType) {
            case 0:
            case 1:
                ivShapeRect.setSelected(true);
                ivShapeRound.setSelected(false);
                ivShapeSquare.setSelected(false);

                break;
            case 2:
                ivShapeRect.setSelected(false);
                ivShapeRound.setSelected(true);
                ivShapeSquare.setSelected(false);
                ivRoundCircular.setSelected(false);
                ivRoundEllipse.setSelected(true);
                break;
            case 3:
                ivShapeRect.setSelected(false);
                ivShapeRound.setSelected(true);
                ivShapeSquare.setSelected(false);
                ivRoundCircular.setSelected(true);
                ivRoundEllipse.setSelected(false);

                break;
            case 4:
                ivShapeRect.setSelected(false);
                ivShapeRound.setSelected(false);
                ivShapeSquare.setSelected(true);

                break;
        }
    }

    /**
     * Reruns init() and invalidates the canvas but does not call refreshImage, then shows the
     * controls for the type. Types 0 and 1 show the radius seekbar, 2 and 3 show the round-style
     * row, and 4 shows the edge-count seekbar. Any other type hides all three.
     */
    private void changeFinalUI(RectFamilyElement rectFamilyElement) {
        rectFamilyElement.init();
        DrawAreaYY.dragView.invalidate();
        if (rectFamilyElement.lineType == 1 || rectFamilyElement.lineType == 0) {
            seekbarRadius.setVisibility(View.VISIBLE);
            llRoundStyle.setVisibility(View.GONE);
            seekbarNumberEdges.setVisibility(View.GONE);
        } else if (rectFamilyElement.lineType == 2 || rectFamilyElement.lineType == 3) {
            seekbarRadius.setVisibility(View.GONE);
            llRoundStyle.setVisibility(View.VISIBLE);
            seekbarNumberEdges.setVisibility(View.GONE);
        } else if (rectFamilyElement.lineType == 4) {
            seekbarRadius.setVisibility(View.GONE);
            llRoundStyle.setVisibility(View.GONE);
            seekbarNumberEdges.setVisibility(View.VISIBLE);
        } else {
            seekbarRadius.setVisibility(View.GONE);
            llRoundStyle.setVisibility(View.GONE);
            seekbarNumberEdges.setVisibility(View.GONE);
        }
    }
}
