/*
 * Robolectric tests for the family label editor NewActivityYY; they run with native graphics
 * unless a test switches to legacy. openAttributes accepts the terms, loads the machines, stores
 * series 6 and machine Q1, connects Bluetooth to the printer named by StandInPrinter, builds
 * MainActivity and taps new label; newLabel then confirms the attributes, and openEditor follows
 * into the editor. Elements are added by tapping rows of the editor's list by position, and the
 * label is read from the static DrawAreaYY.dragView.lb. All tests share one process, so
 * freshClicks and leave reset the theme, the Bluetooth callbacks and ButterKnife's click flag
 * before and after each test.
 */
package com.telrovex.app.module.edit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.brinovia.spp.controler.StandInPrinter;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.TableMergeBean;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv2.core2.TableFamilyElement;
import com.telrovex.printer.BasePrinter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/** The family editor's jobs, each from a new label of the family series on the stand-in Q1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyEditorTest {
    static {
        // Set in the static initializer, so it is in place before the first test connects.
        Hosts.labelService();
        System.setProperty(StandInPrinter.NAME_PROPERTY, "Q1_MHT-P5800");
    }

    /** Terms accepted, machines loaded, family series and Q1 chosen, printer connected, new label. */
    static Activity openAttributes(int theme) {
        // Clears what earlier tests left before any app state is set up.
        freshClicks();
        SharePreUtil.setUserAgree(1);
        // initAfterUserAgree is run by hand once the agreement is stored.
        PrintApplication.getInstance().initAfterUserAgree();
        // The machine list is requested and given a second to arrive.
        HttpUtil.getMechineInfo(RuntimeEnvironment.getApplication());
        Hosts.idle(1000);
        SharePreUtil.setSeries(6);
        SharePreUtil.setMachineId("28");
        SharePreUtil.setMachineName("Q1");
        SharePreUtil.setTheme(theme);
        // Bluetooth is on before the connect, which uses the name and address given by
        // StandInPrinter.
        Hosts.bluetoothOn();
        // a connection left by an earlier test of this JVM is closed first, as a new app start has none
        AppUtil.closeBluetoothConnect();
        Hosts.idle(200);
        AppUtil.connectBluetooth(StandInPrinter.getName(), StandInPrinter.getAddress());
        Hosts.idle(1000);
        // as choosing the series does (MainActivity on CHANGE_SERIES)
        BasePrinter.resetCurrentPrinter();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Hosts.idle(500);
        // Drops the starts queued while MainActivity was set up, so followStarted returns the
        // attribute screen the tap opens.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // The Q1 theme uses tv_new_label; other themes use iv_new_label_yy.
        main.findViewById(theme == R.style.Q1Theme ? R.id.tv_new_label : R.id.iv_new_label_yy).performClick();
        return Hosts.followStarted();
    }

    /**
     * ButterKnife ignores clicks until a runnable posted on the main looper runs; Robolectric drops
     * a test's looper queue at its end, so a click in a test that ends before that runnable runs
     * would silence every ButterKnife click of the later tests in the same sandbox.
     */
    static void freshClicks() {
        try {
            // Robolectric never destroys the screens and printers of earlier tests, so they stay
            // registered for Bluetooth packets and take the printer's answers; a new app has none.
            java.lang.reflect.Field f = com.telrovex.sdk.BluetoothUtil.class.getDeclaredField("putySppCallbacks");
            f.setAccessible(true);
            ((java.util.Collection<?>) f.get(com.telrovex.sdk.BluetoothUtil.getInstance()))
                    .removeIf(c -> c instanceof Activity || c instanceof BasePrinter);
            // enabled is a static field, so it is read and set with a null target.
            java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            // A missing or renamed field fails the test at once rather than letting state from
            // earlier tests leak in.
            throw new IllegalStateException(e);
        }
    }

    /** The tests share one process: the industry theme back, clicks and listeners fresh. */
    @After
    public void leave() {
        leaveTheFamilySeries();
    }

    static void leaveTheFamilySeries() {
        // Back to AppTheme, so the next test starts from the industry theme.
        SharePreUtil.setTheme(R.style.AppTheme);
        freshClicks();
    }

    static NewActivityYY newLabel(int theme) {
        openAttributes(theme).findViewById(R.id.btn_sure).performClick();
        return openEditor();
    }

    /** The editor that the attribute screen started, with its window focused as Android does. */
    static NewActivityYY openEditor() {
        // The cast fails if the attribute screen started anything other than the editor.
        NewActivityYY editor = (NewActivityYY) Hosts.followStarted();
        // Focus is given by hand, since Robolectric does not give it.
        editor.onWindowFocusChanged(true);
        Hosts.idle(500);
        return editor;
    }

    static void addElement(NewActivityYY editor, int position) {
        RecyclerView list = editor.findViewById(R.id.rv_recycler_view);
        // Scrolls first so the row has a view holder; findViewHolderForAdapterPosition returns
        // null for a row not laid out, and itemView would then throw.
        list.scrollToPosition(position);
        Hosts.idle(100);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Hosts.idle(300);
    }

    static List<Integer> types() {
        List<Integer> types = new ArrayList<>();
        // Element type codes in label order, read from the static label.
        for (Element e : DrawAreaYY.dragView.lb.elements) {
            types.add(e.type);
        }
        return types;
    }

    @Test
    public void editorAddsTextCodesTableLineRectangleAndTime() {
        NewActivityYY editor = newLabel(R.style.YYTheme);
        // List positions 1, 4, 6, 7, 9, 10 and 11 give types 1, 6, 7, 9, 2, 3 and 5 in that order.
        for (int position : new int[]{1, 4, 6, 7, 9, 10, 11}) {
            addElement(editor, position);
        }
        assertEquals(List.of(1, 6, 7, 9, 2, 3, 5), types());
        Hosts.screenshot(editor);
    }

    @Test
    public void printSettingsReturnDensityAndSpeedToTheLabel() {
        NewActivityYY editor = newLabel(R.style.YYTheme);
        // Under YYTheme, tv_print_set opens the print settings.
        editor.findViewById(R.id.tv_print_set).performClick();
        Activity settings = Hosts.followStarted();
        // One press of jia_s is what brings PrintSpeed to 4.
        settings.findViewById(R.id.jia_s).performClick();
        settings.findViewById(R.id.tv_confirm).performClick();
        // getNextStartedActivityForResult gives the request the editor made, so the result is
        // matched to it.
        Shadows.shadowOf(editor).receiveResult(Shadows.shadowOf(editor).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(settings).getResultCode(), Shadows.shadowOf(settings).getResultIntent());
        assertEquals(4, DrawAreaYY.dragView.lb.printInfo.PrintSpeed);
    }

    @Test
    public void templateAttributesEditTheLabelLength() {
        NewActivityYY editor = newLabel(R.style.Q1Theme);
        // Under Q1Theme the same button opens the template attribute screen.
        editor.findViewById(R.id.tv_print_set).performClick();
        Activity attrs = Hosts.followStarted();
        attrs.findViewById(R.id.rb_set_template_width_fixed).performClick();
        ((android.widget.EditText) attrs.findViewById(R.id.et_template_width)).setText("60");
        attrs.findViewById(R.id.btn_sure).performClick();
        Shadows.shadowOf(editor).receiveResult(Shadows.shadowOf(editor).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(attrs).getResultCode(), Shadows.shadowOf(attrs).getResultIntent());
        Hosts.idle(500);
        // Fixed width sets fixedLength to 1, and the width label shows 60.
        assertEquals(1, DrawAreaYY.dragView.lb.fixedLength);
        assertTrue(((android.widget.TextView) editor.findViewById(R.id.tv_width)).getText().toString().contains("60"));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void graffitiBecomesALogoElement() {
        NewActivityYY editor = newLabel(R.style.YYTheme);
        addElement(editor, 8);
        Activity graffiti = Hosts.followStarted();
        // The drawing board is the first child of fl_graffiti.
        View board = ((android.view.ViewGroup) graffiti.findViewById(R.id.fl_graffiti)).getChildAt(0);
        long t = android.os.SystemClock.uptimeMillis();
        // One stroke from (10,10) to (80,60), with events 10 ms apart.
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 10, android.view.MotionEvent.ACTION_MOVE, 80, 60, 0));
        board.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 20, android.view.MotionEvent.ACTION_UP, 80, 60, 0));
        // btn_carry_out finishes with the drawing; handed back, it becomes an element of type 8.
        graffiti.findViewById(R.id.btn_carry_out).performClick();
        Shadows.shadowOf(editor).receiveResult(Shadows.shadowOf(editor).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(graffiti).getResultCode(), Shadows.shadowOf(graffiti).getResultIntent());
        assertEquals(List.of(8), types());
    }

    /** A finger's tap on the canvas in the middle of the table's cell (row, column), 1-based. */
    static void tapCell(TableFamilyElement table, int row, int column) {
        // Starts at half the target cell's width and height, then adds the full sizes of the
        // columns and rows before it; for column widths 100 and 120 and column 2, x = left + 60 +
        // 100.
        float x = table.left + table.columWidths.get(column - 1) / 2;
        float y = table.top + table.rowHeights.get(row - 1) / 2;
        for (int c = 1; c < column; c++) x += table.columWidths.get(c - 1);
        for (int r = 1; r < row; r++) y += table.rowHeights.get(r - 1);
        long t = android.os.SystemClock.uptimeMillis();
        DrawAreaYY.dragView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        DrawAreaYY.dragView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        Hosts.idle(600); // slower than a double tap
    }

    @Test
    public void neighbouringTableCellsMergeKeepingTheTextAndSplitAgain() {
        NewActivityYY editor = newLabel(R.style.YYTheme);
        addElement(editor, 11);
        TableFamilyElement table = (TableFamilyElement) DrawAreaYY.dragView.lb.elements.get(0);
        View panel = editor.findViewById(R.id.form_layout);
        // A tap selects (1,2), and AB is typed into it through the content dialog.
        tapCell(table, 1, 2);
        panel.findViewById(R.id.tv_now).performClick();
        Hosts.idle(200);
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.height_et_yy)).setText("AB");
        input.findViewById(R.id.sure).performClick();
        // Multi-select is turned on, and (1,1) is added to the selection.
        panel.findViewById(R.id.iv_select_mun).performClick();
        tapCell(table, 1, 1);
        panel.findViewById(R.id.ll_table_merge).performClick();

        TableMergeBean block = table.mergeList.get(0);
        // x spans 0 to 0 and y spans 0 to 1: with both cells in row 1 and in columns 1 and 2, x
        // follows the row and y the column, both 0-based.
        assertEquals(List.of(0, 0, 0, 1), List.of(block.getxMin(), block.getxMax(), block.getyMin(), block.getyMax()));
        // The text moves to key 1,1 and key 1,2 is gone, not emptied as in the industry table.
        assertEquals("AB", table.contentmap.get("1,1"));
        assertEquals(null, table.contentmap.get("1,2"));
        // Pressing merge again on the block splits it.
        panel.findViewById(R.id.ll_table_merge).performClick();
        assertTrue(table.mergeList.isEmpty());
    }

    @Test
    public void speechFillsTheBarCode() {
        System.setProperty("speech.stub.text", "987654");
        NewActivityYY editor = newLabel(R.style.YYTheme);
        addElement(editor, 9);
        // Granted before the scan button, so the speech choice can start without asking for
        // permission.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        // The barcode panel's scan button opens a choice dialog, and row 1 fills the content from
        // speech.
        editor.findViewById(R.id.yi_layout_yy1).findViewById(R.id.iv_scan_get_content).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler_view);
        Hosts.idle(100);
        choices.findViewHolderForAdapterPosition(1).itemView.performClick();
        Hosts.idle(500);
        assertEquals("987654", DrawAreaYY.dragView.lb.elements.get(0)._content);
    }
    @Test
    public void pictureRecognitionOpensTheResultWithTheRecognisedText() throws Exception {
        System.setProperty("ocr.stub.text", "HELLO 42");
        NewActivityYY editor = newLabel(R.style.YYTheme);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        addElement(editor, 12);
        // tv_menu2 starts a picker for a result, whose intent is kept to answer it.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu2).performClick();
        Intent pick = Shadows.shadowOf(editor).getNextStartedActivityForResult().intent;
        // A 40x20 PNG is written to the cache, so the returned Uri points at a real file.
        java.io.File photo = new java.io.File(editor.getCacheDir(), "photo.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Hosts.idle(1000);
        Intent result = Shadows.shadowOf(editor).getNextStartedActivityForResult().intent;
        // The recognised text arrives in the extra with a trailing line break.
        assertEquals("HELLO 42\n", result.getStringExtra(NewActivityYY.EXTRA_IDENTIFICATION_CONTENT));
    }

    @Test
    public void backgroundFrameFromTheServiceAndTemplateLength() {
        NewActivityYY editor = newLabel(R.style.YYTheme);
        addElement(editor, 3);
        Hosts.idle(500);
        androidx.viewpager.widget.ViewPager pager = editor.findViewById(R.id.vp_view_pager_background_layout);
        // The frame list is on the background pager's first page.
        RecyclerView frames = pager.getChildAt(0).findViewById(R.id.rv_recycler_view_yy);
        Hosts.idle(100);
        // Row 1 sets the label's background to that frame's path.
        frames.findViewHolderForAdapterPosition(1).itemView.performClick();
        Hosts.idle(500);
        assertEquals("/seed/frame_plain.png", DrawAreaYY.dragView.lb.backGroundImageUrl);

        // tv_width opens the length panel; fixed length is turned on and one press adds length.
        editor.findViewById(R.id.tv_width).performClick();
        View length = editor.findViewById(R.id.ll_set_template_width);
        length.findViewById(R.id.rb_set_template_width_fixed).performClick();
        length.findViewById(R.id.iv_set_template_width_add_length).performClick();
        assertEquals(1, DrawAreaYY.dragView.lb.fixedLength);
        assertTrue(((android.widget.TextView) editor.findViewById(R.id.tv_width)).getText().toString().endsWith("41mm"));
    }
    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void pictureFromTheAlbumBecomesAnImageElement() throws Exception {
        NewActivityYY editor = newLabel(R.style.YYTheme);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES);
        addElement(editor, 5);
        // btn_album starts a picker for a result; the photo file is written before the result is
        // handed back.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_album).performClick();
        Intent pick = Shadows.shadowOf(editor).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(editor.getCacheDir(), "album.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        Shadows.shadowOf(editor).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(photo)));
        Hosts.idle(1000);
        // The album photo becomes a single element of type 4.
        assertEquals(List.of(4), types());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.LEGACY)
    public void photoTakenAfterAScanPhotoBecomesAnImageElement() throws Exception {
        NewActivityYY editor = newLabel(R.style.YYTheme);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
        addElement(editor, 12);
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_menu1).performClick();
        // the user backs out of the scan's camera
        Shadows.shadowOf(editor).getNextStartedActivityForResult();
        addElement(editor, 5);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_take_photo).performClick();
        Intent camera = Shadows.shadowOf(editor).getNextStartedActivityForResult().intent;
        java.io.File photo = new java.io.File(editor.getCacheDir(), "camera.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 20, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        // The property is set only while the camera result is handed back, and finally clears it.
        System.setProperty("crop.stub.file", photo.getPath());
        try {
            Shadows.shadowOf(editor).receiveResult(camera, Activity.RESULT_OK, new Intent());
            Hosts.idle(1000);
        } finally {
            System.clearProperty("crop.stub.file");
        }
        // The camera photo becomes a single element of type 4.
        assertEquals(List.of(4), types());
    }

    @Test
    public void previousOnATwentyOneDigitTextKeepsTheNumber() {
        NewActivityYY editor = newLabel(R.style.YYTheme);
        addElement(editor, 1);
        View panel = editor.findViewById(R.id.ll_text_layout_yy);
        panel.findViewById(R.id.tv_now).performClick();
        Hosts.idle(200);
        android.app.Dialog input = ShadowDialog.getLatestDialog();
        ((android.widget.EditText) input.findViewById(R.id.height_et_yy)).setText("123456789012345678901");
        input.findViewById(R.id.sure).performClick();
        // With 21 digits, previous leaves the content unchanged; the industry editor's 20-digit
        // case stepped down instead.
        panel.findViewById(R.id.previous).performClick();
        assertEquals("123456789012345678901", DrawAreaYY.dragView.lb.elements.get(0)._content);
    }

    @Test
    public void anElementDraggedPastTheRightEdgeStopsAtTheBound() {
        NewActivityYY editor = newLabel(R.style.YYTheme);
        addElement(editor, 1);
        Element text = DrawAreaYY.dragView.lb.elements.get(0);
        // The grab point is the text's centre.
        float x = text.left + text.width / 2;
        float y = text.top + text.height / 2;
        int right = DrawAreaYY.dragView.getWidth();
        long t = android.os.SystemClock.uptimeMillis();
        DrawAreaYY.dragView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        // The drag moves right by the view's full width, then 20 px more, before the finger lifts.
        DrawAreaYY.dragView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_MOVE, x + right, y, 0));
        DrawAreaYY.dragView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 100, android.view.MotionEvent.ACTION_MOVE, x + right + 20, y, 0));
        DrawAreaYY.dragView.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, x + right + 20, y, 0));
        // Past the bound the element is held with its right edge 40 dp beyond the view, less 8 px.
        assertEquals(right + com.telrovex.app.uitls.DpUtil.dip2px(editor, 40) - 8, text.left + text.width, 0.5f);
    }
}
