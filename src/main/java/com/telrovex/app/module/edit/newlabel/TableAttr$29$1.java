/*
 * Row-height callback: the height the table settled on is cut to an int and written back into the
 * captured val$lineSetView.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.view.stv.core.TableIndustryElement;

class TableAttr$29$1 implements TableIndustryElement.RowHColumWChangedListener {
    final TableAttr$29 this$1;

    TableAttr$29$1(TableAttr$29 outer) {
        this.this$1 = outer;
    }

    @Override
    public void rowHChanged(Float rowNewH) {
        this.this$1.val$lineSetView.setCurrentNum(rowNewH.intValue());
    }

    /**
     * Column changes are ignored by this listener.
     */
    @Override
    public void columWChanged(Float column) {
    }
}
