/*
 * Holds one set of print preference values, keyed by an int consumables specification value,
 * stored through PrintPreferenceSettingDbCursor and described by PrintPreferenceSettingDb_. The
 * four settings are kept as strings and may be null; the cursor skips writing any that are null.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.annotation.Index;

@Entity
public class PrintPreferenceSettingDb {
    /**
     * The id is zero until the first put, and the cursor then writes the assigned id back through
     * setId.
     */
    @Id
    private long id;
    /**
     * This field is indexed, which matches flags 8 and index id 2 in MyObjectBox, so queries that
     * filter on this value can use the index.
     */
    @Index
    private int consumablesSpecInstruct;//耗材规格指令
    private String printDensity;//打印密度
    private String halfCutDepth;//半切深度
    private String upLowPrintPosition;//上下打印位置
    private String leftRightPrintPosition;//左右打印位置

    public PrintPreferenceSettingDb() {
    }

    /**
     * This constructor leaves id at 0, so putting the result stores it as a new row with a freshly
     * assigned id.
     */
    public PrintPreferenceSettingDb(int consumablesSpecInstruct, String printDensity, String halfCutDepth, String upLowPrintPosition, String leftRightPrintPosition) {
        this.consumablesSpecInstruct = consumablesSpecInstruct;
        this.printDensity = printDensity;
        this.halfCutDepth = halfCutDepth;
        this.upLowPrintPosition = upLowPrintPosition;
        this.leftRightPrintPosition = leftRightPrintPosition;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getConsumablesSpecInstruct() {
        return consumablesSpecInstruct;
    }

    public void setConsumablesSpecInstruct(int consumablesSpecInstruct) {
        this.consumablesSpecInstruct = consumablesSpecInstruct;
    }

    public String getPrintDensity() {
        return printDensity;
    }

    public void setPrintDensity(String printDensity) {
        this.printDensity = printDensity;
    }

    public String getHalfCutDepth() {
        return halfCutDepth;
    }

    public void setHalfCutDepth(String halfCutDepth) {
        this.halfCutDepth = halfCutDepth;
    }

    public String getUpLowPrintPosition() {
        return upLowPrintPosition;
    }

    public void setUpLowPrintPosition(String upLowPrintPosition) {
        this.upLowPrintPosition = upLowPrintPosition;
    }

    public String getLeftRightPrintPosition() {
        return leftRightPrintPosition;
    }

    public void setLeftRightPrintPosition(String leftRightPrintPosition) {
        this.leftRightPrintPosition = leftRightPrintPosition;
    }
}
