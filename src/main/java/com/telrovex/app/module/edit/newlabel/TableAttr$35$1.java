/*
 * Row-height callback that writes the settled height, cut to an int, back into the editor
 * val$lineSetView holds.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.view.stv.core.TableIndustryElement;

class TableAttr$35$1 implements TableIndustryElement.RowHColumWChangedListener {
    final TableAttr$35 this$1;

    TableAttr$35$1(TableAttr$35 outer) {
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
