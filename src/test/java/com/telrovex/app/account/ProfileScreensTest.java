/*
 * Drives the profile's account flows for a signed-in user: changing the password, changing the
 * phone number through two checked screens, and revoking the account. Each test writes a session
 * straight into the preferences instead of logging in, builds the profile, and then follows the
 * screens it starts. The checks cover the fields of the last matching request the label service
 * recorded, whether the session was cleared, and whether every screen in the chain is finishing.
 */
package com.telrovex.app.account;

import static com.telrovex.app.account.Screens.click;
import static com.telrovex.app.account.Screens.lastSent;
import static com.telrovex.app.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.module.my.activity.ProfileActivity;
import com.telrovex.app.module.my.activity.UpdatePasswordActivity;
import com.telrovex.app.module.my.activity.UpdatePhoneNumberActivity;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Map;

/** The profile's password, phone number and account revocation flows. */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {
    static {
        // Sets the label service address before HttpUtil loads.
        Hosts.labelService();
    }

    /**
     * Empties the preferences around each test, so each starts without a session.
     */
    @Before
    @After
    public void firstLaunch() {
        Screens.freshPreferences();
    }

    /**
     * Stores a session, user id and phone number in place of a login, then waits 800 ms so the
     * profile's first request can be answered.
     */
    private static Activity profile(String userId, String phone) {
        Screens.signedIn(userId, phone);
        Activity profile = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        Hosts.idle(800);
        return profile;
    }

    @Test
    public void passwordChangeSignsOut() {
        Activity profile = profile("7101", "13700137001");
        click(profile.findViewById(R.id.rl_change_password), 100);
        Activity update = Hosts.followStarted();
        assertTrue(update instanceof UpdatePasswordActivity);
        type(update, R.id.et_old_password, "oldpass1");
        type(update, R.id.et_new_password1, "newpass2");
        type(update, R.id.et_new_password2, "newpass2");
        // The password screen reuses the btn_registered id for its submit button.
        click(update.findViewById(R.id.btn_registered), 1500);
        Map<String, String> sent = lastSent("password.reset");
        // The old password goes in the password field, and the repeated new one in new_password2.
        assertEquals("oldpass1", sent.get("password"));
        assertEquals("newpass2", sent.get("new_password2"));
        // A password change ends the session and closes both the update screen and the profile.
        assertEquals("", SharePreUtil.getSessionId());
        assertTrue(update.isFinishing());
        assertTrue(profile.isFinishing());
    }

    @Test
    public void phoneNumberChangesAfterTheOldOneIsChecked() {
        Activity profile = profile("7102", "13700137002");
        click(profile.findViewById(R.id.rl_change_phone_number), 100);
        Activity old = Hosts.followStarted();
        // The first screen is filled in with the stored phone number.
        assertEquals("13700137002", ((TextView) old.findViewById(R.id.et_phone_number)).getText().toString());
        click(old.findViewById(R.id.btn_get_code), 1000);
        // A code for the current number is requested with type "4".
        assertEquals("4", lastSent("code.send").get("type"));
        type(old, R.id.et_code, "111111");
        click(old.findViewById(R.id.btn_carry_out), 1500);
        // mobile.check verifies the current number before the screen for the new number opens.
        assertEquals("13700137002", lastSent("mobile.check").get("mobile"));

        Activity fresh = Hosts.followStarted();
        assertTrue(fresh instanceof UpdatePhoneNumberActivity);
        type(fresh, R.id.et_phone_number, "13600136002");
        click(fresh.findViewById(R.id.btn_get_code), 1000);
        // A code for the new number is requested with type "5".
        assertEquals("5", lastSent("code.send").get("type"));
        type(fresh, R.id.et_code, "222222");
        click(fresh.findViewById(R.id.btn_carry_out), 1500);
        Map<String, String> sent = lastSent("mobile.new");
        // mobile.new sends the old number as mobile1 and the new one as mobile. Success stores the
        // new number as the user name.
        assertEquals("13700137002", sent.get("mobile1"));
        assertEquals("13600136002", sent.get("mobile"));
        assertEquals("13600136002", SharePreUtil.getUserName());
        assertTrue(fresh.isFinishing() && old.isFinishing() && profile.isFinishing());
    }

    @Test
    public void revokingTheAccountSignsOut() {
        Activity profile = profile("7103", "13700137003");
        // Revocation is confirmed twice, once before the revoke screen opens and once before the
        // request is sent.
        click(profile.findViewById(R.id.rl_revoke), 100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Hosts.idle(100);
        Activity revoke = Hosts.followStarted();
        assertEquals("13700137003", ((TextView) revoke.findViewById(R.id.tv_phone_number1)).getText().toString());
        type(revoke, R.id.et_code, "333333");
        click(revoke.findViewById(R.id.btn_carry_out), 100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Hosts.idle(1500);
        // The number is sent with the default area code and a hyphen in front, here
        // 86-13700137003.
        assertEquals("86-13700137003", lastSent("account.logout").get("mobile"));
        assertEquals("", SharePreUtil.getSessionId());
        // Revoking ends the session and closes both the revoke screen and the profile.
        assertTrue(revoke.isFinishing() && profile.isFinishing());
    }
}
