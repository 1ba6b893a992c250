/*
 * Robolectric tests of the app's launch path. Each test builds SplashActivity, lets time pass with
 * Hosts.idle, and then follows the next started activity into MainActivity. Flags written through
 * SharePreUtil (the user-agreement flag, the cancelled version, the Excel path, the
 * data-conversion flag) link the steps, so each test sets the flags it depends on before it builds
 * the splash screen. The third test writes a legacy LabelInfo table directly through Database,
 * then starts the app and checks the converted result in TemplateCache.
 */
package com.telrovex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.telrovex.app.global.Database;
import com.telrovex.app.global.SqliteHelper;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.home.bean.AppVersion;
import com.telrovex.app.module.home.fragment.NewHomeFragment;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.lang.reflect.Method;

/** The start: privacy terms on a first launch, then the main screen: its home tab, update prompt, shared sheets and old labels. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static {
        // This runs in the static initializer, so it happens once when the class loads, before any
        // test method runs.
        Hosts.labelService();
    }

    @Test
    public void firstLaunchAsksForConsentThenOpensHomeAndSecondLaunchSkipsIt() {
        // setup() takes the activity through create, start and resume. With no agreement stored
        // yet, the terms dialog is expected to be the latest dialog recorded.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertNotNull(terms);
        // Confirming stores 1 as the agreement flag, and the second launch in this test depends on
        // that value.
        terms.findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, SharePreUtil.getUserAgree());
        Hosts.idle(1500);
        Activity main = Hosts.followStarted();
        assertTrue(main instanceof MainActivity);
        // The home fragment must be visible, not just added to the fragment manager.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NewHomeFragment && f.isVisible()));

        // Without this reset, the dialog confirmed during the first launch would still be the
        // latest recorded one and would confuse the check below.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // This passes if the second launch recorded no dialog, or recorded one that is not
        // showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Hosts.idle(1500);
        assertTrue(Hosts.followStarted() instanceof MainActivity);
    }

    @Test
    public void mainScreenOffersAVersionOtherThanThePostponedOneAndOpensASheetSentToIt() throws Exception {
        SharePreUtil.setUserAgree(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Hosts.idle(1500); // the splash screen loads the machines that the main screen reads
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // needUpdate is reached by reflection because getDeclaredMethod plus setAccessible is
        // needed to call it from outside the class; it takes an AppVersion and returns a Boolean.
        Method needUpdate = MainActivity.class.getDeclaredMethod("needUpdate", AppVersion.class);
        needUpdate.setAccessible(true);
        AppVersion offered = new AppVersion();
        offered.setVersionNo(3);
        offered.setVersionName("2.0");
        SharePreUtil.setCancelVersion("2.0"); // the user closed the prompt for 2.0 just now
        // Only the version name changes between the two calls, and the version number stays 3. So
        // "2.0", which equals the cancelled name, gives false, and "2.1" gives true.
        assertFalse((Boolean) needUpdate.invoke(main.get(), offered));
        offered.setVersionName("2.1");
        assertTrue((Boolean) needUpdate.invoke(main.get(), offered));

        while (Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) ; // what the start opened
        // The file is never written, because only its path travels in the intent.
        File sheet = new File(RuntimeEnvironment.getApplication().getFilesDir(), "parts.xls");
        // newIntent delivers an ACTION_VIEW with the Excel MIME type to the running MainActivity,
        // as if another app had shared a sheet.
        main.newIntent(new Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(sheet), "application/vnd.ms-excel"));
        // The loop above drained the queue of started activities, so this is the activity opened
        // in answer to the view intent.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TemplateAttributeActivity.class.getName(), next.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the check, not pass it by accident.
        assertEquals(2, next.getIntExtra("type_data", 0));
        assertEquals(sheet.getPath(), SharePreUtil.getExcelpath());
    }

    @Test
    public void oldLabelsAreConvertedOnceThoughOneOfThemFailsToParse() {
        SQLiteDatabase db = new Database(RuntimeEnvironment.getApplication()).getWritableDatabase();
        // The eight columns here fix the order of values in the two inserts below.
        db.execSQL("create table LabelInfo (lid text, template_name text, width real, height real, preview text, content text, base64 text, createdate integer)");
        // Row 1 carries a complete JSON with header, printinfo and an empty elements array.
        // Binding it as an argument avoids escaping quotes inside the SQL.
        db.execSQL("insert into LabelInfo values ('1', 'Old label', 50, 30, '', ?, '', 1)", new Object[]{"{\"header\":{\"LabelName\":\"Old label\","
                + "\"Width\":50,\"Height\":30,\"LabelId\":\"1\",\"backGroundImageUrl\":\"\",\"topMargin\":0,\"scale\":1,\"leftMargin\":0,\"isLock\":0},"
                + "\"printinfo\":{\"PrintDestiny\":5,\"PrintSpeed\":3,\"printCopies\":1,\"PrintQuantity\":1,\"PageType\":0,\"PrintDirect\":0},\"elements\":[]}"});
        // Its createdate is 2, against 1 for row 1, and its content "{}" has none of the header or
        // printinfo fields.
        db.execSQL("insert into LabelInfo values ('2', 'Newer label', 50, 30, '', '{}', '', 2)"); // read first, and it fails
        // The seeded rows are committed and the connection released before the app's own helper is
        // initialized.
        db.close();
        SqliteHelper.init(RuntimeEnvironment.getApplication());
        SharePreUtil.setDataConversion(0); // not converted yet (another test of this process may have started the app)
        SharePreUtil.setUserAgree(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Hosts.idle(1500);
        assertTrue(Hosts.followStarted() instanceof MainActivity);
        // The extra wait gives the main screen time to finish the conversion after it starts.
        Hosts.idle(1000);
        // The old label's name in the template cache shows that row 1 was converted even though
        // row 2 failed.
        assertTrue(TemplateCache.getTemplateDataList().stream().anyMatch(t -> t.contains("Old label")));
        // The flag moves from the 0 set above to 1, so the conversion is marked done despite the
        // failing row.
        assertEquals(1, SharePreUtil.getDataConversion());
    }
}
