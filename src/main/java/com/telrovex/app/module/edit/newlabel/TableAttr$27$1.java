/*
 * Column-width zoom listener: the new width of column _cellIndex is cut to an int and copied into
 * the LineSetView at that child index of ll_colum_w.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.view.LineSetView;
import com.telrovex.app.view.stv.core.TableIndustryElement;

class TableAttr$27$1 implements TableIndustryElement.ZoomWChangedListener {
    final TableAttr$27 this$1;

    TableAttr$27$1(TableAttr$27 outer) {
        this.this$1 = outer;
    }

    @Override
    public void zoomColumW(int _cellIndex, float cellNewW) {
        // With no editor at that index, nothing is updated.
        if (this.this$1.this$0.ll_colum_w.getChildAt(_cellIndex) == null) {
            return;
        }
        ((LineSetView) this.this$1.this$0.ll_colum_w.getChildAt(_cellIndex)).setCurrentNum((int) cellNewW);

    }
}
