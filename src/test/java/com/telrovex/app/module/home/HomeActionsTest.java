/*
 * Tests the other home tab entries under Robolectric: the series picker, scanning a template code,
 * the poster banner and the new label button. Each test starts the app through HomeTabTest.home()
 * and follows the activity that its tap starts. Because tests share one process, the `@After`
 * method clears the stub scan code and sets the theme back, so state chosen in one test does not
 * carry into the next.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.home.activity.SelectSeriesActivity2;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.activity.WebViewActivity;
import com.telrovex.app.module.home.fragment.NewHomeFragment;
import com.telrovex.app.module.template.activity.ScanCodeModelingActivity;
import com.telrovex.app.uitls.SharePreUtil;
import com.youth.banner.Banner;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** The home tab's other entries: series, scanning, posters, new label. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest {
    static {
        // Runs before any test, so the label service is set up before home() starts the splash.
        Hosts.labelService();
    }

    @After
    public void noCode() {
        // Only the scanning test sets this property; clearing it after every test keeps later
        // scans from getting its code.
        System.clearProperty("scan.stub.code");
        // the tests of this class share one process: the series picked above stays stored
        SharePreUtil.setTheme(R.style.AppTheme);
    }

    @Test
    public void pickingASeriesStoresItAndReloadsTheHomeTemplatesForIt() {
        HomeTabTest.home().getView().findViewById(R.id.tv_select_series).performClick();
        Activity series = Hosts.followStarted();
        assertTrue(series instanceof SelectSeriesActivity2);
        RecyclerView list = series.findViewById(R.id.select_series_rv);
        assertEquals("Family series", HomeTabTest.text(list, 1, R.id.series_rv_item_tv1));
        // Requests made before the tap are counted here, so only those sent after picking the
        // series are searched below.
        int before = HomeTabTest.sent("template.classification.get").size();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Hosts.idle(1500);
        // Picking the family series stores 6 as the series id, and the reload below must send the
        // same value as a string.
        assertEquals(6, SharePreUtil.getSeriesId());
        assertTrue(series.isFinishing());
        assertTrue(HomeTabTest.sent("template.classification.get").stream().skip(before)
                .anyMatch(m -> "6".equals(m.get("series"))));
    }

    @Test
    public void scanningATubeTemplateCodeOpensItsDetails() {
        NewHomeFragment home = HomeTabTest.home();
        // Granting the camera first keeps the scan screen from stopping at a permission request.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Set before the tap, so the value is already there when the scan screen starts.
        System.setProperty("scan.stub.code", "TUBE-CABLE-5030");
        home.getView().findViewById(R.id.tv_scan_code_modeling).performClick();
        assertTrue(Hosts.followStarted() instanceof ScanCodeModelingActivity);
        // The scan screen needs time to handle the code and start the details screen, which is
        // followed next.
        Hosts.idle(2000);
        Activity details = Hosts.followStarted();
        assertTrue(details instanceof TemplateDetailsActivity);
        assertEquals("Cable label 50x30", ((TextView) details.findViewById(R.id.tv_template_name)).getText().toString());
    }

    @Test
    public void tappingThePosterOpensItsPage() {
        Banner banner = HomeTabTest.home().getView().findViewById(R.id.b_banner);
        // The banner has exactly one real page; `getRealCount` leaves out any copies that looping
        // adds.
        assertEquals(1, banner.getRealCount());
        // The first child of a ViewPager2 is its internal RecyclerView, which holds the page
        // views.
        RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
        // The current item is the position shown, so its holder is the poster a user would tap.
        pages.findViewHolderForAdapterPosition(banner.getCurrentItem()).itemView.performClick();
        Activity web = Hosts.followStarted();
        assertTrue(web instanceof WebViewActivity);
        assertEquals("Label printing", ((TextView) web.findViewById(R.id.tv_break_title)).getText().toString());
        String url = Shadows.shadowOf((WebView) web.findViewById(R.id.wv_WebView)).getLastLoadedUrl();
        // The URL is passed as the failure message, so a mismatch shows what was actually loaded.
        assertTrue(url, url.startsWith(com.telrovex.stub.labelservice.LabelServiceStub.getBaseUrl()) && url.endsWith("/teaching.html"));
    }

    @Test
    public void newLabelOpensTheLabelAttributesOfTheCurrentSeries() {
        View newLabel = HomeTabTest.home().getView().findViewById(R.id.tv_new_label);
        // The button's parent container must be visible, or a user could not reach the button at
        // all.
        assertEquals(View.VISIBLE, ((View) newLabel.getParent()).getVisibility());
        newLabel.performClick();
        Activity attributes = Hosts.followStarted();
        assertTrue(attributes instanceof TemplateAttributeActivity);
        // The default of 0 makes a missing extra fail the check, because the screen must be opened
        // with action 1.
        assertEquals(1, attributes.getIntent().getIntExtra("action", 0));
    }
}
