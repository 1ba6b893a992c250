/*
 * Writes a LabelDb into ObjectBox property by property. Each field's numeric property id is read
 * once from the LabelDb_ metadata into static constants. put then reads the entity's getters and
 * passes id and value pairs to the native collect calls in several batches. The first batch is
 * flagged as the start of a record, and the last carries the entity's id, completes the record and
 * returns the assigned key. The Factory lets the store create this cursor inside a transaction.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

/**
 * Generated entity cursor classes.
 */
public final class LabelDbCursor extends Cursor<LabelDb> {
    /**
     * Reads an entity's id field for getId.
     */
    private static final LabelDb_.LabelDbIdGetter ID_GETTER = LabelDb_.__ID_GETTER;

    /**
     * Resolved once at class load; a 0 passed in place of one of these tells collect to skip that
     * slot.
     */
    private final static int __ID_orderNum = LabelDb_.orderNum.id;
    private final static int __ID_labelId = LabelDb_.labelId.id;
    private final static int __ID_LabelName = LabelDb_.LabelName.id;
    private final static int __ID_width = LabelDb_.width.id;
    private final static int __ID_height = LabelDb_.height.id;
    private final static int __ID_paragraphLengthDefault = LabelDb_.paragraphLengthDefault.id;
    private final static int __ID_paragraphLengthMax = LabelDb_.paragraphLengthMax.id;
    private final static int __ID_paragraphLengthMin = LabelDb_.paragraphLengthMin.id;
    private final static int __ID_content = LabelDb_.content.id;
    private final static int __ID_previewImageUrl = LabelDb_.previewImageUrl.id;
    private final static int __ID_backgroundImageUrl = LabelDb_.backgroundImageUrl.id;
    private final static int __ID_offsetX = LabelDb_.offsetX.id;
    private final static int __ID_offsetY = LabelDb_.offsetY.id;
    private final static int __ID_repeatCount = LabelDb_.repeatCount.id;
    private final static int __ID_PageType = LabelDb_.PageType.id;
    private final static int __ID_PrintDirect = LabelDb_.PrintDirect.id;
    private final static int __ID_blankArea = LabelDb_.blankArea.id;
    private final static int __ID_blankAreaMax = LabelDb_.blankAreaMax.id;
    private final static int __ID_blankAreaMin = LabelDb_.blankAreaMin.id;
    private final static int __ID_upLowBlankArea = LabelDb_.upLowBlankArea.id;
    private final static int __ID_PrintDestiny = LabelDb_.PrintDestiny.id;
    private final static int __ID_PrintSpeed = LabelDb_.PrintSpeed.id;
    private final static int __ID_moveX = LabelDb_.moveX.id;
    private final static int __ID_moveY = LabelDb_.moveY.id;
    private final static int __ID_printerFontSize = LabelDb_.printerFontSize.id;
    private final static int __ID_updateTime = LabelDb_.updateTime.id;
    private final static int __ID_seriesId = LabelDb_.seriesId.id;
    private final static int __ID_machineId = LabelDb_.machineId.id;
    private final static int __ID_machineName = LabelDb_.machineName.id;
    private final static int __ID_languages = LabelDb_.languages.id;
    private final static int __ID_fixedLength = LabelDb_.fixedLength.id;
    private final static int __ID_alignment = LabelDb_.alignment.id;
    private final static int __ID_excelPrintRangeStart = LabelDb_.excelPrintRangeStart.id;
    private final static int __ID_excelPrintRangeEnd = LabelDb_.excelPrintRangeEnd.id;
    private final static int __ID_excelState = LabelDb_.excelState.id;
    private final static int __ID_serialNumber = LabelDb_.serialNumber.id;
    private final static int __ID_clientType = LabelDb_.clientType.id;

    /**
     * Builds a cursor from a transaction and a native cursor handle when the store asks for one.
     */
    static final class Factory implements CursorFactory<LabelDb> {
        @Override
        public Cursor<LabelDb> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new LabelDbCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }

