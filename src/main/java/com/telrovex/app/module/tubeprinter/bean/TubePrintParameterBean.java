/*
 * Bundles nine print parameters in public fields with no accessors, so callers read and assign
 * them directly.
 */
package com.telrovex.app.module.tubeprinter.bean;

public class TubePrintParameterBean {
    public int halfCutMethod;
    public int printCount;
    public int printDensity;
    public int halfCutDepth;
    public int consumablesTypeSpec;
    public float upLowPrintPosition;
    public float leftRightPrintPosition;
    public int printRepeatMethod;
    public boolean isSixNineLine;

    public TubePrintParameterBean() {
    }

    /**
     * Parameters follow the field declaration order, and any two of the same type can be swapped
     * without a compile error. The no-argument constructor leaves every int at 0, both floats at 0
     * and isSixNineLine false.
     */
    public TubePrintParameterBean(int halfCutMethod, int printCount, int printDensity, int halfCutDepth, int consumablesTypeSpec, float upLowPrintPosition, float leftRightPrintPosition, int printRepeatMethod, boolean isSixNineLine) {
        this.halfCutMethod = halfCutMethod;
        this.printCount = printCount;
        this.printDensity = printDensity;
        this.halfCutDepth = halfCutDepth;
        this.consumablesTypeSpec = consumablesTypeSpec;
        this.upLowPrintPosition = upLowPrintPosition;
        this.leftRightPrintPosition = leftRightPrintPosition;
        this.printRepeatMethod = printRepeatMethod;
        this.isSixNineLine = isSixNineLine;
    }
}
