/*
 * Confirm callback of a numeric dialog: the typed value is clamped to 0 to 99 and stored as the
 * textlinemap entry of every cell in the table's callarray, then shown in textViewCellSpace before
 * the table is rebuilt and the canvas redrawn.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.dialog.TagAttributeInputDialog;
import com.telrovex.app.view.stv.core.TableIndustryElement;

import java.text.DecimalFormat;

class TableAttr$12$1 implements TagAttributeInputDialog.OnInputDialogComfirm {
    final TableAttr$12 this$1;

    TableAttr$12$1(TableAttr$12 outer) {
        this.this$1 = outer;
    }

    @Override
    public void onInputDialogComfirm(String s) {
        if (this.this$1.this$0._element == null) {
            return;
        }
        // Empty or lone-dot input counts as 0; other text Float.valueOf cannot read throws
        // NumberFormatException.
        if (s.equals("") || s.equals(".")) {
            s = "0";
        }
        if (!this.this$1.this$0._element.isselected) {
            return;
        }
        TableIndustryElement table = (TableIndustryElement) this.this$1.this$0._element;
        String[] selectCells = ((TableIndustryElement) this.this$1.this$0._element).callarray.split("\\|");
        for (int i = 0; i < selectCells.length; i++) {
            // An entry "(2,3)" becomes the key "2,3"; entries of two characters or fewer are
            // skipped, so with none left nothing is stored or shown.
            if (selectCells[i].length() > 2) {
                selectCells[i] = selectCells[i].replace("(", "");
                selectCells[i] = selectCells[i].replace(")", "");
                float progress = Float.valueOf(s);
                if (progress <= 0.0f) {
                    progress = 0.0f;
                } else if (progress > 99.0f) {
                    progress = 99.0f;
                }
                this.this$1.this$0.textViewCellSpace.setText(new DecimalFormat("0.0").format(progress));
                ((TableIndustryElement) this.this$1.this$0._element).textlinemap.put(selectCells[i], String.valueOf(progress));
            }
        }
        table.init();
        DrawArea.labelView.invalidate();
    }
}
