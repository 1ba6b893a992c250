/*
 * Robolectric tests of the Me tab and the screens it opens. Each test starts the app with
 * Screens.start, takes the MyFragment with Screens.meTab, clicks through views, and follows each
 * newly started activity with Hosts.followStarted. Screens.freshPreferences runs before and after
 * every test, so sign-in, nickname and font choices don't carry over. Outgoing requests are
 * checked by method name through Screens.lastSent. The feedback test passes a picture to the
 * picker through a system property, which is cleared in a finally block.
 */
package com.telrovex.app.account;

import static com.telrovex.app.account.Screens.click;
import static com.telrovex.app.account.Screens.lastSent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.BuildConfig;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.module.login.activity.ServiceAgreementActivity;
import com.telrovex.app.module.my.activity.AboutUsActivity;
import com.telrovex.app.module.my.activity.FeedbackActivity;
import com.telrovex.app.module.my.activity.FontActivity;
import com.telrovex.app.module.my.activity.TeachActivity;
import com.telrovex.app.module.my.fragment.CommonProblemFragment;
import com.telrovex.app.module.my.fragment.HardwareInstructionsFragment;
import com.telrovex.app.module.my.fragment.MyFragment;
import com.telrovex.app.module.my.fragment.SoftwareInstructionsFragment;
import com.telrovex.app.uitls.FontUtil;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

/** The Me tab and what it leads to: help, about and feedback, fonts. */
@RunWith(RobolectricTestRunner.class)
public class MyScreensTest {
    static {
        // This runs once, when the class loads, before any test.
        Hosts.labelService();
    }

    /**
     * Both annotations are present, so preferences are reset before each test and again after it.
     */
    @Before
    @After
    public void firstLaunch() {
        Screens.freshPreferences();
    }

    @Test
    public void meTabShowsTheSignedInUserLanguageAndFont() {
        MyFragment me = Screens.meTab(Screens.start());
        Screens.signedIn("7201", "13500135001");
        SharePreUtil.setNickname("Bo");
        // The sign-in and nickname are set after the tab already exists, so onResume is called by
        // hand to make it read them again.
        me.onResume();
        View v = me.getView();
        assertEquals("Bo", ((TextView) v.findViewById(R.id.tv_login_type)).getText().toString());
        assertEquals(v.getContext().getString(R.string.my_phone_number) + " 13500135001", ((TextView) v.findViewById(R.id.tv_phone_number)).getText().toString());
        // After fresh preferences no language or font is chosen, so the default labels are
        // expected.
        assertEquals(v.getContext().getString(R.string.follow_system), ((TextView) v.findViewById(R.id.tv_language)).getText().toString());
        assertEquals(v.getContext().getString(R.string.default_font), ((TextView) v.findViewById(R.id.tv_font)).getText().toString());
    }

