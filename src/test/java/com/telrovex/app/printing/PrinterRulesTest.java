package com.telrovex.app.printing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brinovia.spp.controler.FscSppCentralApiImp;
import com.brinovia.spp.controler.StandInPrinter;
import com.telrovex.app.Hosts;
import com.telrovex.app.printer.Printer210E;
import com.telrovex.app.printer.Printer60DC;
import com.telrovex.app.uitls.AppUtil;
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
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrintStatusConverter;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;
import com.telrovex.sdk.utils.PrintThread;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The printer SDK's rules: status conversion, callback pack parsing and fastPrint commands. */
@RunWith(RobolectricTestRunner.class)
public class PrinterRulesTest {

    private static PrintStatus status(PrintTaskState state, PrinterError error) {
        PrintTask task = new PrintTask();
        task.setPrintTaskState(state);
        task.setError(error);
        task.setPrintedCount(3);
        return new PrintStatusConverter().GetPrintStatus(task);
    }

    @Test
    public void faultsBecomeTheStatusFlagsTheScreensShow() {
        assertTrue(status(PrintTaskState.Fault, PrinterError.PaperRunOut).isPaper);
        assertTrue(status(PrintTaskState.Fault, PrinterError.LidOpened).isUpperCoverOpen);
        assertTrue(status(PrintTaskState.Fault, PrinterError.BatteryLowLevel).isLowBattery);
        assertTrue(status(PrintTaskState.Fault, PrinterError.PaperUnDetected).isNotDetected);
        assertTrue(status(PrintTaskState.Fault, null).isUnknownError);
        PrintStatus printing = status(PrintTaskState.Printing, PrinterError.PaperRunOut);
        assertFalse(printing.isPaper);
        assertEquals(3, printing.currentPrintingNumber);
    }

    /** The stand-in printer connected as the app connects it, with a fresh PrinterInstance. */
    private static void connectStandIn(String name) throws ReflectiveOperationException {
        Field printer = PrinterInstance.class.getDeclaredField("mPrinter"); // made once a JVM
        printer.setAccessible(true);
        printer.set(null, null);
        PrinterInstance.init(RuntimeEnvironment.getApplication());
        Hosts.bluetoothOn();
        AppUtil.connectBluetooth(name, StandInPrinter.getAddress());
        Hosts.idle(1000);
        assertTrue(BluetoothUtil.getInstance().isConnected());
        StandInPrinter.reset();
    }

    /** Runs the step on a print thread, as the printers do, and stops it after at most 10 s. */
    private static void onPrintThread(Runnable step) throws InterruptedException {
        PrintThread thread = new PrintThread(step);
        thread.start();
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
                    sendDataByCache(chunks);
                }
            }
            Family family = new Family();
            onPrintThread(family::send);
            ByteArrayOutputStream sent = new ByteArrayOutputStream();
            for (byte[] packet : StandInPrinter.getReceivedPackets()) {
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
                    _lb = new Label("rfid", 40, 30);
                    _lb.rfidMode = 1;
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
        parser.setDataPackHandler(packs::add);
        // progress pack 0A 08 00 02 id 01 00 printed 02 00 sum, split in two after noise
        parser.DataIn(new byte[]{0x55, 0x0A, 0x08, 0x00});
        parser.DataIn(new byte[]{0x02, 0x01, 0x00, 0x02, 0x00, 0x17});
        // a state pack with a bad sum, then a good one, joined
        parser.DataIn(new byte[]{0x0A, 0x05, 0x00, 0x01, 0x04, 0x00, 0x0A, 0x05, 0x00, 0x01, 0x04, 0x14});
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

        PrintImageData image = new PrintImageData(3, 4);
        image.Data[1] = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        image.Data[2] = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        image.Data[3] = new byte[]{(byte) 0xFF, (byte) 0xFF, (byte) 0xFF};
        assertArrayEquals(new byte[]{(byte) 0x80, 5, 0, 0, 3, 0, 4, 0, 2, 0,
                        0x18, (byte) 0x83, 0, 0, 0x18, (byte) 0x83, (byte) 0xFF, 0, (byte) 0x81, 2, 0},
                builder.GetPrintCmdData(5, image, 2, false));

        DifferentRowInfo changed = new DifferentRowInfo();
        changed.RowIndex = 2;
        changed.OffsetX = 1;
        changed.Data = new byte[]{0, 0};
        assertArrayEquals(new byte[]{(byte) 0x82, 6, 0, 1, 0, 1, 0,
                        (byte) 0x84, 9, 0, 2, 0, 1, 0, (byte) 0x82, 0, 0, (byte) 0x85},
                builder.GetChangPrintCmdData(6, Collections.singletonList(changed), 1));
    }
}
