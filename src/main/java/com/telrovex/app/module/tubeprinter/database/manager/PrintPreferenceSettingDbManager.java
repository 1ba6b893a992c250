/*
 * Stores print preferences in ObjectBox keyed by consumables spec instruct: a query fetches the
 * row for one instruct, and saving first looks that row up so an existing entry is overwritten
 * rather than duplicated.
 */
package com.telrovex.app.module.tubeprinter.database.manager;

import com.telrovex.app.module.tubeprinter.database.bean.PrintPreferenceSettingDb;
import com.telrovex.app.module.tubeprinter.database.bean.PrintPreferenceSettingDb_;

import io.objectbox.query.Query;

public class PrintPreferenceSettingDbManager {

    public static PrintPreferenceSettingDb queryByConsumablesSpecInstruct(int instruct) {
        Query<PrintPreferenceSettingDb> build = ObjectBox.get().boxFor(PrintPreferenceSettingDb.class).query(PrintPreferenceSettingDb_.consumablesSpecInstruct.equal(instruct)).build();
        PrintPreferenceSettingDb db = build.findUnique();
        build.close();
        return db;
    }

    public static void putOrUpdate(PrintPreferenceSettingDb db) {
        if (db != null) {
            PrintPreferenceSettingDb old = queryByConsumablesSpecInstruct(db.getConsumablesSpecInstruct());
            if (old != null) {
                // Copying the stored id makes put update that row; with no match db keeps its own
                // id when put.
                db.setId(old.getId());
            }
            ObjectBox.get().boxFor(PrintPreferenceSettingDb.class).put(db);
        }
    }
}
