package com.telrovex.sdk.bean;

/**
 * Mutable status snapshot passed to OnPrintStatusListener.onPrintStatusChanged. Every field is
 * public and starts at a neutral default, so a fresh instance reports no fault and full charge.
 */
public class PrintStatus {

    /**
     * If you need to continue printing, this value needs to be true
     */
    public boolean isContinue = false;

    /**
     * Starts at -1, which shows that no print type has been set yet.
     */
    public int printType = -1;
    public boolean isPaperWalkingType = false;
    public boolean isSuspend = false;
    public boolean isPaper = false;
    public boolean isMovementType = false;
    public boolean isPrintHeadType = false;
    public boolean isChargeType = false;
    public boolean isBluetoothConnectivityType = false;
    public boolean isUSBConnectionType = false;

    /**
     * The printer power, the value ranges from 0 to 1
     * For example:
     * printStatus.electricQuantity = 0.5f;
     * //The printer is 50%
     */
    public double electricQuantity = 1;
    /**
     * Number of cached labels
     */
    public int cacheSize = 0;


    /**
     * The current printed label number, in fact, is a cumulative value
     */
    public int currentPrintingNumber = 0;

    /**
     * RFID out of bounds
     */
    public boolean isRFIDOverflow = false;

    /**
     * Starts empty rather than null, so toString and string callers can read it without a null
     * check.
     */
    public String rfidContent = "";

    /**
     * Label position not detected
     */
    public boolean isToTheAntennaFailure = false;

    /**
     * No response to entering data
     */
    public boolean isWriteFailure = false;
    /**
     * Start printing without receiving data
     */
    public boolean isGetLabelData = false;

    /**
     * Label position is not detected
     */
    public boolean isNoGapDetected = false;

    /**
     * Print head opened
     */
    public boolean isUpperCoverOpen = false;
    /**
     * Print head overheating
     */
    public boolean isPrintHeadOverheating = false;

    /**
     * Unrecognized carbon ribbon
     * It may be that there is no carbon ribbon in the printer, but the printer is still printing
     */
    public boolean isUnrecognizedCarbonTape = false;
    /**
     * Out of carbon ribbon
     */
    public boolean isOutOfCarbonTape = false;
    /**
     * Incorrect content format
     */
    public boolean incorrectContentFormat = false;
    /**
     * Cancel printing
     */
    public boolean isCancelPrinting = false;

    /**
     * Cutter Error
     * This cutter error occurs on the PT-80 series
     * The PT-80 series has only one cutter type
     */
    public boolean isCutterError = false;

    /**
     * Stall error
     * This error occurs on the PT-80 series
     */
    public boolean isStallError = false;

    /**
     * The battery is low
     * PT-80 series have this status
     */
    public boolean isLowBattery = false;

    /**
     * Timeout
     * PT-80 series have this status
     */
    public boolean isTimeout = false;

    /**
     * Label position is not detected
     * PT-80 series have this status
     */
    public boolean isNotDetected = false;
    /**
     * Unknown error
     * PT-80 series have this status
     */
    public boolean isUnknownError = false;
    /**
     * Temperature of the battery is too high
     */
    public boolean isBatteryHighTemperature = false;

    /**
     * The battery voltage is too low
     */
    public boolean isBatteryLowVoltage = false;

    /**
     * The height of the label exceeds the print head
     */
    public boolean lableHeightExceed = false;


    /**
     * Consumables error
     */
    public boolean isConsumablesError = false;
    /**
     * label not detected
     */
    public boolean isNoFindSticker = false;
    /**
     * Consumables not detected
     */
    public boolean isNoFindConsumables = false;
    /**
     * Ribbon not detected
     */
    public boolean isNoFindRibbon = false;
    /**
     * The label is not recognized
     */
    public boolean isNoDiscernmentSticker = false;
    /**
     * Ribbon unrecognized
     */
    public boolean isNoDiscernmentRibbon = false;
    /**
     * Labels used up
     */
    public boolean isStickerUseUp = false;
    /**
     * Consumables used up
     */
    public boolean isConsumablesUseUp = false;
    /**
     * Holds one flag for either of the two conditions in its name, so a true value alone does not
     * tell which one occurred.
     */
    public boolean isRibbonUsePuOrConsumablesError = false;
    /**
     * Label error
     */
    public boolean isStickerError = false;
    /**
     * Ribbon error
     */
    public boolean isRibbonError = false;
    /**
     * The print is complete
     */
    public boolean isOutPrintComplete = false;


    /**
     * Label height
     */
    public int labelHeight = 0;
    /**
     * label type
     */
    public String labelType = "";
    /**
     * label UID
     */
    public String labelUID = "";


    /**
     * Lists only part of the fields. The PT-80, battery, consumable and label-height flags,
     * labelHeight and isContinue are left out, so a log of this string does not show them.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes so an empty value shows as '' in the output.
        return "PrintStatus{" +
                "printType=" + printType +
                ", isPaperWalkingType=" + isPaperWalkingType +
                ", isSuspend=" + isSuspend +
                ", isPaper=" + isPaper +
                ", isMovementType=" + isMovementType +
                ", isPrintHeadType=" + isPrintHeadType +
                ", isChargeType=" + isChargeType +
                ", isBluetoothConnectivityType=" + isBluetoothConnectivityType +
                ", isUSBConnectionType=" + isUSBConnectionType +
                ", electricQuantity=" + electricQuantity +
                ", cacheSize=" + cacheSize +
                ", currentPrintingNumber=" + currentPrintingNumber +
                ", isRFIDOverflow=" + isRFIDOverflow +
                ", rfidContent='" + rfidContent + '\'' +
                ", isToTheAntennaFailure=" + isToTheAntennaFailure +
                ", isWriteFailure=" + isWriteFailure +
                ", isGetLabelData=" + isGetLabelData +
                ", isNoGapDetected=" + isNoGapDetected +
                ", isUpperCoverOpen=" + isUpperCoverOpen +
                ", isPrintHeadOverheating=" + isPrintHeadOverheating +
                ", isUnrecognizedCarbonTape=" + isUnrecognizedCarbonTape +
                ", isOutOfCarbonTape=" + isOutOfCarbonTape +
                ", incorrectContentFormat=" + incorrectContentFormat +
                ", isCancelPrinting=" + isCancelPrinting +
                ", labelType='" + labelType + '\'' +
                ", labelUID='" + labelUID + '\'' +
                '}';
    }
}
