package com.telrovex.app.printing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.brinovia.spp.controler.FscSppCentralApiImp;
import com.brinovia.spp.controler.StandInPrinter;
import com.telrovex.app.Hosts;
import com.telrovex.app.printer.Printer210E;
import com.telrovex.app.printer.Printer60DC;
import com.telrovex.app.printer.Printer68DC;
import com.telrovex.app.printer.Printer80DC;
import com.telrovex.app.printer.Printer86DC;
import com.telrovex.app.printer.PrinterT6000ac;
import com.telrovex.app.printer.PutyBasePrinter;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.fastPrint.sdk.PrintTask;
import com.telrovex.fastPrint.sdk.PrintTaskState;
import com.telrovex.fastPrint.sdk.PrinterError;
import com.telrovex.fastPrint.sdk.cmd.PutyCallbackCmd;
import com.telrovex.fastPrint.sdk.cmd.PutyCallbackDataParser;
import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataBuilder;
import com.telrovex.fastPrint.sdk.cmd.PutyCmdDataPack;
import com.telrovex.fastPrint.sdk.image.DifferentRowInfo;
import com.telrovex.fastPrint.sdk.image.PrintImageData;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrintStatusConverter;
import com.telrovex.sdk.PrintUtils;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.PrintThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The printer SDK's rules: status conversion, callback pack parsing and fastPrint commands. */
@RunWith(RobolectricTestRunner.class)
public class PrinterRulesTest {

    /**
     * Every task has 3 printed labels, so a test can check that the count comes through next to
     * the state and error.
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
        // In the Fault state each error sets its own flag.
        assertTrue(status(PrintTaskState.Fault, PrinterError.PaperRunOut).isPaper);
        assertTrue(status(PrintTaskState.Fault, PrinterError.LidOpened).isUpperCoverOpen);
        assertTrue(status(PrintTaskState.Fault, PrinterError.BatteryLowLevel).isLowBattery);
        assertTrue(status(PrintTaskState.Fault, PrinterError.PaperUnDetected).isNotDetected);
        // A fault with no error set becomes the unknown error.
        assertTrue(status(PrintTaskState.Fault, null).isUnknownError);
        // Outside the Fault state the error is not shown, while the printed count still becomes
        // currentPrintingNumber.
        PrintStatus printing = status(PrintTaskState.Printing, PrinterError.PaperRunOut);
        assertFalse(printing.isPaper);
        assertEquals(3, printing.currentPrintingNumber);
    }

    /** The stand-in printer connected as the app connects it, with a fresh PrinterInstance. */
    private static void connectStandIn(String name) throws ReflectiveOperationException {
        Field printer = PrinterInstance.class.getDeclaredField("mPrinter"); // made once a JVM
        printer.setAccessible(true);
        // Clearing the static field makes init below build a new instance instead of keeping one
        // from an earlier test.
        printer.set(null, null);
        PrinterInstance.init(RuntimeEnvironment.getApplication());
        Hosts.bluetoothOn();
        AppUtil.connectBluetooth(name, StandInPrinter.getAddress());
        Hosts.idle(1000);
        assertTrue(BluetoothUtil.getInstance().isConnected());
        // Resetting after connecting means the bytes a test reads hold only what it sent itself,
        // while the connection stays up.
        StandInPrinter.reset();
    }

    /** Runs the step on a print thread, as the printers do, and stops it after at most 10 s. */
    private static void onPrintThread(Runnable step) throws InterruptedException {
        PrintThread thread = new PrintThread(step);
        thread.start();
        // The first join waits at most 10 seconds; setStop(true) then asks the thread to end, and
        // the second join waits without limit.
        thread.join(10000);
        thread.setStop(true);
        thread.join();
    }

