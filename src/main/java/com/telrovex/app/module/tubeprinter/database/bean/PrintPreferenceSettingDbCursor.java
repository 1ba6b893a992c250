/*
 * Writes PrintPreferenceSettingDb objects into the native store within one transaction. put reads
 * every field through the getters and sends the four string values in one collect call. It sends
 * the int value and the id in a second call, then sets the id the store returns back on the
 * object. PrintPreferenceSettingDb_ hands Factory to the store so the store can create these
 * cursors.
 */
package com.telrovex.app.module.tubeprinter.database.bean;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.annotation.apihint.Internal;
import io.objectbox.internal.CursorFactory;

public final class PrintPreferenceSettingDbCursor extends Cursor<PrintPreferenceSettingDb> {
  private static final PrintPreferenceSettingDb_.PrintPreferenceSettingDbIdGetter ID_GETTER = PrintPreferenceSettingDb_.__ID_GETTER;

  /**
   * These property ids are cached from the metadata, so consumablesSpecInstruct is sent as id 2
   * and printDensity as id 3, the same ids MyObjectBox declares.
   */
  private static final int __ID_consumablesSpecInstruct = PrintPreferenceSettingDb_.consumablesSpecInstruct.id;
  private static final int __ID_printDensity = PrintPreferenceSettingDb_.printDensity.id;
  private static final int __ID_halfCutDepth = PrintPreferenceSettingDb_.halfCutDepth.id;
  private static final int __ID_upLowPrintPosition = PrintPreferenceSettingDb_.upLowPrintPosition.id;
  private static final int __ID_leftRightPrintPosition = PrintPreferenceSettingDb_.leftRightPrintPosition.id;

  public PrintPreferenceSettingDbCursor(Transaction tx, long cursor, BoxStore boxStore) {
    super(tx, cursor, PrintPreferenceSettingDb_.__INSTANCE, boxStore);
  }

  @Override
  public long getId(PrintPreferenceSettingDb entity) {
    return ID_GETTER.getId(entity);
  }

  @Override
  public long put(PrintPreferenceSettingDb entity) {
    String printDensity = entity.getPrintDensity();
    // A null string is sent with property id 0 instead of 3, so no value is written for
    // printDensity.
    int __id3 = printDensity != null ? __ID_printDensity : 0;
    String halfCutDepth = entity.getHalfCutDepth();
    int __id4 = halfCutDepth != null ? __ID_halfCutDepth : 0;
    String upLowPrintPosition = entity.getUpLowPrintPosition();
    int __id5 = upLowPrintPosition != null ? __ID_upLowPrintPosition : 0;
    String leftRightPrintPosition = entity.getLeftRightPrintPosition();
    int __id6 = leftRightPrintPosition != null ? __ID_leftRightPrintPosition : 0;

    // The first call opens the write with id 0 and flag 1 and carries only the strings. It must
    // come before the second call, which carries the entity's id and flag 2 and returns the stored
    // id.
    collect400000(cursor, 0, 1,
        __id3, printDensity,
        __id4, halfCutDepth,
        __id5, upLowPrintPosition,
        __id6, leftRightPrintPosition);

    // The unused slots are padded with id 0 and value 0. If entity.getId() is 0, the returned id
    // is newly assigned; otherwise it is the existing one.
    long __assignedId = collect004000(cursor, entity.getId(), 2,
        __ID_consumablesSpecInstruct, entity.getConsumablesSpecInstruct(),
    0, 0,
    0, 0,
    0, 0);
    // Writing the id back means a second put of the same object updates its row instead of adding
    // another.
    entity.setId(__assignedId);
    return __assignedId;
  }

  @Internal
  static final class Factory implements CursorFactory<PrintPreferenceSettingDb> {
    @Override
    public Cursor<PrintPreferenceSettingDb> createCursor(Transaction tx, long cursor,
        BoxStore boxStore) {
      return new PrintPreferenceSettingDbCursor(tx, cursor, boxStore);
    }
  }
}