    /**
     * Binds this cursor to the transaction and to the LabelDb_ entity description.
     */
    public LabelDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, LabelDb_.__INSTANCE, boxStore);
    }

    @Override
    public long getId(LabelDb entity) {
        return ID_GETTER.getId(entity);
    }

    /**
     * Every property except id appears in exactly one collect call, so a new LabelDb field must
     * take an empty slot of matching type in one of them, or it is never written.
     */
    @Override
    public long put(LabelDb entity) {
        String labelId = entity.getLabelId();
        // A null string gets property id 0, so its slot is skipped and the property is left absent
        // rather than written; the same pattern repeats for every string below.
        int __id11 = labelId != null ? __ID_labelId : 0;
        String labelName = entity.getLabelName();
        int __id12 = labelName != null ? __ID_LabelName : 0;
        String content = entity.getContent();
        int __id14 = content != null ? __ID_content : 0;
        String previewImageUrl = entity.getPreviewImageUrl();
        int __id15 = previewImageUrl != null ? __ID_previewImageUrl : 0;

        // Flag 1 opens the record, and this call carries the first four strings.
        collect400000(cursor, 0, 1, __id11, labelId, __id12, labelName, __id14,
                content, __id15, previewImageUrl);
        String backgroundImageUrl = entity.getBackgroundImageUrl();
        int __id16 = backgroundImageUrl != null ? __ID_backgroundImageUrl : 0;
        String updateTime = entity.getUpdateTime();
        int __id17 = updateTime != null ? __ID_updateTime : 0;
        String seriesId = entity.getSeriesId();
        int __id18 = seriesId != null ? __ID_seriesId : 0;
        String machineId = entity.getMachineId();
        int __id19 = machineId != null ? __ID_machineId : 0;
        // Flag 0 continues the same record with the next four strings.
        collect400000(cursor, 0, 0, __id16, backgroundImageUrl, __id17, updateTime, __id18, seriesId, __id19, machineId);
        String machineName = entity.getMachineName();
        int __id20 = machineName != null ? __ID_machineName : 0;
        String languages = entity.getLanguages();
        int __id21 = languages != null ? __ID_languages : 0;
        String clientType = entity.getClientType();
        int __id22 = clientType != null ? __ID_clientType : 0;
        // The last three strings fill the object slots, with the fourth passed empty. Int fields
        // then travel in the long and int slots, width in the float slot and offsetX in the double
        // slot.
        collect313311(cursor, 0, 0, __id20, machineName, __id21, languages, __id22, clientType, 0, null, __ID_orderNum, entity.getOrderNum(), __ID_paragraphLengthDefault, entity.getParagraphLengthDefault(), __ID_paragraphLengthMax, entity.getParagraphLengthMax(), __ID_paragraphLengthMin, entity.getParagraphLengthMin(), __ID_repeatCount, entity.getRepeatCount(), __ID_PageType, entity.getPageType(), __ID_width, entity.getWidth(), __ID_offsetX, entity.getOffsetX());
        // Same shape with no strings: the print and blank-area ints, then height as a float and
        // offsetY as a double.
        collect313311(cursor, 0, 0, 0, null, 0, null, 0, null, 0, null, __ID_PrintDirect, entity.getPrintDirect(), __ID_blankArea, entity.getBlankArea(), __ID_blankAreaMax, entity.getBlankAreaMax(), __ID_blankAreaMin, entity.getBlankAreaMin(), __ID_PrintDestiny, entity.getPrintDestiny(), __ID_PrintSpeed, entity.getPrintSpeed(), __ID_height, entity.getHeight(), __ID_offsetY, entity.getOffsetY());
        // fixedLength and alignment use the two long slots, then three floats follow, and the
        // three double slots are unused.
        collect002033(cursor, 0, 0, __ID_fixedLength, entity.getFixedLength(), __ID_alignment, entity.getAlignment(), __ID_upLowBlankArea, entity.getUpLowBlankArea(), __ID_moveX, entity.getMoveX(), __ID_moveY, entity.getMoveY(), 0, 0.0, 0, 0.0, 0, 0.0);
        // Flag 2 with entity.getId() completes the record: an id of 0 makes the store assign a new
        // key, and a nonzero id overwrites that record. The returned key is then written back into
        // the entity.
        long __assignedId = collect313311(cursor, entity.getId(), 2, 0, null, 0, null, 0, null, 0, null, __ID_excelPrintRangeStart, entity.getExcelPrintRangeStart(), __ID_excelPrintRangeEnd, entity.getExcelPrintRangeEnd(), __ID_excelState, entity.getExcelState(), __ID_serialNumber, entity.getSerialNumber(), 0, 0, 0, 0, __ID_printerFontSize, entity.getPrinterFontSize(), 0, 0.0);
        entity.setId(__assignedId);
        return __assignedId;
    }
}