    @Test
    public void familyPrinterSendsEveryChunkInBatchesOfTheFreeCache() throws Exception {
        // a head that is not 8F, with 200 free blocks: a low byte above 127, two batches
        System.setProperty(StandInPrinter.VERSION_PROPERTY, "_01.001");
        System.setProperty(StandInPrinter.CACHE_PROPERTY, "200");
        try {
            connectStandIn("PT-210E");
            byte[][] chunks = new byte[250][];
            ByteArrayOutputStream expected = new ByteArrayOutputStream();
            for (int i = 0; i < chunks.length; i++) {
                chunks[i] = new byte[]{0x1B, 0x4A, (byte) i};
                expected.write(chunks[i]);
            }
            class Family extends Printer210E {
                void send() {
                    // The local subclass wraps the call in a method that can be passed as a
                    // Runnable to the print thread.
                    sendDataByCache(chunks);
                }
            }
            Family family = new Family();
            onPrintThread(family::send);
            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            for (byte[] packet : StandInPrinter.getReceivedPackets()) {
                // Three-byte packets starting 10 06 are the status and cache queries sent between
                // batches. Dropping them leaves only chunk data, which must equal every chunk in
                // order.
                if (packet.length != 3 || packet[0] != 0x10 || packet[1] != 0x06) {
                    sent.write(packet);
                }
            }
            assertArrayEquals(expected.toByteArray(), sent.toByteArray());
        } finally {
            System.clearProperty(StandInPrinter.VERSION_PROPERTY);
            System.clearProperty(StandInPrinter.CACHE_PROPERTY);
            FscSppCentralApiImp.getInstance(RuntimeEnvironment.getApplication()).disconnect();
        }
    }

    @Test
    public void rfidLabelThatNeverReachesTheAntennaIsReportedSo() throws Exception {
        try {
            connectStandIn("PT-60DC");
            List<PrintStatus> statuses = new ArrayList<>();
            class Industrial extends Printer60DC {
                void print() {
                    // A 40 by 30 label with rfidMode 1 is put in the inherited fields before
                    // sendPrintData runs.
                    _lb = new Label("rfid", 40, 30);
                    _lb.rfidMode = 1;
                    // The listener records each status in order, so the last one is the final
                    // state reported.
                    callback = new OnPrintStatusListener() {
                        @Override
                        public void onPrintStatusChanged(PrintStatus printStatus) {
                            statuses.add(printStatus);
                        }

                        @Override
                        public void onPrintCompleted(boolean isSuccess) {
                        }
                    };
                    sendPrintData();
                }
            }
            Industrial industrial = new Industrial();
            onPrintThread(industrial::print);
            // the stand-in has no answer to the move to the antenna
            assertTrue(statuses.get(statuses.size() - 1).isToTheAntennaFailure);
        } finally {
            FscSppCentralApiImp.getInstance(RuntimeEnvironment.getApplication()).disconnect();
        }
    }

    @Test
    public void callbackPacksAreFoundInSplitJoinedAndNoisyData() {
        List<PutyCmdDataPack> packs = new ArrayList<>();
        PutyCallbackDataParser parser = new PutyCallbackDataParser();
        // Each complete pack found is handed to the handler and collected here in order.
        parser.setDataPackHandler(packs::add);
        // progress pack 0A 08 00 02 id 01 00 printed 02 00 sum, split in two after noise
        parser.DataIn(new byte[]{0x55, 0x0A, 0x08, 0x00});
        parser.DataIn(new byte[]{0x02, 0x01, 0x00, 0x02, 0x00, 0x17});
        // a state pack with a bad sum, then a good one, joined
        parser.DataIn(new byte[]{0x0A, 0x05, 0x00, 0x01, 0x04, 0x00, 0x0A, 0x05, 0x00, 0x01, 0x04, 0x14});
        assertEquals(2, packs.size());
        assertEquals(PutyCallbackCmd.PrintProgressChanged, packs.get(0).CallbackCmd);
        assertEquals(PutyCallbackCmd.PrinterStateChanged, packs.get(1).CallbackCmd);
        // Data holds the pack from its 0A head, so index 4 is the body byte 04.
        assertEquals(Byte.valueOf((byte) 0x04), packs.get(1).Data.get(4));
    }

