/*
 * Runs the app's printing flows end to end under Robolectric with native graphics, and checks what
 * StandInPrinter received or what the screens show afterwards. Each test launches SplashActivity
 * and accepts the first-launch terms. Most tests then connect the printer as MyPrinterActivity
 * would and click through the real activities. setUp clears the static printer, the saved
 * Bluetooth name and address and the SPP link, so every test starts with no printer. tearDown
 * undoes the series choice and the StandInPrinter flags and properties a test set. waitFor
 * advances looper time until asynchronous printer replies have arrived, and itemView lays out a
 * RecyclerView so its rows can be clicked.
 */
package com.telrovex.app.printing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.brinovia.spp.controler.FscSppCentralApiImp;
import com.brinovia.spp.controler.StandInPrinter;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.database.table.BlueTooch;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.edit.activity.PrintActivity;
import com.telrovex.app.module.my.activity.FirmwareUpgradeActivity;
import com.telrovex.app.module.my.activity.MyPrinterActivity;
import com.telrovex.app.module.my.activity.PrinterConnectionActivity;
import com.telrovex.app.module.my.activity.PrinterSetActivity;
import com.telrovex.app.module.my.activity.PrinterShutActivity;
import com.telrovex.app.module.my.fragment.MyFragment;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Label;
import com.telrovex.app.view.stv.core.RectIndustryElement;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.BluetoothUtil;
import com.telrovex.sdk.PrinterInstance;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The printing jobs, each from the start as a user would do it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PrintingJobsTest {
    static {
        // Runs once when the class loads, before any setUp or test.
        Hosts.labelService();
    }

    /**
     * A fresh install in a fresh process: the app's preferences, the SDK's printer link and
     * PrinterInstance (made once a process, over the BluetoothUtil of its time) are static and
     * outlive a test in this JVM, while each test's application makes a new BluetoothUtil.
     */
    @Before
    public void setUp() throws ReflectiveOperationException {
        // Nulls the static mPrinter by reflection so that the init below builds a new one over
        // this test's BluetoothUtil instead of keeping one from an earlier test.
        Field printer = PrinterInstance.class.getDeclaredField("mPrinter");
        printer.setAccessible(true);
        printer.set(null, null);
        PrinterInstance.init(RuntimeEnvironment.getApplication());
        // With no saved name or address, the launch below has no earlier printer to go back to.
        SharePreUtil.setBluetoothName("");
        SharePreUtil.setBluetoothAdress("");
        // Drops any SPP link an earlier test left open; the short idle after it lets the
        // disconnect's queued work run.
        FscSppCentralApiImp.getInstance(RuntimeEnvironment.getApplication()).disconnect();
        Hosts.idle(200);
    }

    /** The series a test picked; SharePreUtil keeps it in a static field that outlives the test. */
    private int seriesBefore = -1;

    /**
     * Restores the series only when a test recorded one, since -1 is the field's unset value. It
     * then clears the paper-out flag, the pages and the properties on StandInPrinter, because they
     * are static and a later test must not see them.
     */
    @After
    public void tearDown() {
        if (seriesBefore >= 0) {
            SharePreUtil.setSeries(seriesBefore);
        }
        StandInPrinter.setPaperOut(false);
        StandInPrinter.reset();
        System.clearProperty(StandInPrinter.NAME_PROPERTY);
        System.clearProperty(StandInPrinter.VERSION_PROPERTY);
        System.clearProperty(StandInPrinter.BATTERY_PROPERTY);
    }

    /**
     * Sets up what a user's phone would have before launch: Bluetooth on, the Bluetooth
     * permissions granted and GPS enabled. It then runs the splash screen through create, start
     * and resume.
     */
    private static Activity startMain() {
        Hosts.bluetoothOn();
        Application app = RuntimeEnvironment.getApplication();
        Shadows.shadowOf(app).grantPermissions(PermissionUtils.BLUETOOTH_PERMISSION);
        Shadows.shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog terms = ShadowDialog.getLatestDialog();
        if (terms != null) {
            // the privacy terms of a first launch (a later one in the same JVM skips them)
            terms.findViewById(R.id.btn_confirm).performClick();
        }
        // The 1500 ms idle lets the splash screen's timed work run, so the next activity has been
        // started by the time followStarted is called.
        Hosts.idle(1500);
        Activity main = Hosts.followStarted();
        Hosts.idle(500);
        return main;
    }

    /** Lets time pass until the condition holds (the printer's unanswered queries time out). */
    private static void waitFor(BooleanSupplier condition, long maxMillis) {
        // Polls in 250 ms steps of looper time and stops as soon as the condition holds or
        // maxMillis has passed. It never fails on a timeout; the caller's asserts do that. For
        // example, 15000 allows at most 60 steps.
        for (long waited = 0; !condition.getAsBoolean() && waited < maxMillis; waited += 250) {
            Hosts.idle(250);
        }
        // One more idle after the condition holds lets work posted along with the change run
        // before the caller checks.
        Hosts.idle(250);
    }

    /**
     * Robolectric gives views no layout pass of their own, so the list is measured and laid out on
     * a 1080 by 1920 screen to bind its view holders. A position that is not bound returns a null
     * holder, and reading its itemView then throws.
     */
    private static View itemView(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myPrintersAddFindsAndConnectsTheStandInPrinter() {
        // Finds MyFragment among the main screen's fragments; if there were several, the last one
        // would win.
        Activity main = startMain();
        Fragment my = null;
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                my = f;
            }
        }
        assertNotNull(my);
        my.getView().findViewById(R.id.rl_machine_connection).performClick();
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the printer list from the intent the fragment's click started. The controller is
        // kept so the list can be paused and resumed later.
        ActivityController<MyPrinterActivity> controller = Robolectric.buildActivity(MyPrinterActivity.class, next).setup();
        MyPrinterActivity printers = controller.get();
        Hosts.idle(500);
        RecyclerView list = printers.findViewById(R.id.rv_recycler_view);
        // Position 0 of the printer list holds the add-printer row.
        itemView(list, 0).findViewById(R.id.ll_add_printer).performClick();
        Activity connection = Hosts.followStarted();
        assertTrue(connection instanceof PrinterConnectionActivity);
        Hosts.idle(1000);
        RecyclerView found = connection.findViewById(R.id.rv_recycler_view);
        // Exactly one device is expected in the scan: StandInPrinter.
        assertEquals(1, found.getAdapter().getItemCount());
        itemView(found, 0).performClick();
        Hosts.idle(1500);
        assertTrue(StandInPrinter.isConnected());
        assertTrue(connection.isFinishing());
        // The connection is saved to the database with the printer's address as its first
        // BlueTooch row.
        assertEquals(StandInPrinter.getAddress(), LitePal.findAll(BlueTooch.class).get(0).getAdress());
        // A pause and resume makes the list show the new printer, which now sits at position 1
        // after the add row.
        controller.pause().resume();
        Hosts.idle(500);
        TextView status = itemView(list, 1).findViewById(R.id.tv_connection_status);
        assertEquals(printers.getString(R.string.connected), status.getText().toString());
        // The main screen's device icon also changes to its connected image.
        ImageView icon = main.findViewById(R.id.iv_device_list);
        assertEquals(R.mipmap.ic_connect_devices_true, Shadows.shadowOf(icon.getDrawable()).getCreatedFromResId());
    }

    /** From the start, the saved printer of that name is connected as MyPrinterActivity does. */
    private static Activity startConnected(String name) {
        // The name property is set before launch, so the printer found later carries this name.
        System.setProperty(StandInPrinter.NAME_PROPERTY, name);
        Activity main = startMain();
        AppUtil.connectBluetooth(name, StandInPrinter.getAddress());
        // Reset after connecting, so that getCurrentPrinter chooses again for the printer just
        // connected.
        BasePrinter.resetCurrentPrinter();
        Hosts.idle(1000);
        assertTrue(BluetoothUtil.getInstance().isConnected());
        return main;
    }

    private static Label label() {
        // Builds a 40 by 30 label holding one filled 80 by 40 rectangle at (60, 50). init is
        // called only after the position and fill are set, and then the element is added.
        Label label = new Label("print", 40, 30);
        RectIndustryElement rect = new RectIndustryElement(RuntimeEnvironment.getApplication(), 80, 40, label);
        rect.left = 60;
        rect.top = 50;
        rect.fillRect = 1;
        rect.init();
        label.AddElement("", rect);
        return label;
    }

    @Test
    public void printActivityPrintsTheLabelBitmapOnTheStandInPrinter() {
        startConnected(StandInPrinter.DEFAULT_NAME);
        // Clears anything the printer recorded while connecting, so only the print job's pages are
        // counted.
        StandInPrinter.reset();
        PrintActivity.printLabelInfo = label();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class).setup().get();
        ((EditText) print.findViewById(R.id.text_d)).setText("2");
        print.findViewById(R.id.printLabel).performClick();
        // The second page must also have a height before the checks run, not just exist.
        waitFor(() -> StandInPrinter.getPages().size() == 2 && StandInPrinter.getPages().get(1).height > 0, 15000);
        Bitmap expected = BasePrinter.getCurrentPrinter().createPrintBitmap(PrintActivity.printLabelInfo);
        List<StandInPrinter.Page> pages = StandInPrinter.getPages();
        assertEquals(2, pages.size());
        StandInPrinter.Page page = pages.get(1);
        // Each byte carries 8 pixels of a row, so a bitmap 320 pixels wide gives 40 bytes.
        assertEquals(expected.getWidth() / 8, page.widthBytes);
        assertEquals(expected.getHeight(), page.height);
        int black = 0;
        for (int y = 0; y < page.height; y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                // The low byte of the ARGB pixel, its blue channel, decides the dot: below 128 is
                // black.
                boolean dark = (expected.getPixel(x, y) & 0xff) < 128;
                assertEquals(dark, page.isBlack(x, y));
                black += dark ? 1 : 0;
            }
        }
        // Over 1000 black dots shows the rectangle printed and the page is not blank.
        assertTrue(black > 1000);
    }

    @Test
    public void industrialSeriesPrintsEachCopyAtTheChosenDensityAndSpeed() {
        Activity main = startConnected("PT-60DC");
        // Keeps the series in use before this test changes it, so tearDown can put it back.
        seriesBefore = SharePreUtil.getSeriesId();
        main.findViewById(R.id.tv_select_series).performClick();
        Activity series = Hosts.followStarted();
        Hosts.idle(1500);
        RecyclerView seriesList = series.findViewById(R.id.select_series_rv);
        // The series list's first row must be the industrial one before it is picked.
        assertEquals("Industrial series", ((TextView) itemView(seriesList, 0).findViewById(R.id.series_rv_item_tv1)).getText().toString());
        itemView(seriesList, 0).performClick();
        Hosts.idle(1500);
        StandInPrinter.reset();
        PrintActivity.printLabelInfo = label();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class).setup().get();
        // jia_n and jia_s are each clicked once, and the asserts below expect density 6 and speed
        // 3.
        print.findViewById(R.id.jia_n).performClick();
        Hosts.idle(100);
        print.findViewById(R.id.jia_s).performClick();
        Hosts.idle(100);
        ((EditText) print.findViewById(R.id.text_d)).setText("3");
        print.findViewById(R.id.printLabel).performClick();
        waitFor(() -> StandInPrinter.getPages().size() == 3, 20000);
        // density and speed go out one less than the numbers shown (6 + 1 and 3 + 1)
        assertEquals("7", ((TextView) print.findViewById(R.id.text_n)).getText().toString());
        assertEquals(6, StandInPrinter.getDensity());
        assertEquals(3, StandInPrinter.getSpeed());
        Bitmap expected = BasePrinter.getCurrentPrinter().createPrintBitmap(PrintActivity.printLabelInfo);
        // dotted ends as one past the last row holding any dark pixel. For example, if the last
        // dark pixel is in row 89, dotted is 90, and that is the height each page is expected to
        // have.
        int dotted = 0;
        for (int y = 0; y < expected.getHeight(); y++) {
            for (int x = 0; x < expected.getWidth(); x++) {
                dotted = (expected.getPixel(x, y) & 0xff) < 128 ? y + 1 : dotted;
            }
        }
        // All three copies must match the same bitmap row for row, up to that height.
        for (StandInPrinter.Page page : StandInPrinter.getPages()) {
            assertEquals(expected.getWidth() / 8, page.widthBytes);
            // page type 1 (labels with gaps) leaves out the blank rows after the last dotted one
            assertEquals(dotted, page.height);
            for (int y = 0; y < page.height; y++) {
                for (int x = 0; x < expected.getWidth(); x++) {
                    assertEquals((expected.getPixel(x, y) & 0xff) < 128, page.isBlack(x, y));
                }
            }
        }
    }

    @Test
    public void paperOutReportedByThePrinterShowsOnThePrintScreen() {
        startConnected("PT-51DC");
        // Paper-out is set after connecting, so only the print job meets it.
        StandInPrinter.setPaperOut(true);
        PrintActivity.printLabelInfo = label();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class).setup().get();
        print.findViewById(R.id.printLabel).performClick();
        // Waits for the result dialog with its message view. The flag is cleared as soon as the
        // dialog appears.
        waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.back_message) != null, 15000);
        StandInPrinter.setPaperOut(false);
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.back_message);
        assertEquals(print.getString(R.string.missing_paper), message.getText().toString());
        // No page may reach the printer once it reports no paper.
        assertTrue(StandInPrinter.getPages().isEmpty());
    }

    @Test
    public void printerSettingsShowTheInfoAndSetTheShutDownTime() {
        // The version and battery properties are set before connecting, so the printer reports
        // these values when the settings screen asks.
        System.setProperty(StandInPrinter.VERSION_PROPERTY, "U2_0000000007");
        System.setProperty(StandInPrinter.BATTERY_PROPERTY, "3.8");
        startConnected("U20_0001");
        // The ImgUrl extra gives the settings screen a printer image path.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), PrinterSetActivity.class).putExtra("ImgUrl", "/seed/printer.png");
        PrinterSetActivity set = Robolectric.buildActivity(PrinterSetActivity.class, open).setup().get();
        TextView shutTime = set.findViewById(R.id.shut_time);
        // Waits until the shut-down time has come back from the printer, which is the last of the
        // settings to fill in.
        waitFor(() -> !shutTime.getText().toString().isEmpty(), 30000);
        // The name U20_0001 is shown split at its underscore into a model and a number.
        assertEquals("U20", ((TextView) set.findViewById(R.id.tv_device_name)).getText().toString());
        assertEquals("0001", ((TextView) set.findViewById(R.id.tv_device_number)).getText().toString());
        assertEquals("U2_0000000007", ((TextView) set.findViewById(R.id.tv_device_version)).getText().toString());
        // the U20 counts 3.4 V as empty and 3.9 V as full: 3.8 V is 80 %
        ImageView battery = set.findViewById(R.id.quantity_of_electricity_icon);
        assertEquals(R.mipmap.battery_80, Shadows.shadowOf(battery.getDrawable()).getCreatedFromResId());
        // 15 minutes: the stand-in's shut-down time before one is set
        assertEquals("15" + set.getString(R.string.shut_minutes), shutTime.getText().toString());
        set.findViewById(R.id.auto_shut).performClick();
        Activity shut = Hosts.followStarted();
        assertTrue(shut instanceof PrinterShutActivity);
        RecyclerView times = shut.findViewById(R.id.auto_shut_time);
        // Row 2 of the time list is ticked for the current 15 minutes. Clicking row 3 moves the
        // single tick there and sends 30 minutes.
        assertEquals(View.VISIBLE, itemView(times, 2).findViewById(R.id.iv_check).getVisibility());
        itemView(times, 3).performClick();
        assertEquals(View.VISIBLE, itemView(times, 3).findViewById(R.id.iv_check).getVisibility());
        assertEquals(View.GONE, itemView(times, 2).findViewById(R.id.iv_check).getVisibility());
        // the settings screen reads the time back from the printer
        waitFor(() -> shutTime.getText().toString().startsWith("30"), 10000);
        assertEquals("30" + set.getString(R.string.shut_minutes), shutTime.getText().toString());
    }

    @Test
    public void firmwareRowOpensTheUpgradeThatSendsTheDownloadedFileToThePrinter() throws Exception {
        // older than the seeded P5_0000000002; its digits (50000000001) are at least the 101 that
        // isSupportUpgrade asks for
        System.setProperty(StandInPrinter.VERSION_PROPERTY, "P5_0000000001");
        startConnected(StandInPrinter.DEFAULT_NAME);
        // Opened without the ImgUrl extra, unlike the settings test above.
        PrinterSetActivity set = Robolectric.buildActivity(PrinterSetActivity.class).setup().get();
        // The red dot shows once the settings screen has found a newer firmware than the
        // printer's.
        waitFor(() -> set.findViewById(R.id.ivRedDot).getVisibility() == View.VISIBLE, 20000);
        set.findViewById(R.id.firmware_version).performClick();
        Activity upgrade = Hosts.followStarted();
        assertTrue(upgrade instanceof FirmwareUpgradeActivity);
        upgrade.findViewById(R.id.btn_download_update).performClick();
        // The file is read relative to the working directory and is what the download is expected
        // to deliver.
        byte[] file = Files.readAllBytes(Paths.get("stubs/labelservice-data/statics/firmware/P5800_0002.bin"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.back_message) != null, 20000);
        // The printer must have received exactly the downloaded bytes.
        assertArrayEquals(file, StandInPrinter.getFirmware());
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.back_message);
        assertEquals(upgrade.getString(R.string.update_successed), message.getText().toString());
    }

    @Test
    public void printerSettingsTakeAFirmwareVersionPastTheIntRange() {
        // its ten digits after "P5_" are more than an int holds; the seeded P5_0000000002 is older
        System.setProperty(StandInPrinter.VERSION_PROPERTY, "P5_3000000001");
        startConnected(StandInPrinter.DEFAULT_NAME);
        PrinterSetActivity set = Robolectric.buildActivity(PrinterSetActivity.class).setup().get();
        // Waits for the dialog shown while the printer is queried to close.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing(), 30000);
        assertEquals("P5_3000000001", ((TextView) set.findViewById(R.id.tv_device_version)).getText().toString());
        // No red dot, because the seeded firmware is older than the printer's.
        assertEquals(View.GONE, set.findViewById(R.id.ivRedDot).getVisibility());
    }

    @Test
    public void aLoneMinusSignInTheOffsetCountsAsZeroWhenTheOffsetIsRaised() {
        startConnected(StandInPrinter.DEFAULT_NAME);
        PrintActivity.printLabelInfo = label();
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class).setup().get();
        EditText offsetX = print.findViewById(R.id.tv_offset_x);
        // the user has begun typing a negative offset
        offsetX.setText("-");
        print.findViewById(R.id.iv_add_offset_x).performClick();
        // The minus sign counts as zero, so one raise gives 0.1, the step of that button.
        assertEquals("0.1", offsetX.getText().toString());
        // lets the work that follows the connection end before the next test starts
        Hosts.idle(3000);
    }

    @Test
    public void aDataRowWithoutTheTableCellsColumnStillPrintsItsPage() {
        startConnected(StandInPrinter.DEFAULT_NAME);
        StandInPrinter.reset();
        Label label = new Label("print", 40, 30);
        TableIndustryElement table = new TableIndustryElement(RuntimeEnvironment.getApplication(), 120, 60, label);
        table.left = 40;
        table.top = 40;
        // Cell "1,1" gets input mode "1" and column index "2", so its text comes from the third
        // column of each data row.
        table.textInputMode.put("1,1", "1");
        table.textExcelColIndex.put("1,1", "2");
        table.init();
        label.AddElement("", table);
        // a header and two rows; the second row lacks the third column
        label.excelDataSource.add(java.util.Arrays.asList("A", "B", "C"));
        label.excelDataSource.add(java.util.Arrays.asList("a", "b", "c"));
        label.excelDataSource.add(java.util.Arrays.asList("x"));
        PrintActivity.printLabelInfo = label;
        PrintActivity print = Robolectric.buildActivity(PrintActivity.class).setup().get();
        assertEquals("1-2", ((EditText) print.findViewById(R.id.et_select_paging)).getText().toString());
        print.findViewById(R.id.printLabel).performClick();
        // The short row, with no third column, must still give its page, for two pages in all.
        waitFor(() -> StandInPrinter.getPages().size() == 2, 15000);
        assertEquals(2, StandInPrinter.getPages().size());
    }
}
