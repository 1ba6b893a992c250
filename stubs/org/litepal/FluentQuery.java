// Stand-in for LitePal (org.litepal): a query built by LitePal.where(...).
package org.litepal;

import org.litepal.crud.DataHandler;

import java.util.Arrays;
import java.util.List;

public class FluentQuery {
    private final String where;
    private final String[] args;

    FluentQuery(String[] conditions) {
        if (conditions == null || conditions.length == 0) {
            where = null;
            args = null;
        } else {
            where = conditions[0];
            args = Arrays.copyOfRange(conditions, 1, conditions.length);
        }
    }

    /**
     * Rows come sorted by id here; LitePal sets no order unless order() is called.
     */
    public <T> List<T> find(Class<T> modelClass) {
        return DataHandler.find(modelClass, where, args, null);
    }

    /** The first matching row, or null. */
    public <T> T findFirst(Class<T> modelClass) {
        List<T> list = DataHandler.find(modelClass, where, args, "1");
        return list.isEmpty() ? null : list.get(0);
    }
}
