/*
 * Holds one named classification and the list of BorderBean entries that belong to it, as a plain
 * getter/setter holder with no checks; the list reference is stored as passed.
 */
package com.telrovex.app.module.tubeprinter.bean;

import java.util.List;

public class BorderClassInfoBean {
    private String classificationName;
    private List<BorderBean> frameList;

    public String getClassificationName() {
        return classificationName;
    }

    public void setClassificationName(String classificationName) {
        this.classificationName = classificationName;
    }

    public List<BorderBean> getFrameList() {
        return frameList;
    }

    public void setFrameList(List<BorderBean> frameList) {
        this.frameList = frameList;
    }
}
