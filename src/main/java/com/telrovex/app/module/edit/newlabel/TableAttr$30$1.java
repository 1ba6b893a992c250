/*
 * Column-width callback: the width the table settled on is cut to an int and written back into the
 * captured val$lineSetView.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.view.stv.core.TableIndustryElement;

class TableAttr$30$1 implements TableIndustryElement.RowHColumWChangedListener {
    final TableAttr$30 this$1;

    TableAttr$30$1(TableAttr$30 outer) {
        this.this$1 = outer;
    }

    /**
     * Row changes are ignored by this listener.
     */
    @Override
    public void rowHChanged(Float row) {
    }

    @Override
    public void columWChanged(Float newCloumW) {
        this.this$1.val$lineSetView.setCurrentNum(newCloumW.intValue());
    }
}
