/*
 * Covers the login screen's side paths. The area code is picked from the region list and sent with
 * the login. Password recovery runs as two screens that both close at the end. The two agreement
 * links load web pages whose URLs carry the app language. Checks read the request the label
 * service recorded last for a given method, the stored preferences, and which activities are
 * finishing.
 */
package com.telrovex.app.account;

import static com.telrovex.app.account.Screens.click;
import static com.telrovex.app.account.Screens.lastSent;
import static com.telrovex.app.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.login.activity.ForgetPassword2Activity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.login.activity.NationalRegionActivity;
import com.telrovex.app.module.login.activity.ServiceAgreementActivity;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.util.Map;

/** Login with an area code chosen from country.json, password recovery and the agreements. */
@RunWith(RobolectricTestRunner.class)
public class LoginScreensTest {
    static {
        // Sets the label service address before HttpUtil loads.
        Hosts.labelService();
    }

    /**
     * Empties the preferences around each test, so the area code and session start unset.
     */
    @Before
    @After
    public void firstLaunch() {
        Screens.freshPreferences();
    }

    @Test
    public void loginWithAreaCodeFromTheRegionList() {
        // Screens.open refreshes the Me tab and clicks its head row. With no session, that opens
        // the login screen.
        Activity login = Screens.open(Screens.meTab(Screens.start()), R.id.rl_head);
        assertTrue(login instanceof LoginActivity);
        // "+86" is what the label shows while no area code is stored.
        assertEquals("+86", ((TextView) login.findViewById(R.id.tv_area_code)).getText().toString());
        click(login.findViewById(R.id.tv_area_code), 100);
        Activity regions = Hosts.followStarted();
        assertTrue(regions instanceof NationalRegionActivity);
        // Tapping row 2 makes the region screen set a result and finish, as the next assertion
        // checks.
        click(Screens.row(regions.findViewById(R.id.rv_recycler_view), 2), 100);
        assertTrue(regions.isFinishing());
        // Robolectric does not pass a finished activity's result back on its own. The region
        // screen's result code and intent are handed to the login screen for the request it
        // started.
        Shadows.shadowOf(login).receiveResult(Shadows.shadowOf(login).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(regions).getResultCode(), Shadows.shadowOf(regions).getResultIntent());
        assertEquals("+44", ((TextView) login.findViewById(R.id.tv_area_code)).getText().toString());
        // The row position, 2, is what gets stored, and the label shows that row's code.
        assertEquals(2, SharePreUtil.getAreaCode());

        type(login, R.id.et_phone_number, "7400123456");
        type(login, R.id.et_password, "secret9");
        ((CheckBox) login.findViewById(R.id.cb_is_protocol)).setChecked(true);
        // The 1.5 s wait lets the username.login call be sent and its answer be handled.
        click(login.findViewById(R.id.btn_login), 1500);
        // lastSent scans newest first, so this is the most recent login request. Its regions field
        // carries the chosen code.
        Map<String, String> sent = lastSent("username.login");
        assertEquals("+44", sent.get("regions"));
        assertEquals("7400123456", SharePreUtil.getUserName());
        assertTrue(Hosts.followStarted() instanceof MainActivity);
    }

    @Test
    public void forgottenPasswordIsSetAgainAfterTheCodeCheck() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_forget_password), 100);
        Activity step1 = Hosts.followStarted();
        type(step1, R.id.et_phone_number, "13900139000");
        type(step1, R.id.et_code, "654321");
        // Step one sends the number and code to mobile.check, and a successful answer opens the
        // second step.
        click(step1.findViewById(R.id.btn_next_step), 1500);
        assertEquals("654321", lastSent("mobile.check").get("verification_code"));
        Activity step2 = Hosts.followStarted();
        assertTrue(step2 instanceof ForgetPassword2Activity);
        type(step2, R.id.et_password, "newpass1");
        type(step2, R.id.et_password2, "newpass1");
        // password.find carries the phone number typed in step one, together with the new password
        // from step two.
        click(step2.findViewById(R.id.btn_forget_password), 1500);
        Map<String, String> sent = lastSent("password.find");
        assertEquals("13900139000", sent.get("mobile"));
        assertEquals("newpass1", sent.get("new_password1"));
        assertTrue(step2.isFinishing());
        // Success closes both recovery screens, not just the one that sent the request.
        assertTrue(step1.isFinishing());
    }

    @Test
    public void agreementsOpenTheirPagesInTheAppLanguage() {
        // Built directly, so the web page URL reflects the language of emptied preferences.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.tv_protocol1), 100);
        Activity page = Hosts.followStarted();
        assertTrue(page instanceof ServiceAgreementActivity);
        String url = Shadows.shadowOf((WebView) page.findViewById(R.id.wv_WebView)).getLastLoadedUrl();
        // With no language chosen, the page is requested with language=en.
        assertTrue(url, url.endsWith("/agreement.html?language=en&tenant=bearcat"));
        // The second link opens a separate page, agreements.html, in the same activity type.
        click(login.findViewById(R.id.tv_protocol2), 100);
        page = Hosts.followStarted();
        url = Shadows.shadowOf((WebView) page.findViewById(R.id.wv_WebView)).getLastLoadedUrl();
        assertTrue(url, url.endsWith("/agreements.html?language=en&tenant=bearcat"));
    }
}
