/*
 * Turns a server return code into user feedback: most codes show a toast with a matching string
 * resource, unknown codes toast the server's own message, and "-6" logs the user out. In that case
 * the stored login and cached user data are cleared, an EventBus event announces the change, and a
 * tip dialog leads, after a short delay, to finishing every tracked activity and restarting from
 * the splash screen.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import com.telrovex.app.R;
import com.telrovex.app.api.CacheKey;
import com.telrovex.app.dialog.ShowTipDialog;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.tubeprinter.utils.TubeToast;

import org.greenrobot.eventbus.EventBus;

public class ReturnCodeUtils {

    /**
     * 显示请求超时的错误提示
     */
    public static void show(Context content) {
        // Same as show(content, "-2", ""); "-2" always matches its own case, so the empty message
        // is never shown.
        show(content, "-2", "");
    }


    /**
     * @param content Context
     * @param code    错误码
     * @param msg     当code(错误码)匹配不到做的提示语的话，做toast
     */
    public static void show(final Context content, String code, String msg) {


        // A String switch compares with equals, so a code must match exactly, such as "-6" but not
        // "6" or " -6"; a null code makes the switch throw NullPointerException.
        switch (code) {
            case "-1":
                TubeToast.show(content.getString(R.string.illegal_parameter));
                break;
            case "-2":
                TubeToast.show(content.getString(R.string.request_overtime));
                break;
            case "-3":
                TubeToast.show(content.getString(R.string.signature_error));
                break;
            case "-4":
                TubeToast.show(content.getString(R.string.incorrect_time));
                break;
            case "-5":
                TubeToast.show(content.getString(R.string.incorrect_language));
                break;
            case "-6":
                // When no session id is stored, "-6" shows nothing at all, neither a toast nor a
                // dialog.
                if (!TextUtils.isEmpty(SharePreUtil.getSessionId())) {
                    // Login state and cached user data are cleared before the event is posted, so
                    // both are gone by the time REFRESH_LOGIN_STATUS goes out.
                    SharePreUtil.clearLoginStatus();
                    //清除用户数据
                    CacheKey.logoutClearCache();
                    EventBus.getDefault().post(new EventMessage(1, "REFRESH_LOGIN_STATUS", "", ""));
                    // Title is empty and the other texts come from resources; the listener below
                    // is the only thing that starts the restart sequence.
                    ShowTipDialog showTipDialog = new ShowTipDialog(content, "", content.getString(R.string.please_login_again), content.getString(R.string.the_account_has_been_logged_in_or_logged_in_on_another_device), new ShowTipDialog.OnClickListener() {
                        @Override
                        public void onClickListener() {
                            // new Handler() binds to the calling thread's Looper, so this listener
                            // must run on a thread that has one, such as the main thread.
                            Handler handler = new Handler();
                            // postDelayed lets the click handling return before activities are
                            // torn down 500 ms later.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // All tracked activities are finished first, then
                                    // SplashActivity is started from content and content itself is
                                    // finished; the cast needs content to be an Activity,
                                    // otherwise it throws ClassCastException.
                                    exit(content);
                                    content.startActivity(new Intent(content, SplashActivity.class));
                                    ((Activity) content).finish();
                                }
                            }, 500);
                        }
                    });
                }
                break;
            case "-7":
                TubeToast.show(content.getString(R.string.login_failed));
                break;
            case "-8":
                TubeToast.show(content.getString(R.string.verification_code_invalidation));
                break;
            case "-9":
                TubeToast.show(content.getString(R.string.image_does_not_exist));
                break;
            case "-10":
                TubeToast.show(content.getString(R.string.username_already_exists));
                break;
            case "-11":
                TubeToast.show(content.getString(R.string.the_mailbox_already_exists));
                break;
            case "-12":
                TubeToast.show(content.getString(R.string.the_phone_number_already_exists));
                break;
            case "-13":
                TubeToast.show(content.getString(R.string.verification_code_error));
                break;
            case "-14":
                TubeToast.show(content.getString(R.string.the_number_private_templates_exceeds_the_number));
                break;
            case "-15":
                TubeToast.show(content.getString(R.string.username_does_not_exist));
                break;
            case "-16":
                TubeToast.show(content.getString(R.string.user_is_locked));
                break;
            case "-17":
                TubeToast.show(content.getString(R.string.user_has_been_voided));
                break;
            case "-18":
                TubeToast.show(content.getString(R.string.wrong_password));
                break;
            case "-19":
                TubeToast.show(content.getString(R.string.two_passwords_are_different));
                break;
            case "-20":
                TubeToast.show(content.getString(R.string.file_already_exists));
                break;
            case "-21":
                TubeToast.show(content.getString(R.string.old_and_new_passwords_cannot_consistent));
                break;
            case "-22":
                // Codes "-22" to "-41" each map to the return_code string resource carrying the
                // same number.
                TubeToast.show(content.getString(R.string.return_code22));
                break;
            case "-23":
                TubeToast.show(content.getString(R.string.return_code23));
                break;
            case "-24":
                TubeToast.show(content.getString(R.string.return_code24));
                break;
            case "-25":
                TubeToast.show(content.getString(R.string.return_code25));
                break;
            case "-26":
                TubeToast.show(content.getString(R.string.return_code26));
                break;
            case "-27":
                TubeToast.show(content.getString(R.string.return_code27));
                break;
            case "-28":
                TubeToast.show(content.getString(R.string.return_code28));
                break;
            case "-29":
                TubeToast.show(content.getString(R.string.return_code29));
                break;
            case "-30":
                TubeToast.show(content.getString(R.string.return_code30));
                break;
            case "-31":
                TubeToast.show(content.getString(R.string.return_code31));
                break;
            case "-32":
                TubeToast.show(content.getString(R.string.return_code32));
                break;
            case "-33":
                TubeToast.show(content.getString(R.string.return_code33));
                break;
            case "-34":
                TubeToast.show(content.getString(R.string.return_code34));
                break;
            case "-35":
                TubeToast.show(content.getString(R.string.return_code35));
                break;
            case "-36":
                TubeToast.show(content.getString(R.string.return_code36));
                break;
            case "-37":
                TubeToast.show(content.getString(R.string.return_code37));
                break;
            case "-38":
                TubeToast.show(content.getString(R.string.return_code38));
                break;
            case "-39":
                TubeToast.show(content.getString(R.string.return_code39));
                break;
            case "-40":
                TubeToast.show(content.getString(R.string.return_code40));
                break;
            case "-41":
                TubeToast.show(content.getString(R.string.return_code41));
                break;
            // The 400-range codes follow "-41" directly; a code listed nowhere, such as "-42",
            // falls through to default.
            case "-403":
                TubeToast.show(content.getString(R.string.the_phone_number_verification_code_cannot_empty));
                break;
            case "-404":
                TubeToast.show(content.getString(R.string.this_number_is_not_registered));
                break;
            case "-405":
                TubeToast.show(content.getString(R.string.the_phone_number_already_registered));
                break;
            case "-406":
                TubeToast.show(content.getString(R.string.the_phone_number_wrong));
                break;
            case "-407":
                TubeToast.show(content.getString(R.string.the_number_verification_codes_has_exceeded_the_limit_of_the_day));
                break;
            // Unlisted codes show msg exactly as passed in, so an empty or server-written message
            // reaches the toast unchanged.
            default:
                TubeToast.show(msg);
                break;

        }
    }

    /**
     * Ignores its Context and finishes every activity held by FinishActivityManager.
     */
    private static void exit(Context context) {
        FinishActivityManager.getManager().finishAllActivity();
    }
}
