// Stand-in for LitePal (org.litepal): the storage behind LitePal and LitePalSupport, over
// Android's SQLite. Each model class is one table named after the class; its columns are the
// class's own fields (and those of its superclasses up to LitePalSupport) of plain types
// (numbers, boolean, char, String, Date). A field named "id" holds the row id. Tables are made,
// and missing columns added, the first time a class is used. Values always go in as parameters.
package org.litepal.crud;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.litepal.annotation.Column;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class DataHandler {
    private static final String DATABASE_NAME = "litepal.db";
    private static Context context;
    private static SQLiteOpenHelper helper;
    private static final Set<Class<?>> readyTables = new HashSet<>();

    private DataHandler() {
    }

    public static synchronized void initialize(Context appContext) {
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        helper = null;
        readyTables.clear();
    }

    private static synchronized SQLiteDatabase database() {
        if (context == null) {
            throw new IllegalStateException("LitePal.initialize(context) has not been called");
        }
        if (helper == null) {
            // The version stays 1 and both hooks do nothing, because tables come from tableFor;
            // LitePal's helper builds every listed table in onCreate and migrates them in
            // onUpgrade when the version in litepal.xml goes up.
            helper = new SQLiteOpenHelper(context, DATABASE_NAME, null, 1) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                }
            };
        }
        return helper.getWritableDatabase();
    }

    static boolean save(LitePalSupport model) {
        SQLiteDatabase db = tableFor(model.getClass());
        String table = tableName(model.getClass());
        ContentValues values = new ContentValues();
        for (Field field : columns(model.getClass())) {
            putValue(values, field, model);
        }
        if (model.baseObjId > 0) {
            int rows = db.update(table, values, "id = ?", new String[]{String.valueOf(model.baseObjId)});
            if (rows > 0) {
                return true;
            }
        }
        long id = db.insert(table, null, values);
        if (id == -1) {
            return false;
        }
        setId(model, id);
        return true;
    }

    public static <T> List<T> find(Class<T> modelClass, String where, String[] args, String limit) {
        SQLiteDatabase db = tableFor(modelClass);
        List<T> list = new ArrayList<>();
        // Rows are always sorted by id here; LitePal adds no order by default, so SQLite's own
        // order applies unless the query sets one.
        Cursor cursor = db.query(tableName(modelClass), null, where, args, null, null, "id", limit);
        try {
            List<Field> fields = columns(modelClass);
            while (cursor.moveToNext()) {
                T model = newModel(modelClass);
                for (Field field : fields) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        readValue(cursor, index, field, model);
                    }
                }
                setId(model, cursor.getLong(cursor.getColumnIndexOrThrow("id")));
                list.add(model);
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public static int delete(Class<?> modelClass, String where, String[] args) {
        return tableFor(modelClass).delete(tableName(modelClass), where, args);
    }

    /** The class name, quoted so that any name is a valid table name. */
    private static String tableName(Class<?> modelClass) {
        return quote(modelClass.getSimpleName());
    }

    /** Quotes a table or column name (a field may be called "index", "order"...). */
    private static String quote(String name) {
        return "\"" + name + "\"";
    }

    /** Makes the class's table, or adds the columns it lacks, once per run. */
    private static synchronized SQLiteDatabase tableFor(Class<?> modelClass) {
        SQLiteDatabase db = database();
        if (readyTables.contains(modelClass)) {
            return db;
        }
        String table = tableName(modelClass);
        List<Field> fields = columns(modelClass);
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(table)
                .append(" (id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(quote(field.getName())).append(' ').append(sqlType(field.getType()));
            Column column = field.getAnnotation(Column.class);
            if (column != null && column.unique()) {
                sql.append(" UNIQUE");
            }
        }
        sql.append(')');
        db.execSQL(sql.toString());

        Set<String> existing = new HashSet<>();
        Cursor cursor = db.rawQuery("PRAGMA table_info(" + table + ")", null);
        try {
            while (cursor.moveToNext()) {
                existing.add(cursor.getString(cursor.getColumnIndexOrThrow("name")).toLowerCase());
            }
        } finally {
            cursor.close();
        }
        for (Field field : fields) {
            if (!existing.contains(field.getName().toLowerCase())) {
                // Columns are only ever added here, never dropped or retyped, unlike LitePal's
                // migration.
                db.execSQL("ALTER TABLE " + table + " ADD COLUMN " + quote(field.getName()) + " " + sqlType(field.getType()));
            }
        }
        readyTables.add(modelClass);
        return db;
    }

    /** The stored fields: instance fields of plain types, except the id. */
    private static List<Field> columns(Class<?> modelClass) {
        List<Field> fields = new ArrayList<>();
        for (Class<?> c = modelClass; c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                if (Modifier.isStatic(modifiers) || Modifier.isTransient(modifiers) || field.isSynthetic()) {
                    continue;
                }
                // Fields of other types, such as another model, a List or a byte[], are skipped,
                // so associations and blobs are not stored; LitePal maps these to foreign keys,
                // join tables or BLOB columns.
                if (isIdField(field) || sqlType(field.getType()) == null) {
                    continue;
                }
                field.setAccessible(true);
                fields.add(field);
            }
        }
        return fields;
    }

    private static boolean isIdField(Field field) {
        return field.getName().equalsIgnoreCase("id") || field.getName().equalsIgnoreCase("_id");
    }

    private static String sqlType(Class<?> type) {
        if (type == int.class || type == Integer.class || type == long.class || type == Long.class
                || type == short.class || type == Short.class || type == byte.class || type == Byte.class
                || type == boolean.class || type == Boolean.class || type == Date.class) {
            return "INTEGER";
        }
        if (type == float.class || type == Float.class || type == double.class || type == Double.class) {
            return "REAL";
        }
        if (type == String.class || type == char.class || type == Character.class) {
            return "TEXT";
        }
        return null;
    }

    private static void putValue(ContentValues values, Field field, Object model) {
        String name = quote(field.getName());
        Object value;
        try {
            value = field.get(model);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (value == null) {
            Column column = field.getAnnotation(Column.class);
            if (column != null && field.getType() == String.class) {
                values.put(name, column.defaultValue());
            } else {
                values.putNull(name);
            }
        } else if (value instanceof Boolean) {
            values.put(name, ((Boolean) value) ? 1 : 0);
        } else if (value instanceof Date) {
            values.put(name, ((Date) value).getTime());
        } else if (value instanceof Float || value instanceof Double) {
            values.put(name, ((Number) value).doubleValue());
        } else if (value instanceof Number) {
            values.put(name, ((Number) value).longValue());
        } else {
            values.put(name, value.toString());
        }
    }

    private static void readValue(Cursor cursor, int index, Field field, Object model) {
        Class<?> type = field.getType();
        Object value;
        if (type == int.class || type == Integer.class) {
            value = cursor.getInt(index);
        } else if (type == long.class || type == Long.class) {
            value = cursor.getLong(index);
        } else if (type == short.class || type == Short.class) {
            value = cursor.getShort(index);
        } else if (type == byte.class || type == Byte.class) {
            value = (byte) cursor.getInt(index);
        } else if (type == boolean.class || type == Boolean.class) {
            value = cursor.getInt(index) != 0;
        } else if (type == Date.class) {
            value = new Date(cursor.getLong(index));
        } else if (type == float.class || type == Float.class) {
            value = cursor.getFloat(index);
        } else if (type == double.class || type == Double.class) {
            value = cursor.getDouble(index);
        } else if (type == char.class || type == Character.class) {
            String text = cursor.getString(index);
            value = text.isEmpty() ? '\0' : text.charAt(0);
        } else {
            value = cursor.getString(index);
        }
        try {
            field.set(model, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    private static <T> T newModel(Class<T> modelClass) {
        try {
            // Only a no-argument constructor works here; LitePal picks the constructor with the
            // fewest parameters and fills them with default values.
            Constructor<T> constructor = modelClass.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(modelClass.getName() + " needs a constructor without arguments", e);
        }
    }

    /** Puts the row id into baseObjId and into the model's own id field, if it has one. */
    private static void setId(Object model, long id) {
        if (model instanceof LitePalSupport) {
            ((LitePalSupport) model).baseObjId = id;
        }
        for (Class<?> c = model.getClass(); c != null && c != LitePalSupport.class && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !isIdField(field)) {
                    continue;
                }
                field.setAccessible(true);
                try {
                    Class<?> type = field.getType();
                    if (type == long.class || type == Long.class) {
                        field.set(model, id);
                    } else if (type == int.class || type == Integer.class) {
                        field.set(model, (int) id);
                    }
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
                return;
            }
        }
    }
}
