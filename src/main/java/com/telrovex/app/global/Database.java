package com.telrovex.app.global;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local label database that SqliteHelper reads with raw SQL. It creates no table itself:
 * SqliteHelper checks that LabelInfo exists before it reads it.
 */
public class Database extends SQLiteOpenHelper {
    private static final String NAME = "label.db";

    public Database(Context context) {
        // Fixed at version 1. Raising it would call the empty onUpgrade, so nothing here ever
        // creates or changes a table.
        super(context, NAME, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