    @Test
    public void helpShowsTheVideosPictureAndProblemsPage() {
        Activity teach = Screens.open(Screens.meTab(Screens.start()), R.id.rl_teach);
        assertTrue(teach instanceof TeachActivity);
        Hosts.idle(1500);
        SoftwareInstructionsFragment software = null;
        CommonProblemFragment problems = null;
        // The loop keeps the last fragment of each type. If either is absent, its variable stays
        // null and the lookups below throw.
        for (Fragment f : ((FragmentActivity) teach).getSupportFragmentManager().getFragments()) {
            if (f instanceof SoftwareInstructionsFragment) software = (SoftwareInstructionsFragment) f;
            if (f instanceof CommonProblemFragment) problems = (CommonProblemFragment) f;
        }
        RecyclerView videos = software.getView().findViewById(R.id.rv_recycler_view);
        View first = Screens.row(videos, 0);
        assertEquals("Printing a first label", ((TextView) first.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, videos.getAdapter().getItemCount());
        // Only the presence of a recorded "video.get" request is checked, not its parameters.
        Map<String, String> hardware = lastSent("video.get");
        assertNotNull(hardware);
        String page = Shadows.shadowOf((WebView) problems.getView().findViewById(R.id.wv_WebView)).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch prints what was actually loaded.
        assertTrue(page, page.contains("teaching.html?language=en"));
        click(first, 100);
        Activity player = Hosts.followStarted();
        // The player receives the video address as the "url" extra.
        assertTrue(player.getIntent().getStringExtra("url").endsWith("statics/seed/first_label.mp4"));
    }

    @Test
    public void aboutUsLeadsToAgreementsAndFeedbackWithPictures() throws Exception {
        Activity about = Screens.open(Screens.meTab(Screens.start()), R.id.rl_about_us);
        assertTrue(about instanceof AboutUsActivity);
        assertEquals("V" + BuildConfig.VERSION_NAME, ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        click(about.findViewById(R.id.rl_license2), 100);
        assertTrue(Hosts.followStarted() instanceof ServiceAgreementActivity);

        Screens.signedIn("7202", "13500135002");
        // An 8×8 PNG in the cache directory is the picture the picker hands back.
        File picture = new File(about.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The property is set before the feedback screen opens and is cleared in the finally
        // block, so later tests don't see it.
        System.setProperty("picker.stub.file", picture.getPath());
        try {
            click(about.findViewById(R.id.rl_feedback), 100);
            Activity feedback = Hosts.followStarted();
            assertTrue(feedback instanceof FeedbackActivity);
            ((EditText) feedback.findViewById(R.id.et_text)).setText("Labels print faint");
            // Cell 0 of an empty grid is the add cell, and clicking its image opens the source
            // popup.
            click(Screens.row(feedback.findViewById(R.id.recycler), 0).findViewById(R.id.fiv), 100);
            PopupWindow pop = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            // The user allows photo access when asked.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_MEDIA_IMAGES, android.Manifest.permission.READ_EXTERNAL_STORAGE);
            // With permissions granted, choosing the album adds one picture. The grid then holds
            // that picture plus the add cell, which makes 2.
            click(pop.getContentView().findViewById(R.id.tv_album), 500);
            RecyclerView grid = feedback.findViewById(R.id.recycler);
            assertEquals(2, grid.getAdapter().getItemCount());
            // With the three pictures allowed chosen, deleting one announces the add cell coming back.
            for (int chosen = 1; chosen < 3; chosen++) {
                // The add cell always sits just after the chosen pictures, at index 1 and then 2.
                // After the second pick there are three pictures and no add cell, so the count is
                // 3.
                click(Screens.row(grid, chosen).findViewById(R.id.fiv), 100);
                click(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow()
                        .getContentView().findViewById(R.id.tv_album), 500);
            }
            assertEquals(3, grid.getAdapter().getItemCount());
            // The counter starts at 3, the current item count, and follows only the inserts and
            // removals the adapter announces.
            int[] announced = {3};
            grid.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    announced[0] += itemCount;
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    announced[0] -= itemCount;
                }
            });
            // Deleting picture 0 leaves two pictures plus the returning add cell, still 3. If only
            // the removal were announced, the counter would read 2 and the check would fail.
            click(Screens.row(grid, 0).findViewById(R.id.ll_del), 100);
            assertEquals(grid.getAdapter().getItemCount(), announced[0]);
            click(feedback.findViewById(R.id.btn_submit), 3000);
            Map<String, String> sent = lastSent("feedback.upload");
            assertEquals("Labels print faint", sent.get("feedback_content"));
            // The image field holds a server path starting with "/upload/", not the local file
            // path.
            assertTrue(sent.get("feedback_img").startsWith("/upload/"));
            assertTrue(feedback.isFinishing());
        } finally {
            System.clearProperty("picker.stub.file");
        }
    }

    @Test
    public void fontIsDownloadedChosenAndKeptForTheEditors() {
        MyFragment me = Screens.meTab(Screens.start());
        Activity fonts = Screens.open(me, R.id.rl_font_management);
        assertTrue(fonts instanceof FontActivity);
        Hosts.idle(1000);
        RecyclerView list = fonts.findViewById(R.id.rv_recycler_view);
        click(Screens.row(list, 0).findViewById(R.id.download1), 3000);
        File file = new File(FontUtil.getFontPath(), "DejaVu Sans.ttf");
        // A size above 10000 bytes rules out an empty or cut-off download.
        assertTrue(file.length() > 10000);
        click(Screens.row(list, 0), 100);
        assertEquals("DejaVu Sans", SharePreUtil.getFontUsedName());
        // The stored font path is the file name including its ".ttf" extension.
        assertEquals("DejaVu Sans.ttf", SharePreUtil.getFontUsedPuth());
        assertTrue(fonts.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(fonts).getResultCode());
        // The result is delivered to the tab by hand with request code 222, as if the font screen
        // had returned RESULT_OK, so the tab shows the new font name.
        me.onActivityResult(222, Activity.RESULT_OK, null);
        assertEquals("DejaVu Sans", ((TextView) me.getView().findViewById(R.id.tv_font)).getText().toString());
    }
}
