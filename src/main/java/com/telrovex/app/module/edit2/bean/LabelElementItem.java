package com.telrovex.app.module.edit2.bean;

/**
 * One entry of the family editor's element menu: its icon (drawable or mipmap id) and its name
 * (string id).
 */
public class LabelElementItem {
    private int imgId;
    private int nameId;

    /**
     * Both ids are stored as given; nothing here checks that they name existing resources.
     */
    public LabelElementItem(int imgId, int nameId) {
        this.imgId = imgId;
        this.nameId = nameId;
    }

    public int getImgId() {
        return imgId;
    }

    public int getNameId() {
        return nameId;
    }
}
