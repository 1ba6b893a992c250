/*
 * Tests how Excel sheets move through the app under Robolectric: a local .xls is picked and loaded
 * into the label attribute screen, a sheet opened from another app is stored for later, and RFID
 * TID records are written to, listed from and deleted from sheets. The helpers at the top build
 * the world each test needs. They write a real .xls under external storage, expose it through a
 * fake media store, sign in against the label service and grant all-files access. `follow` and
 * `deliver` then walk the startActivityForResult chain forward and hand results back in reverse
 * order, with the shared `askedBy` map tying each started activity to the intent that asked for
 * it.
 */
package com.telrovex.app.excel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpCallBack;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.bean.SimpleResponse;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.edit.activity.LocalExcelFileActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.login.bean.UsernameLogin;
import com.telrovex.app.module.tubeprinter.activity.ExcelListActivityYY;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import jxl.Workbook;
import jxl.write.Label;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

/** Excel data for labels: a sheet on the device goes to the label service and back into a label. */
@RunWith(RobolectricTestRunner.class)
public class ExcelDataTest {
    static {
        // Runs once per test class, before any test, so every test here talks to the same label
        // service setup.
        Hosts.labelService();
    }

    /** The device's media store: lists the one sheet the test put on the device. */
    public static class MediaStoreFake extends ContentProvider {
        /**
         * Static because Robolectric creates the provider itself; the test sets it before building
         * the provider, and while it is null every query returns an empty cursor.
         */
        static String path;

        @Override public boolean onCreate() { return true; }
        @Override public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only a selection carrying the `'%.xls'` pattern gets the row. `addRow` needs exactly
            // as many values as the projection has columns, so this expects a one-column
            // projection.
            if (path != null && selection.contains("'%.xls'")) {
                cursor.addRow(new Object[]{path});
            }
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** An .xls on the device: a header row, then one row per part. */
    static File sheet(String name, String... parts) throws Exception {
        // Placed under the Download folder of the shadowed external storage; `mkdirs` creates that
        // folder, which jxl needs to exist before it can create the file.
        File file = new File(Environment.getExternalStorageDirectory(), "Download/" + name);
        file.getParentFile().mkdirs();
        WritableWorkbook book = Workbook.createWorkbook(file);
        WritableSheet sheet = book.createSheet("Sheet1", 0);
        sheet.addCell(new Label(0, 0, "Part"));
        sheet.addCell(new Label(1, 0, "Qty"));
        // Data row i+1 holds part i and quantity i+1, so parts P-1, P-2 and P-3 fill rows 1 to 3
        // with quantities 1, 2 and 3 under the header in row 0.
        for (int i = 0; i < parts.length; i++) {
            sheet.addCell(new Label(0, i + 1, parts[i]));
            sheet.addCell(new Label(1, i + 1, String.valueOf(i + 1)));
        }
        // `write` puts the cells into the file and `close` releases it; both are needed before the
        // app reads the sheet back.
        book.write();
        book.close();
        return file;
    }

    /** The start, then username.login stored the way LoginActivity stores its answer. */
    static void startSignedIn() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // A dialog may or may not be up after the splash; if one is, its confirm button is pressed
        // so the app can go on.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        }
        // Lets the splash run its delay before the started activity is followed.
        Hosts.idle(1500);
        Hosts.followStarted();
        HashMap<String, String> login = new HashMap<>();
        login.put("method", "username.login");
        login.put("mobile", "13800000017");
        login.put("password", "secret1");
        // The failure callback does nothing, so a failed login leaves the user id unset and only
        // the assertion below reports it.
        HttpUtil.post(RuntimeEnvironment.getApplication(), login, new HttpCallBack<UsernameLogin>() {
            @Override
            public void callBackWhenSuccess(SimpleResponse<UsernameLogin> response) {
                SharePreUtil.setSessionId(response.getData().getSession());
                SharePreUtil.setUserId(response.getData().getUser_id());
            }

            @Override
            public void callBackWhenFail(String code) {
            }
        });
        // The success callback runs asynchronously; without this wait the user id would still be
        // empty at the check.
        Hosts.idle(1000);
        assertTrue(!SharePreUtil.getUserId().isEmpty());
    }