    @Test
    public void fastPrintTasksAreRunLengthCodedWithRepeatedRows() throws Exception {
        PutyCmdDataBuilder builder = new PutyCmdDataBuilder();
        // The row 7 9 9 is coded as the literal count 1 with byte 7, then 82 9 for two 9s, then
        // the closing 0.
        assertArrayEquals(new byte[]{1, 7, (byte) 0x82, 9, 0}, builder.RleRow(new byte[]{7, 9, 9}));
        // A run at the start comes first as 82 9, then the literal 2 1 2, then 0.
        assertArrayEquals(new byte[]{(byte) 0x82, 9, 2, 1, 2, 0}, builder.RleRow(new byte[]{9, 9, 1, 2}));

        // The image is three bytes wide and four rows high; row 0 keeps its zero bytes and rows 1
        // to 3 are all FF.
        PrintImageData image = new PrintImageData(3, 4);
        image.Data[1] = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        image.Data[2] = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        image.Data[3] = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        // The header is 80, then task 5, type 0, width 3, height 4 and copies 2. Row 0 is 18 83 00
        // 00 and row 1 is 18 83 FF 00, and rows 2 and 3, equal to row 1, become 81 02 00,
        // repeating the last row twice.
        assertArrayEquals(new byte[]{(byte) 0x80, 5, 0, 0, 3, 0, 4, 0, 2, 0,
                        0x18, (byte) 0x83, 0, 0, 0x18, (byte) 0x83, (byte) 0xFF, 0, (byte) 0x81, 2, 0},
                builder.GetPrintCmdData(5, image, 2, false));

        // Row 2 changes from byte 1 on to two zero bytes.
        DifferentRowInfo changed = new DifferentRowInfo();
        changed.RowIndex = 2;
        changed.OffsetX = 1;
        changed.Data = new byte[]{0, 0};
        // The task opens with 82, task 6, one changed row and one copy. Then comes 84 with length
        // 9, counted from the length bytes to the row's closing 0, followed by row 2, offset 1 and
        // the row 82 00 00; 85 ends the task.
        assertArrayEquals(new byte[]{(byte) 0x82, 6, 0, 1, 0, 1, 0,
                        (byte) 0x84, 9, 0, 2, 0, 1, 0, (byte) 0x82, 0, 0, (byte) 0x85},
                builder.GetChangPrintCmdData(6, Collections.singletonList(changed), 1));
    }

    /** Puts the bitmap and a label on the printer, runs its sendPrintData and returns what the stand-in got. */
    private static byte[] sentBy(BasePrinter printer, Bitmap bitmap) throws Exception {
        // The bitmap, a count of 1 and a 40 by 30 label go into private fields of the base classes
        // by reflection, ahead of the send.
        Object[][] fields = {{BasePrinter.class, "mBitmap", bitmap}, {BasePrinter.class, "mCount", 1},
                {PutyBasePrinter.class, "_lb", new Label("print", 40, 30)}};
        for (Object[] f : fields) {
            Field field = ((Class<?>) f[0]).getDeclaredField((String) f[1]);
            field.setAccessible(true);
            field.set(printer, f[2]);
        }
        // Resetting right before the send leaves only this print's bytes to be returned.
        StandInPrinter.reset();
        // getDeclaredMethod looks only at the printer's own class, so each printer passed here
        // must declare sendPrintData itself.
        Method send = printer.getClass().getDeclaredMethod("sendPrintData");
        send.setAccessible(true);
        send.invoke(printer);
        return StandInPrinter.getReceivedBytes();
    }

    private static boolean contains(byte[] data, byte[] part) {
        // Tries every start where the part still fits, so a part longer than the data is never
        // found.
        for (int i = 0; i + part.length <= data.length; i++) {
            if (Arrays.equals(Arrays.copyOfRange(data, i, i + part.length), part)) {
                return true;
            }
        }
        return false;
    }

    private static Bitmap rows(int width, int... rowColors) {
        // The bitmap has one row for each color given, and each row is filled with that color
        // across the width.
        Bitmap bitmap = Bitmap.createBitmap(width, rowColors.length, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < rowColors.length; y++) {
            for (int x = 0; x < width; x++) {
                bitmap.setPixel(x, y, rowColors[y]);
            }
        }
        return bitmap;
    }

