/*
 * Binds a line-family element to the line panel and maps each control onto it. bindElement shows a
 * different set of controls for element types 4, 6 and 8: no extra controls, line style with width
 * and spacing, or the anti-white switch. The solid and dashed buttons set lineType to 0 or 1, and
 * the spacing bar is shown only for dashed lines. Every accepted change rebuilds the element with
 * init and redraws the shared DrawAreaYY.dragView. Seek bar drags call addOperateRecord only at
 * completion.
 */
package com.telrovex.app.module.edit2.newlabel;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.telrovex.app.R;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.tubeprinter.view.SeekbarControl;
import com.telrovex.app.uitls.CallbackUtils;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.LineFamilyElement;

/**
 * 图形（线）
 */

public class LineAttrYY extends BaseAttrYY implements View.OnClickListener {

    /**
     * Raised only while bindElement runs; of the listeners here, only the anti-white switch checks
     * it.
     */
    private boolean bindingFlag = false;

    private View llAntWhite;

    private Switch switchAntWhite;

    LinearLayout ll_attrs;

    private ImageView ivLineDashed;
    private ImageView ivLineSolid;
    private SeekbarControl seekbarLineSize;
    private SeekbarControl seekbarLineSpace;

    public LineAttrYY(NewActivityYY context, LinearLayout ll_content, CallbackUtils callback) {
        super(context, R.id.line_layout, false);
        initViews();
    }
    public void bindElement(Element element) {
        bindingFlag = true;


        // The switch reads the parameter, because _element is reassigned only after it. A type
        // other than 4, 6 or 8 leaves the controls as the previous binding set them.
        switch (element.type) {

            case 4:
                contentView.findViewById(R.id.line_type).setVisibility(View.GONE);
                llAntWhite.setVisibility(View.GONE);
                seekbarLineSpace.setVisibility(View.GONE);
                seekbarLineSize.setVisibility(View.GONE);

                break;
            case 6:
                LineFamilyElement lineFamilyElement = (LineFamilyElement) element;
                // lineType 1 means dashed and shows the spacing bar; any other value is shown as
                // solid.
                if (lineFamilyElement.lineType == 1) {
                    ivLineDashed.setSelected(true);
                    ivLineSolid.setSelected(false);
                    seekbarLineSpace.setVisibility(View.VISIBLE);
                } else {
                    ivLineDashed.setSelected(false);
                    ivLineSolid.setSelected(true);
                    seekbarLineSpace.setVisibility(View.GONE);
                }

                contentView.findViewById(R.id.line_type).setVisibility(View.VISIBLE);
                llAntWhite.setVisibility(View.GONE);

                // The spacing bar spans 1 to 30 and the width bar 0.3 to 3.0, both in steps of 0.1
                // with one decimal shown.
                seekbarLineSpace.initViewData(_context.getString(R.string.Line_space), 1f, 30f, lineFamilyElement.lineSpace, 0.1f, "0.0");
                seekbarLineSize.initViewData(_context.getString(R.string.line_szie), 0.3f, 3.0f, lineFamilyElement.lineHeight, 0.1f, "0.0");
                seekbarLineSize.setVisibility(View.VISIBLE);


                break;
            case 8:
                contentView.findViewById(R.id.line_type).setVisibility(View.GONE);
                llAntWhite.setVisibility(View.VISIBLE);
                seekbarLineSpace.setVisibility(View.GONE);
                seekbarLineSize.setVisibility(View.GONE);

                switchAntWhite.setChecked(element.isAntiWhite);
                break;
        }
        this._element = element;

        _context.setVisibility(6);
        _element.isLastSelected = true;
        // Only an element at exactly 0,0 is moved to 10,10.
        if (element.left == 0 && element.top == 0) {
            element.left = 10;
            element.top = 10;
        }
        updateListener();

        bindingFlag = false;
    }

    private void initViews() {
        switchAntWhite = contentView.findViewById(R.id.switch_ant_white);//反白

        llAntWhite = contentView.findViewById(R.id.ll_antwhite);//反白布局组
        // Writes isAntiWhite on every user toggle, with no selection check, and calls
        // addOperateRecord for each toggle.
        switchAntWhite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (bindingFlag) return;
                _element.isAntiWhite = isChecked;
                _element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
            }
        });
        ll_attrs = contentView.findViewById(R.id.ll_attrs);

        seekbarLineSize = contentView.findViewById(R.id.seekbar_line_size);
        seekbarLineSpace = contentView.findViewById(R.id.seekbar_line_space);
        seekbarLineSize.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean complete) {
                resetLineSize(value, complete);
            }
        });
        seekbarLineSpace.setOnChangeListener(new SeekbarControl.OnChangeListener() {
            @Override
            public void onChange(float value, boolean complete) {
                resetLineSpace(value, complete);
            }
        });


        ivLineSolid = contentView.findViewById(R.id.solid);
        ivLineDashed = contentView.findViewById(R.id.dashed);
        ivLineSolid.setOnClickListener(this);
        ivLineDashed.setOnClickListener(this);

        // Stores the width and height text views on the activity's widthLine and heightLine
        // fields.
        _context.widthLine = (TextView) contentView.findViewById(R.id.text_w_line);
        _context.heightLine = (TextView) contentView.findViewById(R.id.text_h_line);
    }

    /**
     * The width is stored as received, with the bar's 0.3 to 3.0 range as its only bound. An
     * unselected element is left unchanged.
     */
    private void resetLineSize(float value, boolean complete) {
        LineFamilyElement element = (LineFamilyElement) _element;

        if (!_element.isselected)
            return;
        element.lineHeight = value;
        element.init();
        if (complete)
            addOperateRecord();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * Spacing is clamped to 1..30 before init, so 0.5 becomes 1 and 31.2 becomes 30. The call is
     * ignored when the element is not selected.
     */
    private void resetLineSpace(float value, boolean complete) {
        if (!_element.isselected)
            return;
        LineFamilyElement element = (LineFamilyElement) _element;
        element.lineSpace = value;
        element.lineSpace = Math.max(1, element.lineSpace);
        element.lineSpace = Math.min(30, element.lineSpace);

        _element.init();
        if (complete)
            addOperateRecord();
        DrawAreaYY.dragView.invalidate();
        DrawAreaYY.dragView.refreshImage();
    }

    /**
     * With an element bound, removes any click listener from the attribute container; with none
     * bound it does nothing.
     */
    public void updateListener() {
        if (_element == null) {
            return;
        }
        ll_attrs.setOnClickListener(null);
    }

    @Override
    public void onClick(View v) {
        // Clicks on an unselected element are ignored. Each style button then sets both buttons'
        // selected state, so exactly one appears chosen.
        if (!_element.isselected)
            return;
        switch (v.getId()) {
            case R.id.dashed:
                if (!_element.isselected)
                    return;
                ivLineDashed.setSelected(true);
                ivLineSolid.setSelected(false);
                ((LineFamilyElement) _element).lineType = 1;
                seekbarLineSpace.setVisibility(View.VISIBLE);
                _element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
            case R.id.solid:
                if (!_element.isselected)
                    return;
                ivLineDashed.setSelected(false);
                ivLineSolid.setSelected(true);
                ((LineFamilyElement) _element).lineType = 0;
                // Solid hides the spacing bar but leaves the element's lineSpace unchanged.
                seekbarLineSpace.setVisibility(View.GONE);
                _element.init();
                addOperateRecord();
                DrawAreaYY.dragView.invalidate();
                DrawAreaYY.dragView.refreshImage();
                break;
        }
    }
}
