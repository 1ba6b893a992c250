/*
 * Robolectric tests that drive the app from the splash screen into the label editor, link an Excel
 * sheet to a text element, then check the requests LabelServiceStub recorded, the label's data
 * source and the pages StandInPrinter received. editorWithText walks the screens, upload posts a
 * sheet for the current user, and chooseKeptSheet picks it through the attribute panel and the
 * list screen. follow builds each activity the previous one started. The tests share static state:
 * SharePreUtil user and session ids, DrawArea.labelView and the stub's sent list, so ids must be
 * set before the screens and uploads that read them.
 */
package com.telrovex.app.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brinovia.spp.controler.StandInPrinter;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.edit.activity.ExcelListActivity;
import com.telrovex.app.module.edit.activity.ImportExcelActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.PrintActivity;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.permission.PermissionUtils;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.PrinterInstance;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.stub.labelservice.LabelServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Excel rows in the industry label editor: chosen from the service, printed one label a row. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // real pixels, so each printed label shows its row
public class ExcelRowsTest {
    static {
        // Runs once when the class loads, so the label service is set up before any test starts an
        // activity or posts a request.
        Hosts.labelService();
    }

    /**
     * Precondition: some activity has been started. Otherwise getNextStartedActivity gives null
     * and next.getComponent() throws NullPointerException. Each call takes the intent off the
     * queue, so calls follow starts in order. The cast is unchecked; the caller's type witness
     * decides T.
     */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow() throws Exception {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    /** Signed in, from the start: new label, its attributes as given, the editor with one text. */
    static NewActivity editorWithText() throws Exception {
        // The ids are set before the splash screen so it goes straight through as signed in; user
        // 9002 matches the uploads made before this helper runs.
        SharePreUtil.setUserAgree(1);
        SharePreUtil.setSessionId("9002.excel");
        SharePreUtil.setUserId("9002");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Hosts.idle(1500);
        // Path taken: splash starts main, tv_new_label opens the attribute screen, btn_sure
        // confirms it and starts the editor, and btnText adds the one text that text() reads.
        Activity main = follow().get();
        Hosts.idle(300);
        main.findViewById(R.id.tv_new_label).performClick();
        follow().get().findViewById(R.id.btn_sure).performClick();
        ActivityController<NewActivity> editor = follow();
        Hosts.idle(300);
        editor.windowFocusChanged(true);
        editor.get().findViewById(R.id.btnText).performClick();
        return editor.get();
    }

    static void upload(File xls) {
        HashMap<String, String> params = new HashMap<>();
        params.put("userId", SharePreUtil.getUserId());
        // Both callbacks are empty: the test never reads the response and relies on the wait below
        // and the service's later state. If the upload takes longer than that wait, the sheet is
        // missing from the list.
        HttpUtil.postFile(RuntimeEnvironment.getApplication(), params, "/excel", xls.getName(), xls, new HttpCallBack<List<List<String>>>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<List<List<String>>> response) {
            }

            @Override
            public void callBackWhenFail(String error) {
            }
        });
        Hosts.idle(1000);
    }

    /**
     * Precondition: an editor exists, so DrawArea.labelView is set; element 0 is the text
     * editorWithText added.
     */
    static Element text() {
        return DrawArea.labelView.getLabel().elements.get(0);
    }

    /** In the text's attributes: import, then "my Excel files", and the sheet kept on the service. */
    static void chooseKeptSheet(NewActivity editor) throws Exception {
        View panel = editor.getBinding().layoutTextAttribute.textLayout;
        // radio3_btn3 switches the text to import mode and tv_file_name opens the source dialog.
        panel.findViewById(R.id.radio3_btn3).performClick();
        panel.findViewById(R.id.tv_file_name).performClick();
        RecyclerView choices = ShadowDialog.getLatestDialog().findViewById(R.id.rv_recycler_view);
        // A dialog's list gets no layout pass here, so it is measured and laid out by hand;
        // without this getChildAt(0) returns null.
        choices.measure(0, 0);
        choices.layout(0, 0, 400, 400);
        choices.getChildAt(0).performClick();
        ActivityController<Activity> list = follow();
        assertTrue(list.get() instanceof ExcelListActivity);
        Hosts.idle(800);
        ExcelDataTest.row(list.get(), 0).performClick();
        Hosts.idle(1000);
        assertTrue(list.get().isFinishing());
        // The list and the editor were built as separate controllers, so the list's result is
        // delivered to the editor by hand: its starting intent, result code and result data.
        Shadows.shadowOf(editor).receiveResult(list.getIntent(), Shadows.shadowOf(list.get()).getResultCode(), Shadows.shadowOf(list.get()).getResultIntent());
        Hosts.idle(500);
    }

    @Test
    public void aSheetKeptOnTheServiceFillsTheTextOfTheLabel() throws Exception {
        SharePreUtil.setUserId("9002");
        upload(ExcelDataTest.sheet("kept.xls", "K-1", "K-2"));
        chooseKeptSheet(editorWithText());
        // The last request recorded is the sheet read: method excel.get with type 0.
        Map<String, String> last = LabelServiceStub.sent().get(LabelServiceStub.sent().size() - 1);
        assertEquals("excel.get", last.get("method"));
        assertEquals("0", last.get("type"));
        // The sheet was built with two values yet the source holds three entries, with "Part" as
        // the text's column name; the text shows the first value, K-1.
        assertEquals(3, DrawArea.labelView.getLabel().excelDataSource.size());
        assertEquals("kept.xls", DrawArea.labelView.excelFileName);
        assertEquals("K-1", text()._content);
        assertEquals("Part", text().dataSourceColName);
    }

    @Test
    public void eachRowOfTheSheetPrintsOneLabel() throws Exception {
        // Clearing the static field lets init build a printer for this test's application instead
        // of keeping one from an earlier test.
        Field printer = PrinterInstance.class.getDeclaredField("mPrinter"); // made once a JVM
        printer.setAccessible(true);
        printer.set(null, null);
        PrinterInstance.init(RuntimeEnvironment.getApplication());
        // Bluetooth is on and its permission granted, so connecting does not stop at a prompt.
        Hosts.bluetoothOn();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.BLUETOOTH_PERMISSION);
        SharePreUtil.setUserId("9002");
        upload(ExcelDataTest.sheet("rows.xls", "R-1", "R-22", "R-333"));
        NewActivity editor = editorWithText();
        AppUtil.connectBluetooth(StandInPrinter.DEFAULT_NAME, StandInPrinter.getAddress());
        // The current printer is reset and the looper given time, so the connection has settled
        // before the sheet is chosen.
        BasePrinter.resetCurrentPrinter();
        Hosts.idle(1000);
        chooseKeptSheet(editor);
        // Drops pages recorded so far, so only this print job is counted.
        StandInPrinter.reset();
        editor.findViewById(R.id.topiv_print).performClick();
        PrintActivity print = ExcelRowsTest.<PrintActivity>follow().get();
        // With three rows the print screen proposes the range 1-3 by default.
        assertEquals("1-3", ((EditText) print.findViewById(R.id.et_select_paging)).getText().toString());
        print.findViewById(R.id.printLabel).performClick();
        // Polls in steps of 250 up to a total of 20000, so at most 80 waits; the extra wait
        // afterwards lets any page beyond the third show up before the count is checked.
        for (int waited = 0; StandInPrinter.getPages().size() < 3 && waited < 20000; waited += 250) {
            Hosts.idle(250);
        }
        Hosts.idle(1500);
        List<StandInPrinter.Page> pages = StandInPrinter.getPages();
        assertEquals(3, pages.size()); // one label a row, each longer text darker
        // R-1, R-22 and R-333 grow in length, so strictly rising darkness shows each page printed
        // its own row and not the same one three times.
        assertTrue(black(pages.get(0)) < black(pages.get(1)) && black(pages.get(1)) < black(pages.get(2)));

        ((EditText) print.findViewById(R.id.et_select_paging)).setText("9"); // no such row
        print.findViewById(R.id.printLabel).performClick();
        Hosts.idle(1500);
        // An out-of-range row is refused with the paging_format_error toast and prints nothing, so
        // the count stays at 3.
        assertEquals(print.getString(R.string.paging_format_error), ShadowToast.getTextOfLatestToast());
        assertEquals(3, StandInPrinter.getPages().size());
    }

    @Test
    public void aSheetOpenedFromAnotherAppWhileEditingIsUploadedIntoTheLabel() throws Exception {
        // The editor is open first, so the import lands in its label.
        NewActivity editor = editorWithText();
        File xls = ExcelDataTest.sheet("chat.xls", "C-1", "C-2");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(xls), "application/vnd.ms-excel");
        // ImportExcelActivity gets the sheet as an ACTION_VIEW file Uri, as another app would send
        // it, and finishes at once; the upload then goes to /excel under the signed-in user 9002.
        Activity importer = Robolectric.buildActivity(ImportExcelActivity.class, view).setup().get();
        assertTrue(importer.isFinishing());
        Hosts.idle(1500);
        Map<String, String> last = LabelServiceStub.sent().get(LabelServiceStub.sent().size() - 1);
        assertEquals("/excel", last.get("path"));
        assertEquals("9002", last.get("userId"));
        assertEquals(3, DrawArea.labelView.getLabel().excelDataSource.size());
        assertEquals("chat.xls", DrawArea.labelView.excelFileName);
        assertEquals("C-1", text()._content);
        // The data listing in the text panel shows once the label has an Excel source.
        assertTrue(editor.getBinding().layoutTextAttribute.textLayout.findViewById(R.id.ll_data_listing).isShown());
    }

    @Test
    public void anEmptySheetKeepsTheListOpenAndADeletedFileLeavesTheService() throws Exception {
        // A separate user and session keep the sheets uploaded for 9002 out of this list, so it
        // holds exactly the two uploads below.
        SharePreUtil.setSessionId("9003.excel");
        SharePreUtil.setUserId("9003");
        File empty = new File(RuntimeEnvironment.getApplication().getCacheDir(), "empty.xls");
        // Writes a workbook with one sheet and no cells, so the service returns no rows for it.
        jxl.write.WritableWorkbook book = jxl.Workbook.createWorkbook(empty);
        book.createSheet("Sheet1", 0);
        book.write();
        book.close();
        upload(ExcelDataTest.sheet("full.xls", "F-1"));
        upload(empty);
        ExcelListActivity list = Robolectric.buildActivity(ExcelListActivity.class).setup().get();
        Hosts.idle(800);
        RecyclerView rows = list.findViewById(R.id.rv_recycler_view);
        assertEquals(2, rows.getAdapter().getItemCount());
        ExcelDataTest.row(list, 0).performClick(); // the newest, empty.xls
        Hosts.idle(1000);
        // Choosing a sheet with no data keeps the list open and shows the
        // import_excel_data_empty_tip dialog instead of returning a result.
        assertFalse(list.isFinishing());
        TextView tip = ShadowDialog.getLatestDialog().findViewById(R.id.tvContent);
        assertEquals(list.getString(R.string.import_excel_data_empty_tip), tip.getText().toString());

        // Row 1 is full.xls, the older upload; deleting it sends type 1.
        ExcelDataTest.row(list, 1).findViewById(R.id.btn_delete).performClick();
        Hosts.idle(1000);
        Map<String, String> last = LabelServiceStub.sent().get(LabelServiceStub.sent().size() - 1);
        assertEquals("1", last.get("type"));
        assertEquals(1, rows.getAdapter().getItemCount());
        ((com.scwang.smart.refresh.layout.SmartRefreshLayout) list.findViewById(R.id.srl_smart_refresh_layout)).autoRefresh();
        Hosts.idle(1500);
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals("empty.xls", ((TextView) ExcelDataTest.row(list, 0).findViewById(R.id.tv_file_name)).getText().toString());
    }

    /**
     * Counts black pixels over every row and widthBytes * 8 columns, each byte holding eight
     * pixels; widthBytes 48 gives 384 columns a row.
     */
    static int black(StandInPrinter.Page page) {
        int n = 0;
        for (int y = 0; y < page.height; y++) {
            for (int x = 0; x < page.widthBytes * 8; x++) {
                n += page.isBlack(x, y) ? 1 : 0;
            }
        }
        return n;
    }

    @Test
    public void rowsPickedWithACommaPrintOneLabelEach() throws Exception {
        Field printer = PrinterInstance.class.getDeclaredField("mPrinter");
        printer.setAccessible(true);
        printer.set(null, null);
        PrinterInstance.init(RuntimeEnvironment.getApplication());
        Hosts.bluetoothOn();
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(PermissionUtils.BLUETOOTH_PERMISSION);
        SharePreUtil.setUserId("9002");
        upload(ExcelDataTest.sheet("picked.xls", "P-1", "P-22", "P-333"));
        NewActivity editor = editorWithText();
        AppUtil.connectBluetooth(StandInPrinter.DEFAULT_NAME, StandInPrinter.getAddress());
        BasePrinter.resetCurrentPrinter();
        Hosts.idle(1000);
        chooseKeptSheet(editor);
        StandInPrinter.reset();
        editor.findViewById(R.id.topiv_print).performClick();
        PrintActivity print = ExcelRowsTest.<PrintActivity>follow().get();
        EditText paging = print.findViewById(R.id.et_select_paging);
        paging.setText("1,3");
        // The field keeps the comma list as typed, so the print uses exactly rows 1 and 3.
        assertEquals("1,3", paging.getText().toString());
        print.findViewById(R.id.printLabel).performClick();
        // Waits for two pages, up to 20000 in steps of 250, then a little longer so a third would
        // show.
        for (int waited = 0; StandInPrinter.getPages().size() < 2 && waited < 20000; waited += 250) {
            Hosts.idle(250);
        }
        Hosts.idle(1500);
        List<StandInPrinter.Page> pages = StandInPrinter.getPages();
        assertEquals(2, pages.size()); // rows 1 and 3: P-1, then the darker P-333
        assertTrue(black(pages.get(0)) < black(pages.get(1)));
    }
}
