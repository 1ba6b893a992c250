/*
 * Static array helpers. find recursively narrows an index range toward the element whose value
 * lies closest to v, comparing the neighbours of the midpoint at each step. containsValue scans
 * string ids for the decimal text of an int.
 */
package com.telrovex.app.uitls;

public class ArrayUtls {
    public static int find(float[] list, Integer low, Integer height, float v) {
        if (low.intValue() == height.intValue()) {
            return height;
        }
        // With two adjacent indices, the nearer value wins and ties go to height. For example,
        // values 5 and 7 with v = 6 return height.
        if (Math.abs(low - height) == 1) {
            float b = list[low];
            float c = list[height];
            float b_v = Math.abs(b - v);
            float c_v = Math.abs(c - v);
            return b_v < c_v ? low : height;
        }
        // The range spans at least three indices here, so mid-1 and mid+1 both stay within
        // low..height.
        int mid = (low + height) / 2;
        float b = list[mid - 1];
        float d = list[mid + 1];
        float d_v = Math.abs(d - v);
        float b_v = Math.abs(b - v);
        if (b_v < d_v) {
            return find(list, low, mid, v);
        }
        if (d_v < b_v) {
            return find(list, mid, height, v);
        }
        // When both neighbours are equally far from v, mid is returned without further recursion.
        return mid;
    }

    /**
     * Description：检查数值在不在某个字符串数组中
     *
     * @param ids      需要检查的字符串数组
     * @param targetId 要查找的目标id
     * @return boolean true表示找到了，false表示没找到
     */
    public static boolean containsValue(String[] ids, int targetId) {
        for (String id : ids) {
            // targetId is compared as its decimal text, so 42 matches only "42". An empty array
            // returns false.
            if (id.equals(targetId + "")) {
                return true;
            }
        }
        return false;
    }
}
