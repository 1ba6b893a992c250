/*
 * Walks one account through the Me tab in a single test: register, sign out from the profile, fail
 * a login with a short password and then succeed, rename, and switch to Russian. Each step clicks
 * a row or button, Hosts.followStarted builds whichever activity that click started, and
 * Hosts.idle lets the label service's answer arrive before the stored preferences, toasts or
 * labels are checked. The steps depend on each other: later steps need the session and user name
 * that earlier ones leave in SharePreUtil.
 */
package com.telrovex.app.account;

import static com.telrovex.app.account.Screens.meTab;
import static com.telrovex.app.account.Screens.start;
import static com.telrovex.app.account.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.login.activity.RegisterActivity;
import com.telrovex.app.module.my.activity.LanguageManagementActivity;
import com.telrovex.app.module.my.activity.ProfileActivity;
import com.telrovex.app.module.my.fragment.MyFragment;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.languagelib.MultiLanguageUtils;
import com.telrovex.stub.labelservice.LabelServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Locale;
import java.util.Map;

/** From the "Me" tab: register, sign out, log in again, change the nickname, choose a language. */
@RunWith(RobolectricTestRunner.class)
public class AccountJoinTest {
    static {
        // Runs when the class loads, so the label service address is set before any test code
        // reaches HttpUtil.
        Hosts.labelService();
    }

    /**
     * Clearing the preferences both before and after keeps the session and language left by this
     * flow from leaking into another test class in the same JVM.
     */
    @Before
    @After
    public void firstLaunch() {
        Screens.freshPreferences();
    }

    @Test
    public void registerSignOutLogInRenameAndChooseLanguage() {
        // start accepts the privacy dialog and returns the MainActivity it leads to, so the Me tab
        // can be reached.
        Activity main = start();
        MyFragment me = meTab(main);
        // With no session stored, the head row leads to the login screen, as the next assertion
        // checks.
        me.getView().findViewById(R.id.rl_head).performClick();
        Activity login = Hosts.followStarted();
        assertTrue(login instanceof LoginActivity);

        login.findViewById(R.id.tv_registered_account).performClick();
        Activity register = Hosts.followStarted();
        assertTrue(register instanceof RegisterActivity);
        type(register, R.id.et_phone_number, "13800138000");
        type(register, R.id.et_password, "abc12345");
        type(register, R.id.et_code, "123456");
        ((android.widget.CheckBox) register.findViewById(R.id.cb_is_protocol)).setChecked(true);
        register.findViewById(R.id.btn_registered).performClick();
        // The registration request goes to the label service. Waiting 1.5 s lets its answer be
        // handled, and success stores the phone number as the user name.
        Hosts.idle(1500);
        assertEquals("13800138000", SharePreUtil.getUserName());
        assertTrue(Hosts.followStarted() instanceof MainActivity);

        // Sign out from the profile.
        me.onResume();
        // onResume makes the fragment read the stored session again. With a session present, the
        // same head row now opens the profile rather than the login screen.
        me.getView().findViewById(R.id.rl_head).performClick();
        Activity profile = Hosts.followStarted();
        assertTrue(profile instanceof ProfileActivity);
        Hosts.idle(500);
        profile.findViewById(R.id.rl_sign_out).performClick();
        // Sign-out asks for confirmation first. Confirming empties the stored session id.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        assertEquals("", SharePreUtil.getSessionId());
        Hosts.idle(100);

        // Log in: a short password gives the code's message, then the right one signs in.
        me.onResume();
        // Once signed out, the head label falls back to the "click to login" text.
        assertEquals(main.getString(R.string.click_to_login), ((TextView) me.getView().findViewById(R.id.tv_login_type)).getText().toString());
        me.getView().findViewById(R.id.rl_head).performClick();
        login = Hosts.followStarted();
        type(login, R.id.et_phone_number, "13800138000");
        // Five characters is one below the six-character minimum, so the toast appears and no
        // login is attempted.
        type(login, R.id.et_password, "abc12");
        ((android.widget.CheckBox) login.findViewById(R.id.cb_is_protocol)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        Hosts.idle(200);
        assertEquals(main.getString(R.string.password_cannot_be_lower_than_6_digits), ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_password, "abc12345");
        // Waits more than a second before the next tap because the login button ignores a second
        // tap within a second.
        Hosts.idle(1200);
        login.findViewById(R.id.btn_login).performClick();
        Hosts.idle(1500);
        assertTrue(Hosts.followStarted() instanceof MainActivity);
        assertEquals("13800138000", SharePreUtil.getUserName());

        // Change the nickname.
        me.onResume();
        me.getView().findViewById(R.id.rl_head).performClick();
        profile = Hosts.followStarted();
        Hosts.idle(500);
        profile.findViewById(R.id.rl_nickname).performClick();
        // The nickname is typed into the dialog's height_et_yy field, and sure saves it both to
        // the preferences and to the profile's label.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.height_et_yy)).setText("Ann");
        input.findViewById(R.id.sure).performClick();
        Hosts.idle(1000);
        assertEquals("Ann", SharePreUtil.getNickname());
        assertEquals("Ann", ((TextView) profile.findViewById(R.id.tv_nickname)).getText().toString());

        // Choose Russian: kept, applied, sent with each request, and shown by screens opened later.
        me.onResume();
        me.getView().findViewById(R.id.rl_language_management).performClick();
        Activity languages = Hosts.followStarted();
        assertTrue(languages instanceof LanguageManagementActivity);
        RecyclerView list = languages.findViewById(R.id.rv_recycler_view);
        // A RecyclerView creates view holders only after it has been measured and laid out.
        // Without this step, findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(4).itemView.performClick();
        // Row 4 is stored as language type 4 with the code "ru", and HttpUtil reads that code for
        // its requests.
        assertEquals(4, SharePreUtil.getInt("SP_MultiLanguage", 0));
        assertEquals("ru", SharePreUtil.getString("SP_LANGUAGE", ""));
        assertEquals("ru", HttpUtil.getLanguage());
        // Choosing a language starts MainActivity again, and the new main screen's configuration
        // carries the Russian locale.
        Activity main2 = Hosts.followStarted();
        assertTrue(main2 instanceof MainActivity);
        assertEquals("ru", main2.getResources().getConfiguration().getLocales().get(0).getLanguage());
        MyFragment me2 = meTab(main2);
        assertEquals("Русский", ((TextView) me2.getView().findViewById(R.id.tv_language)).getText().toString());
        // As after a restart: the app runs in the system language until a screen is created.
        MultiLanguageUtils.changeAppLanguage(RuntimeEnvironment.getApplication(), Locale.US, false);
        // The profile is built after the app was reset to US English, yet it shows Russian text. A
        // newly created screen applies the stored language itself.
        me2.getView().findViewById(R.id.rl_head).performClick();
        profile = Hosts.followStarted();
        Hosts.idle(800);
        assertEquals("Мой аватар", ((TextView) ((ViewGroup) profile.findViewById(R.id.rl_my_avatar)).getChildAt(0)).getText().toString());
        // The profile's user.info.get is the newest call the label service recorded, and it
        // carried the chosen language.
        List<Map<String, String>> sent = LabelServiceStub.sent();
        Map<String, String> last = sent.get(sent.size() - 1);
        assertEquals("user.info.get", last.get("method"));
        assertEquals("ru", last.get("language"));
    }
}
