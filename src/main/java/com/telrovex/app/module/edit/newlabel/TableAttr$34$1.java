/*
 * Column-width callback that writes the settled width, cut to an int, back into the editor
 * val$lineSetView holds.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.view.stv.core.TableIndustryElement;

class TableAttr$34$1 implements TableIndustryElement.RowHColumWChangedListener {
    final TableAttr$34 this$1;

    TableAttr$34$1(TableAttr$34 outer) {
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
