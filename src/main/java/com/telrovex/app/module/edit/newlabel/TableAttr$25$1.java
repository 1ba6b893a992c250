/*
 * Row-height zoom listener: the new height of row rowIndex is cut to an int and copied into the
 * LineSetView at that child index of ll_row_h.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.view.LineSetView;
import com.telrovex.app.view.stv.core.TableIndustryElement;

class TableAttr$25$1 implements TableIndustryElement.ZoomHChangedListener {
    final TableAttr$25 this$1;

    TableAttr$25$1(TableAttr$25 outer) {
        this.this$1 = outer;
    }

    @Override
    public void zoomRowH(int rowIndex, float rowNewH) {
        // With no editor at that index, nothing is updated.
        if (this.this$1.this$0.ll_row_h.getChildAt(rowIndex) == null) {
            return;
        }
        ((LineSetView) this.this$1.this$0.ll_row_h.getChildAt(rowIndex)).setCurrentNum((int) rowNewH);
    }
}
