/*
 * Carries an int what, a boolean flag and a TubeLabel reference through plain accessors.
 */
package com.telrovex.app.module.tubeprinter.bean;

import com.telrovex.app.module.tubeprinter.label.TubeLabel;

public class ValidateLabelBean {
    /**
     * Starts at -1, so getWhat returns -1 rather than 0 until setWhat runs.
     */
    private int what = -1;
    private boolean flag;
    private TubeLabel label;

    public ValidateLabelBean() {
    }

    public int getWhat() {
        return what;
    }

    public void setWhat(int what) {
        this.what = what;
    }

    public boolean getFlag() {
        return flag;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    public TubeLabel getLabel() {
        return label;
    }

    public void setLabel(TubeLabel label) {
        this.label = label;
    }
}
