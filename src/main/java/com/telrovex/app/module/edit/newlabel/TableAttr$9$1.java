/*
 * Confirm callback of a numeric dialog that stores the typed value, clamped to 0 to 99, as the
 * textRowmap entry of each selected cell, the map seekbarLineSpace also writes, then shows it
 * through TableAttr.access$200, rebuilds the table and redraws.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.view.stv.core.TableIndustryElement;

import java.text.DecimalFormat;

class TableAttr$9$1 implements TagAttributeInputDialog.OnInputDialogComfirm {
    final TableAttr$9 this$1;

    TableAttr$9$1(TableAttr$9 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onInputDialogComfirm(String s) {
        if (this.this$1.this$0._element == null) {
            return;
        }
        // Empty or lone-dot input counts as "0.0"; no isselected check follows here.
        if (s.equals("") || s.equals(".")) {
            s = "0.0";
        }
        TableIndustryElement table = (TableIndustryElement) this.this$1.this$0._element;
        String[] selectCells = ((TableIndustryElement) this.this$1.this$0._element).callarray.split("\\|");
        // With no usable cell entry the loop never runs, so the shown value is the table's
        // textCellSpace, unclamped.
        float progress = table.textCellSpace;
        for (int i = 0; i < selectCells.length; i++) {
            if (selectCells[i].length() > 2) {
                selectCells[i] = selectCells[i].replace("(", "");
                selectCells[i] = selectCells[i].replace(")", "");
                if (s != null) {
                    progress = Float.valueOf(s);
                }
                if (progress <= 0.0f) {
                    progress = 0.0f;
                } else if (progress > 99.0f) {
                    progress = 99.0f;
                }
                ((TableIndustryElement) this.this$1.this$0._element).textRowmap.put(selectCells[i], String.valueOf(progress));
            }
        }
        TableAttr.access$200(this.this$1.this$0).setText(new DecimalFormat("0.0").format(progress));
        table.init();
        DrawArea.labelView.invalidate();
    }
}
