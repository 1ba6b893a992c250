// Stand-in for LitePal (org.litepal): the static entry points the app calls, over the SQLite
// storage in org.litepal.crud.DataHandler. It needs no litepal.xml: initialize(context) is
// enough, and each model's table is made from its fields the first time it is used.
package org.litepal;

import android.content.Context;

import org.litepal.crud.DataHandler;

import java.util.Arrays;
import java.util.List;

public class LitePal {

    public static void initialize(Context context) {
        DataHandler.initialize(context);
    }

    /** where("adress = ?", address): the condition, then one value for each "?". */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** Every row, or only the rows with the given ids. */
    public static <T> List<T> findAll(Class<T> modelClass, long... ids) {
        if (ids == null || ids.length == 0) {
            return DataHandler.find(modelClass, null, null, null);
        }
        StringBuilder where = new StringBuilder("id in (");
        String[] args = new String[ids.length];
        for (int i = 0; i < ids.length; i++) {
            where.append(i == 0 ? "?" : ", ?");
            args[i] = String.valueOf(ids[i]);
        }
        where.append(')');
        return DataHandler.find(modelClass, where.toString(), args, null);
    }

    /** Deletes the row with this id; returns the number of rows deleted. */
    public static int delete(Class<?> modelClass, long id) {
        return DataHandler.delete(modelClass, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Deletes every row, or those matching the condition and its values. */
    public static int deleteAll(Class<?> modelClass, String... conditions) {
        if (conditions == null || conditions.length == 0) {
            return DataHandler.delete(modelClass, null, null);
        }
        return DataHandler.delete(modelClass, conditions[0],
                Arrays.copyOfRange(conditions, 1, conditions.length));
    }
}
