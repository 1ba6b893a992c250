/*
 * Encodes images into the printer's print task byte stream. GetPrintCmdData writes a task header
 * and then walks the rows. Each row that differs from the one above is RLE-encoded by RleRow and
 * sent after AddRleRow, and runs of identical rows collapse into a RepeatLastRow count.
 * GetChangPrintCmdData sends only changed rows, each with its row index and X offset, and ends
 * with PrintUpdatedImage. Every two-byte number is written low byte first.
 */
package com.telrovex.fastPrint.sdk.cmd;

import com.telrovex.fastPrint.sdk.image.DifferentRowInfo;
import com.telrovex.fastPrint.sdk.image.PrintImageData;
import com.telrovex.fastPrint.sdk.interfaces.ICmdDataBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.List;

public class PutyCmdDataBuilder implements ICmdDataBuilder {
    /**
     * Encodes a row as blocks. A count byte below 0x80 is followed by that many literal bytes. A
     * count byte with the high bit set is followed by one byte repeated that many times. A 0 byte
     * ends the row, and no run exceeds 127. Example: {5,5,5,7} gives 0x83,5 then 1,7 then 0. The
     * row needs at least one byte, since row[0] is read first.
     */
    public byte[] RleRow(byte[] row) {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int sameCount = 0;
        int diffCount = 0;
        int diffStartIndex = 0;
        byte lastData = row[0];
        for (int index = 0; index < row.length; index++) {
            byte data = row[index];
            // Both counters are zero at the start and after each flush, so the next byte begins a
            // fresh block here.
            if (diffCount == 0 && sameCount == 0) {
                //init
                //判断是否是最后一位数据
                if (index == row.length - 1) {
                    // A single trailing byte is emitted as a literal run of 1, followed by the
                    // 0 terminator, since the method returns here.
                    os.write(1);
                    os.write(data);
                    os.write(0);
                    return os.toByteArray();
                }
                diffCount = 1;
                sameCount = 1;
                diffStartIndex = index;
            } else {
                if (data == lastData) {
                    //输出之前的数据（不含当前重复开始的那一位）
                    if (diffCount >= 2) {
                        // The repeated byte was already counted in the literal block, so it is
                        // taken back out before that block is written. Example: {1,2,2} gives 1,1
                        // then 0x82,2 then 0.
                        diffCount -= 1;
                        os.write(diffCount);
                        for (int i = 0; i < diffCount; i++) {
                            os.write(row[i + diffStartIndex]);
                        }
                    }
                    diffCount = 0;
                    sameCount += 1;
                    //判断终点是否满足最大值或结束
                    if (sameCount >= 127 || index >= row.length - 1) {
                        os.write(sameCount | 0x80);
                        os.write(data);
                        sameCount = 0;
                    }
                } else {
                    //输出之前的重复数据
                    if (sameCount >= 2) {
                        os.write(sameCount | 0x80);
                        os.write(lastData);
                        // The literal block now starts at the byte that broke the run.
                        diffStartIndex = index;
                    }
                    sameCount = 1;
                    //数据继续变化，判断终点是否满足最大值或结束
                    diffCount += 1;
                    // Flushes the literal block when it reaches 127 bytes or the row ends.
                    if (diffCount >= 127 || index >= row.length - 1) {
                        os.write(diffCount);
                        for (int i = 0; i < diffCount; i++) {
                            os.write(row[i + diffStartIndex]);
                        }
                        diffCount = 0;
                        sameCount = 0;
                    }
                }
            }
            lastData = data;
        }
        os.write(0);
        return os.toByteArray();
    }

    public boolean IsSameRow(byte[] rowA, byte[] rowB) {
        if (rowA == null || rowB == null) return false;
        if (rowA.length != rowB.length) return false;
        for (int i = 0; i < rowA.length; i++) {
            if (rowA[i] != rowB[i]) return false;
        }
        return true;
    }

    @Override
    public byte[] GetPrintCmdData(int taskId, PrintImageData imageData, int repeatCount, boolean isUpdate) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        int printWidth = imageData.getWidth();
        int printHeight = imageData.getHeight();

        // The header holds the opcode, task ID, type byte, width, height and repeat count, each
        // split into two bytes, so these values must fit in 16 bits.
        os.write(PutyPrintCmd.SetTaskInfo);
        os.write((byte) (taskId % 256));
        os.write((byte) (taskId / 256));
        if (isUpdate) {
            os.write((byte) PrintTaskType.Change.ordinal());
        } else {
            os.write((byte) PrintTaskType.Normal.ordinal());
        }
        os.write((byte) (printWidth % 256));
        os.write((byte) (printWidth / 256));
        os.write((byte) (printHeight % 256));
        os.write((byte) (printHeight / 256));
        os.write((byte) (repeatCount % 256));
        os.write((byte) (repeatCount / 256));

        byte[] lastRow = null;
        int sameRowCount = 0;
        for (int i = 0; i < printHeight; i++) {
            byte[] row = imageData.Data[i];
            // The first row always takes the else branch, because lastRow is still null.
            if (IsSameRow(lastRow, row)) {
                sameRowCount += 1;
                //最后几行相同时跟着结尾一起写入数据
                if (i == printHeight - 1) {
                    os.write(PutyPrintCmd.RepeatLastRow);
                    os.write((byte) (sameRowCount % 256));
                    os.write((byte) (sameRowCount / 256));
                }
            } else {
                // A pending repeat count is flushed before the new row, so it applies to the
                // previous row. Example: rows A,A,A,B give AddRleRow A, RepeatLastRow 2, AddRleRow
                // B.
                if (sameRowCount > 0) {
                    os.write(PutyPrintCmd.RepeatLastRow);
                    os.write((byte) (sameRowCount % 256));
                    os.write((byte) (sameRowCount / 256));
                    //清空
                    sameRowCount = 0;
                }

                byte[] rowData = RleRow(row);

                os.write(PutyPrintCmd.AddRleRow);
                os.write(rowData);
            }
            lastRow = row;
        }
        return os.toByteArray();
    }

    @Override
    public byte[] GetChangPrintCmdData(int taskId, List<DifferentRowInfo> rowInfoList, int repeatCount) throws IOException {
        ByteArrayOutputStream os = new ByteArrayOutputStream();

        os.write(PutyPrintCmd.SetChangePrintTaskInfo);
        os.write((byte) (taskId % 256));
        os.write((byte) (taskId / 256));
        // This header carries the number of changed rows instead of the image size.
        os.write((byte) (rowInfoList.size() % 256));
        os.write((byte) (rowInfoList.size() / 256));
        os.write((byte) (repeatCount % 256));
        os.write((byte) (repeatCount / 256));

        for (int i = 0; i < rowInfoList.size(); i++) {
            DifferentRowInfo rowInfo = rowInfoList.get(i);
            byte[] rowData = RleRow(rowInfo.Data);
            // The 6 covers the two-byte length, row index and X offset fields written after the
            // opcode.
            int dataLength = rowData.length + 6;

            os.write(PutyPrintCmd.UpdateRleRow);

            os.write((byte) (dataLength % 256));
            os.write((byte) (dataLength / 256));

            os.write((byte) (rowInfo.RowIndex % 256));
            os.write((byte) (rowInfo.RowIndex / 256));

            os.write((byte) (rowInfo.OffsetX % 256));
            os.write((byte) (rowInfo.OffsetX / 256));

            os.write(rowData);
        }
        // Written once after all rows, even when the list is empty.
        os.write(PutyPrintCmd.PrintUpdatedImage);
        return os.toByteArray();
    }
}
