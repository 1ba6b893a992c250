/*
 * Checks the input rules that stop a login or sign-up before any request goes out, the label
 * service refusing a second sign-up with the same number, and how the stored language type maps to
 * the language sent with requests. Each test starts from emptied preferences and builds its screen
 * directly, without the splash screen.
 */
package com.telrovex.app.account;

import static com.telrovex.app.account.Screens.click;
import static com.telrovex.app.account.Screens.type;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.CheckBox;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.login.activity.LoginActivity;
import com.telrovex.app.module.login.activity.RegisterActivity;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.stub.labelservice.LabelServiceStub;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The checks that stop a login or sign-up before it is sent, the service's refusals, and the request language. */
@RunWith(RobolectricTestRunner.class)
public class AccountRulesTest {
    static {
        // Runs at class load, so HttpUtil sees the label service address.
        Hosts.labelService();
    }

    /**
     * Also runs after each test, so no session or language is left behind for later classes.
     */
    @Before
    @After
    public void firstLaunch() {
        Screens.freshPreferences();
    }

    /**
     * A 1100 ms wait covers the one-second tap debounce, so successive expectToast calls on the
     * same button all reach its checks.
     */
    private static void expectToast(Activity a, int button, int message) {
        // The login button ignores a second tap within a second.
        click(a.findViewById(button), 1100);
        assertEquals(a.getString(message), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginIsStoppedByABadNumberOrMissingConsent() {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The count of recorded calls taken here is compared at the end to show that none of the
        // refused taps reached the label service.
        int before = LabelServiceStub.sent().size();
        expectToast(login, R.id.btn_login, R.string.phone_number_can_not_be_blank);
        type(login, R.id.et_phone_number, "12345");
        // A five-digit number fails the format check. Its message is a fixed string in the code,
        // not a string resource, so it is compared as written.
        click(login.findViewById(R.id.btn_login), 1100);
        assertEquals("请输入正确的手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.et_phone_number, "13800138001");
        type(login, R.id.et_password, "abc12345");
        // The number and password are valid but the consent box is unchecked, so the
        // privacy-policy toast appears.
        expectToast(login, R.id.btn_login, R.string.check_privacy_policy);
        assertEquals(before, LabelServiceStub.sent().size());
    }

    @Test
    public void signUpChecksThePasswordPatternAndCodeAndShowsTheServiceRefusal() {
        Activity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(register, R.id.et_phone_number, "13800138002");
        type(register, R.id.et_password, "abc 12345");
        // The space inside the password breaks the password pattern.
        expectToast(register, R.id.btn_registered, R.string.the_password_format_is_incorrect);
        type(register, R.id.et_password, "abc12345");
        type(register, R.id.et_code, "123");
        // A three-digit code is refused for being shorter than six digits.
        expectToast(register, R.id.btn_registered, R.string.verification_code_cannot_be_lower_than_6_digits);
        type(register, R.id.et_code, "123456");
        ((CheckBox) register.findViewById(R.id.cb_is_protocol)).setChecked(true);
        click(register.findViewById(R.id.btn_registered), 1500);
        assertEquals("13800138002", SharePreUtil.getUserName());

        // A second sign-up with the same number passes every local check. The refusal toast comes
        // from the label service's answer.
        Activity again = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(again, R.id.et_phone_number, "13800138002");
        type(again, R.id.et_password, "abc12345");
        type(again, R.id.et_code, "123456");
        ((CheckBox) again.findViewById(R.id.cb_is_protocol)).setChecked(true);
        click(again.findViewById(R.id.btn_registered), 1500);
        assertEquals(again.getString(R.string.the_phone_number_already_registered), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestLanguageFollowsTheChosenType() {
        // Simplified Chinese is sent as "cn", not its locale's language code.
        SharePreUtil.setInt("SP_MultiLanguage", 1);
        // Stores the language code that HttpUtil's locale gives for type 1, as a language choice
        // would. The assertion shows getLanguage still sends "cn" rather than that code.
        SharePreUtil.setString("SP_LANGUAGE", HttpUtil.getLanguageLocale().getLanguage());
        assertEquals("cn", HttpUtil.getLanguage());
    }
}
