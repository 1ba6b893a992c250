/*
 * Groups the property panels of the label editor, one per element kind, all bound to the same
 * NewActivity. The constructor creates every panel, and clearElement detaches the currently
 * selected element from eight of them.
 */
package com.telrovex.app.module.edit.newlabel;

import com.telrovex.app.module.edit.activity.NewActivity;

public class ViewAttributes {
    public QRCodeAttr qrCodeAttr;
    public ImageAttr imageAttr;
    public LogoAttr logoAttr;
    public TextAttributes textAttributes;
    public B1DAttr b1DAttr;
    public LineAttr lineAttr;
    public RectAttr rectAttr;
    public TableAttr tableAttr;
    public TimeAttr timeAttr;
    NewActivity _context;

    /**
     * Sets each listed panel's _element to null so no panel keeps pointing at a removed or
     * deselected element; it assumes the panels exist, as the constructor guarantees unless a
     * field is reassigned to null.
     */
    public void clearElement(){
        qrCodeAttr._element = null;
        imageAttr._element = null;
        logoAttr._element = null;
        textAttributes._element = null;
        b1DAttr._element = null;
        lineAttr._element = null;
        rectAttr._element = null;
        tableAttr._element = null;
    }

    /**
     * Builds all nine panels eagerly with the activity, so each field is non-null right after
     * construction and clearElement can be called at once.
     */
    public ViewAttributes(NewActivity panel) {
        _context = panel;
        qrCodeAttr = new QRCodeAttr(panel);
        imageAttr = new ImageAttr(panel);
        logoAttr = new LogoAttr(panel);
        textAttributes = new TextAttributes(panel);
        b1DAttr = new B1DAttr(panel);
        lineAttr = new LineAttr(panel);
        rectAttr = new RectAttr(panel);
        tableAttr = new TableAttr(panel);
        timeAttr = new TimeAttr(panel);

    }
}