    /**
     * Native graphics mode makes the bitmaps built by rows() hold the pixels set on them when the
     * printers convert them.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void industryPrintersSendEveryRowOfTheLabel() throws Exception {
        // T6000AC: a dot row, a blank row, two dot rows at the bottom, each block as GS v 0
        Method content = PrinterT6000ac.class.getDeclaredMethod("imageToPrintContent", Bitmap.class, int.class, int.class, int.class);
        content.setAccessible(true);
        // The result ends with the image blocks. The blank row goes as ESC J 1, a one-dot feed,
        // and the two black rows at the bottom share one GS v 0 block 1 byte wide and 2 rows high.
        byte[] wide = (byte[]) content.invoke(new PrinterT6000ac(), rows(8, Color.BLACK, Color.WHITE, Color.BLACK, Color.BLACK), 5, 5, 1);
        assertArrayEquals(new byte[]{0x1B, 0x40, 0x1A, 0x33, 5, 0x1A, 0x35, 50, 0x1A, 0x37, (byte) 0x96, 0x1A, 0x38, 1, 0x1A, 0x39, 1, 0x1A, 0x3A, 2,
                0x1D, 0x76, 0x30, 0, 1, 0, 1, 0, (byte) 0xFF, 0x1B, 0x4A, 1,
                0x1D, 0x76, 0x30, 0, 1, 0, 2, 0, (byte) 0xFF, (byte) 0xFF}, wide);

        // 60DC and 68DC: 300 dot rows go in chunks of 254 rows, and the header counts the bytes of all of them
        int[] ink = new int[300];
        Arrays.fill(ink, Color.BLACK);
        for (Class<?> model : Arrays.asList(Printer60DC.class, Printer68DC.class)) {
            Method label = model.getDeclaredMethod("generateLabelInstructions6068", Bitmap.class, int.class, int.class, int.class, byte[].class);
            label.setAccessible(true);
            // The rows are eight dots wide and all black; chunk 0 is the header and the chunks
            // after it carry the rows.
            byte[][] chunks = (byte[][]) label.invoke(model.newInstance(), rows(8, ink), 1, 1, 1, new byte[0]);
            // The count starts below zero by the end command's length, because the chunks after
            // the header hold that command while the header's count leaves it out.
            int rowBytes = -PrintUtils.ORDER_END_CMD.length;
            for (int k = 1; k < chunks.length; k++) {
                rowBytes += chunks[k].length;
            }
            // Header bytes 15 and 16 hold the count, low byte first.
            assertEquals(rowBytes, (chunks[0][15] & 0xff) + (chunks[0][16] & 0xff) * 256);
        }

        connectStandIn(StandInPrinter.DEFAULT_NAME);
        // 80DC: a full row, then rows with the first dot of each byte, which text decoding reads alike
        Bitmap dots = rows(16, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK, Color.BLACK);
        // Rows 1 to 7 are black only at x 0 and 8, so each of their two bytes is 80.
        for (int y = 1; y < 8; y++) {
            for (int x = 0; x < 16; x++) {
                dots.setPixel(x, y, x % 8 == 0 ? Color.BLACK : Color.WHITE);
            }
        }
        // 18 82 FF 00 is the first row, two FF bytes, sent as one RLE run.
        assertTrue(contains(sentBy(new Printer80DC(), dots),
                new byte[]{0x1F, 0x21, 5, 0, 0x18, (byte) 0x82, (byte) 0xFF, 0}));
        // 80DC and the SDK's PT80: 193 equal rows at the bottom give the repeat count 192 in two bytes
        int[] colors = new int[200];
        Arrays.fill(colors, Color.BLACK);
        // The first 7 rows are white and the other 193 are black.
        Arrays.fill(colors, 0, 7, Color.WHITE);
        byte[] run192 = {0x1F, 0x21, 6, (byte) 0xC0, (byte) 0xC0, 0x18, (byte) 0x82, (byte) 0xFF, 0};
        assertTrue(contains(sentBy(new Printer80DC(), rows(16, colors)), run192));
        // Resetting here makes the search below look only at what printLabelPT80 sent.
        StandInPrinter.reset();
        PrinterInstance.getInstance().printLabelPT80(rows(16, colors), 2, 25, 6, 3, 2);
        assertTrue(contains(StandInPrinter.getReceivedBytes(), run192));
        // 86DC: 200 rows of 8 bytes are 3200 hex chars, sent as 128 rows and then 72 rows
        String cpcl = new String(sentBy(new Printer86DC(), rows(64, new int[200])), StandardCharsets.US_ASCII);
        // The second block starts at row 128, and 128 plus 72 covers all 200 rows.
        assertTrue(cpcl.contains("\r\n8 128 0 0 ") && cpcl.contains("\r\n8 72 0 128 "));
        FscSppCentralApiImp.getInstance(RuntimeEnvironment.getApplication()).disconnect();
        // The stored Bluetooth name and address are emptied after the disconnect.
        SharePreUtil.setBluetoothName("");
        SharePreUtil.setBluetoothAdress("");
    }
}