    /** The user allows the app all-files access (Android 11+), which the file picker asks for. */
    static void allFilesAccess() {
        android.app.Application app = RuntimeEnvironment.getApplication();
        // Registers the shadowed external storage path as an external dir before the permission is
        // granted.
        org.robolectric.shadows.ShadowEnvironment.addExternalDir(Environment.getExternalStorageDirectory().getPath());
        // Maps the app's own uid to its package name, so any lookup from the calling uid to a
        // package resolves to this app.
        Shadows.shadowOf(app.getPackageManager()).setPackagesForUid(app.getApplicationInfo().uid, app.getPackageName());
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.MANAGE_EXTERNAL_STORAGE);
    }

    /** Starts what the activity started for a result and returns its controller. */
    static <T extends Activity> ActivityController<T> follow(Activity from, Class<T> cls) {
        // Takes the most recent startActivityForResult call of `from`; the assertion fails if
        // `from` started some other activity instead.
        ShadowActivity.IntentForResult next = Shadows.shadowOf(from).getNextStartedActivityForResult();
        assertEquals(cls.getName(), next.intent.getComponent().getClassName());
        ActivityController<T> started = Robolectric.buildActivity(cls, next.intent).setup();
        // Remembered so `deliver` can later pass back this same intent, which Robolectric uses to
        // find the request code of the original call.
        askedBy.put(started.get(), next.intent);
        return started;
    }

    /**
     * Keyed by the started activity and emptied by `deliver`, so each recorded request is answered
     * only once.
     */
    private static final Map<Activity, Intent> askedBy = new HashMap<>();

    /** Hands the finished activity's result back to the one that asked for it. */
    static void deliver(Activity from, Activity to) {
        ShadowActivity done = Shadows.shadowOf(from);
        // A result is only final once the activity has finished, so a screen that never called
        // finish fails here instead of sending an unset result.
        assertTrue(from.isFinishing());
        // `receiveResult` matches the request intent against the recorded startActivityForResult
        // calls of `to` to recover the request code, then calls its onActivityResult.
        Shadows.shadowOf(to).receiveResult(askedBy.remove(from), done.getResultCode(), done.getResultIntent());
    }

    static View row(Activity activity, int position) {
        RecyclerView rv = activity.findViewById(R.id.rv_recycler_view);
        // The RecyclerView only binds view holders once it is measured and laid out. At 480 by
        // 4000 pixels a short list has every row bound, whereas without this
        // `findViewHolderForAdapterPosition` returns null and `.itemView` throws.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 4000);
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static void click(View view) {
        view.performClick();
        // Runs whatever the click posted to the main looper, such as an adapter update or an
        // activity start.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void localSheetIsUploadedListedAndChosenIntoTheTemplateAttributeScreen() throws Exception {
        startSignedIn();
        // The path is set before the provider is built and queried, so the first media query
        // already lists parts.xls.
        MediaStoreFake.path = sheet("parts.xls", "P-1", "P-2", "P-3").getAbsolutePath();
        // Registered under the `media` authority that MediaStore uses, so the app's MediaStore
        // queries reach this fake.
        Robolectric.buildContentProvider(MediaStoreFake.class).create("media");
        allFilesAccess();

        TemplateAttributeActivity attr = Robolectric.buildActivity(TemplateAttributeActivity.class).setup().get();
        ((android.widget.CompoundButton) attr.findViewById(R.id.rg_rfid_label60)).setChecked(true);
        ((android.widget.RadioGroup) attr.findViewById(R.id.rg_data_source_select)).check(R.id.rb_data_source_select2);
        // With the RFID label and the second data source chosen, tapping the file name has to
        // start ExcelListActivityYY for a result, as `follow` checks.
        click(attr.findViewById(R.id.tv_file_name));
        ExcelListActivityYY list = follow(attr, ExcelListActivityYY.class).get();
        Hosts.idle(800);
        click(list.findViewById(R.id.btn_search_local_files));
        LocalExcelFileActivity local = follow(list, LocalExcelFileActivity.class).get();
        Hosts.idle(800);
        assertEquals("parts.xls", ((TextView) row(local, 0).findViewById(R.id.tv_file_name)).getText().toString());
        click(row(local, 0));
        // Results go back in reverse order of the starts: the file picker answers the list screen
        // first, then the list screen answers the attribute screen.
        deliver(local, list);
        // Gives the list screen time to handle the chosen file before its own result is delivered.
        Hosts.idle(1500);
        deliver(list, attr);
        assertEquals("parts.xls", ((TextView) attr.findViewById(R.id.tv_file_name)).getText().toString());
        // Header "Part" becomes the column name, the first data cell "P-1" the preview, and three
        // data rows give the page count "1/3".
        assertEquals("Part", ((TextView) attr.findViewById(R.id.tv_data_listing_name)).getText().toString());
        assertEquals("P-1", ((TextView) attr.findViewById(R.id.tv_data_preview)).getText().toString());
        assertEquals("1/3", ((TextView) attr.findViewById(R.id.tv_data_pages)).getText().toString());
    }

    @Test
    public void sheetOpenedFromAnotherAppIsKeptForTheEditorAndTheAppStarts() throws Exception {
        // Finishing every tracked activity gives the importer a process with nothing open.
        com.telrovex.app.uitls.FinishActivityManager.getManager().finishAllActivity(); // the app is not running
        File xls = sheet("shared.xls", "S-1");
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(xls), "application/vnd.ms-excel");
        Activity importer = Robolectric.buildActivity(com.telrovex.app.module.edit.activity.ImportExcelActivity.class, view).setup().get();
        // The importer keeps the path of the file it was given, then finishes and hands over to
        // the splash screen.
        assertEquals(xls.getPath(), SharePreUtil.getExcelpath());
        assertTrue(importer.isFinishing());
        assertEquals(SplashActivity.class.getName(), Shadows.shadowOf(importer).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tidRecordsAreWrittenUnderTheHeaderListedNewestFirstAndDeleted() throws Exception {
        com.telrovex.app.module.edit.bean.RfidTidBean tid = new com.telrovex.app.module.edit.bean.RfidTidBean();
        tid.setTime("10:00");
        tid.setSerialNumber("E200-01");
        // Both files are created with the TID column names as their header row.
        com.telrovex.app.uitls.ExcelUtil.initExcel("older.xls", com.telrovex.app.module.edit.bean.RfidTidBean.excelColumnNames);
        com.telrovex.app.uitls.ExcelUtil.initExcel("newer.xls", com.telrovex.app.module.edit.bean.RfidTidBean.excelColumnNames);
        // The first write puts two records in rows 1 and 2. The second write of one record starts
        // again at row 1, so the sheet ends with 3 rows: the header plus two records.
        com.telrovex.app.uitls.ExcelUtil.writeObjListToExcel(java.util.Arrays.asList(tid, tid), "newer.xls", RuntimeEnvironment.getApplication());
        com.telrovex.app.uitls.ExcelUtil.writeObjListToExcel(java.util.Collections.singletonList(tid), "newer.xls", RuntimeEnvironment.getApplication());
        java.util.List<File> files = com.telrovex.app.uitls.ExcelUtil.getTemplateDataList();
        // The order of the returned list is not fixed, so older.xls is found by name and dated
        // back 60000 ms; newer.xls then has the later modification time.
        files.get(files.get(0).getName().equals("older.xls") ? 0 : 1).setLastModified(System.currentTimeMillis() - 60000);
        // the storage the app found when this process started (Robolectric gives each test a new one)
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(files.get(0).getParentFile().getParentFile().toPath());

        // Both sheets share one folder, so newer.xls is read from the folder of whichever file
        // came first.
        jxl.Sheet sheet = Workbook.getWorkbook(new File(files.get(0).getParentFile(), "newer.xls")).getSheet(0);
        assertEquals("Time", sheet.getCell(0, 0).getContents()); // the header replaces the file name
        // Column 4 of row 0 must hold the last header name, which shows the whole header was
        // written.
        assertEquals("Size", sheet.getCell(4, 0).getContents());
        // Column 1 of the first data row holds the serial number set on the bean.
        assertEquals("E200-01", sheet.getCell(1, 1).getContents());
        assertEquals(3, sheet.getRows()); // a second write starts again at row 1

        Activity list = Robolectric.buildActivity(com.telrovex.app.module.edit.activity.TidExcelListActivity.class).setup().get();
        // The rows are sorted by modification time, newest first, which is why the older file was
        // dated back.
        assertEquals("newer.xls", ((TextView) row(list, 0).findViewById(R.id.tv_file_name)).getText().toString());
        assertEquals("older.xls", ((TextView) row(list, 1).findViewById(R.id.tv_file_name)).getText().toString());
        click(row(list, 0)); // opened in a sheet viewer through the app's file provider
        Intent open = Shadows.shadowOf(list).getNextStartedActivity();
        // The URI shows the file provider maps the external storage root to `external`, with the
        // sheets kept in its PutyTidExcel folder.
        assertEquals("content://com.telrovex.app.fileprovider/external/PutyTidExcel/newer.xls", open.getData().toString());
        assertEquals("application/vnd.ms-excel", open.getType());
        // Deletes the second row, older.xls: the file leaves the disk and the row leaves the
        // adapter, so both counts drop from 2 to 1.
        click(row(list, 1).findViewById(R.id.btn_delete));
        assertEquals(1, com.telrovex.app.uitls.ExcelUtil.getTemplateDataList().size());
        assertEquals(1, ((RecyclerView) list.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
    }
}
