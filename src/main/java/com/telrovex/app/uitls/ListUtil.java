/*
 * True only for a non-null list that holds at least one element.
 */
package com.telrovex.app.uitls;

import java.util.List;

public class ListUtil {
    public static boolean isNotEmpty(List list) {
        return list != null && !list.isEmpty();
    }
}
