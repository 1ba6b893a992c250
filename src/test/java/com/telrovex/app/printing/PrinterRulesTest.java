package com.telrovex.app.printing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.telrovex.fastPrint.sdk.PrintTask;
import com.telrovex.fastPrint.sdk.PrintTaskState;
import com.telrovex.fastPrint.sdk.PrinterError;
import com.telrovex.fastPrint.sdk.cmd.PutyCallbackCmd;
import com.telrovex.fastPrint.sdk.cmd.PutyCallbackDataParser;
import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataBuilder;
import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataPack;
import com.telrovex.fastPrint.sdk.image.DifferentRowInfo;
import com.telrovex.fastPrint.sdk.image.PrintImageData;
import com.telrovex.sdk.PrintStatusConverter;
import com.telrovex.sdk.bean.PrintStatus;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The printer SDK's rules: status conversion, callback pack parsing and fastPrint commands. */
@RunWith(RobolectricTestRunner.class)
public class PrinterRulesTest {

    /**
     * This builds a status from a task with 3 copies printed, in the given state and with the
     * given error.
     */
    private static PrintStatus status(PrintTaskState state, PrinterError error) {
        PrintTask task = new PrintTask();
        task.setPrintTaskState(state);
        task.setError(error);
        task.setPrintedCount(3);
        return new PrintStatusConverter().GetPrintStatus(task);
    }

    @Test
    public void faultsBecomeTheStatusFlagsTheScreensShow() {
        // Each fault error sets its own flag. A fault with no error is reported as unknown.
        assertTrue(status(PrintTaskState.Fault, PrinterError.PaperRunOut).isPaper);
        assertTrue(status(PrintTaskState.Fault, PrinterError.LidOpened).isUpperCoverOpen);
        assertTrue(status(PrintTaskState.Fault, PrinterError.BatteryLowLevel).isLowBattery);
        assertTrue(status(PrintTaskState.Fault, PrinterError.PaperUnDetected).isNotDetected);
        assertTrue(status(PrintTaskState.Fault, null).isUnknownError);
        // Errors count only in the Fault state, yet the printed count still comes through while
        // printing.
        PrintStatus printing = status(PrintTaskState.Printing, PrinterError.PaperRunOut);
        assertFalse(printing.isPaper);
        assertEquals(3, printing.currentPrintingNumber);
    }

    @Test
    public void callbackPacksAreFoundInSplitJoinedAndNoisyData() {
        List<PutyCmdDataPack> packs = new ArrayList<>();
        PutyCallbackDataParser parser = new PutyCallbackDataParser();
        // The handler gets each pack as soon as it is complete.
        parser.setDataPackHandler(packs::add);
        // progress pack 0A 08 00 02 id 01 00 printed 02 00 sum, split in two after noise
        parser.DataIn(new byte[]{0x55, 0x0A, 0x08, 0x00});
        parser.DataIn(new byte[]{0x02, 0x01, 0x00, 0x02, 0x00, 0x17});
        // a state pack with a bad sum, then a good one, joined
        parser.DataIn(new byte[]{0x0A, 0x05, 0x00, 0x01, 0x04, 0x00, 0x0A, 0x05, 0x00, 0x01, 0x04, 0x14});
        // Only two packs come out: the leading noise byte and the pack with the bad sum are
        // dropped.
        assertEquals(2, packs.size());
        assertEquals(PutyCallbackCmd.PrintProgressChanged, packs.get(0).CallbackCmd);
        assertEquals(PutyCallbackCmd.PrinterStateChanged, packs.get(1).CallbackCmd);
        assertEquals(Byte.valueOf((byte) 0x04), packs.get(1).Data.get(4));
    }

    @Test
    public void fastPrintTasksAreRunLengthCodedWithRepeatedRows() throws Exception {
        PutyCmdDataBuilder builder = new PutyCmdDataBuilder();
        assertArrayEquals(new byte[]{1, 7, (byte) 0x82, 9, 0}, builder.RleRow(new byte[]{7, 9, 9}));
        assertArrayEquals(new byte[]{(byte) 0x82, 9, 2, 1, 2, 0}, builder.RleRow(new byte[]{9, 9, 1, 2}));

        // The image is 3 bytes wide with 4 rows. Row 0 stays as made, and rows 1 to 3 are all
        // black.
        PrintImageData image = new PrintImageData(3, 4);
        image.Data[1] = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        image.Data[2] = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        image.Data[3] = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        // Rows 1 to 3 are equal, which the test name says go out as repeated rows.
        assertArrayEquals(new byte[]{(byte) 0x80, 5, 0, 0, 3, 0, 4, 0, 2, 0,
                        0x18, (byte) 0x83, 0, 0, 0x18, (byte) 0x83, (byte) 0xFF, 0, (byte) 0x81, 2, 0},
                builder.GetPrintCmdData(5, image, 2, false));

        // Only row 2 changes, from offset 1 on, so the change command carries just those two
        // bytes.
        DifferentRowInfo changed = new DifferentRowInfo();
        changed.RowIndex = 2;
        changed.OffsetX = 1;
        changed.Data = new byte[]{0, 0};
        assertArrayEquals(new byte[]{(byte) 0x82, 6, 0, 1, 0, 1, 0,
                        (byte) 0x84, 9, 0, 2, 0, 1, 0, (byte) 0x82, 0, 0, (byte) 0x85},
                builder.GetChangPrintCmdData(6, Collections.singletonList(changed), 1));
    }
}
