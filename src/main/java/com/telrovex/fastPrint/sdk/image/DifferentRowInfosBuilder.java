/*
 * Computes a row-by-row diff between two packed print images, so that only the changed bytes need
 * to be sent again. Each changed row gets one entry. The entry holds the span from the row's first
 * differing byte to its last, copied from the new image. Rows that are the same get no entry. The
 * loops are bounded by the old image's size, so the new image must be at least as large.
 */
package com.telrovex.fastPrint.sdk.image;

import java.util.ArrayList;
import java.util.List;

public class DifferentRowInfosBuilder {
    public List<DifferentRowInfo> GetDifferentRows(PrintImageData oldImageData, PrintImageData newImageData) {
        ArrayList<DifferentRowInfo> differentRowInfos = new ArrayList<>();
        for (int rowIndex = 0; rowIndex < oldImageData.getHeight(); ++rowIndex) {
            byte[] oldRowData = oldImageData.Data[rowIndex];
            byte[] newRowData = newImageData.Data[rowIndex];
            int x = 0;
            // 从左往右，找第一个不同的点
            for (; x < oldImageData.getWidth(); ++x) {
                // 遇到一个不同的点
                if (oldRowData[x] != newRowData[x]) {
                    break;
                }
            }
            // 全部都一样，没有不同的点
            if (x >= oldImageData.getWidth()) {
                // -1 marks an identical row, which the next check skips.
                x = -1;
            }

            if (x > -1) {
                // Starting at x means a row with a single differing byte yields a one-byte span.
                int size = x;
                // 从右往左，找到第一个不同的点
                for (int j = oldImageData.getWidth() - 1; j > x; j--) {
                    if (oldRowData[j] != newRowData[j]) {
                        size = j;
                        break;
                    }
                }

                // Example: width 4, old {0,0,0,0} and new {0,5,0,7} give x = 1 and size = 3, so
                // Data is {5,0,7} and OffsetX is 1.
                byte[] rowData = new byte[size - x + 1];
                for (int j = 0; j < rowData.length; j++) {
                    rowData[j] = newRowData[x + j];
                }

                DifferentRowInfo differentRowInfo = new DifferentRowInfo();
                differentRowInfo.RowIndex = rowIndex;
                differentRowInfo.OffsetX = x;
                differentRowInfo.Data = rowData;
                // NewRow is the new image's own row array, not a copy.
                differentRowInfo.NewRow = newRowData;

                differentRowInfos.add(differentRowInfo);
            }
        }

        return differentRowInfos;
    }
}
