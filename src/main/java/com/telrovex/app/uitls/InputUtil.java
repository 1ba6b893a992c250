/*
 * Wraps InputMethodManager and window calls that show or hide the soft keyboard, move the cursor
 * in an EditText and judge whether the keyboard is up. The methods are independent, and each looks
 * up the input method service from the Context or View it is given.
 */
package com.telrovex.app.uitls;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class InputUtil {
    //关闭软键盘
    public static void closeInput(Context context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // For an Activity the keyboard is hidden by its window token. Otherwise toggleSoftInput flips
        // the keyboard state, so calling this while the keyboard is hidden can show it instead of closing it.
        if (imm.isActive()) {
            if (context instanceof Activity) {
                imm.hideSoftInputFromWindow(((Activity) context).getWindow().getDecorView().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            } else {
                //切换软键盘：如果软键盘显示则隐藏，反之则显示
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    /**
     * Hides by the view's application window token, so any attached view of the screen can be
     * passed; nothing happens when the manager reports itself inactive.
     */
    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(view.getApplicationWindowToken(), 0);
        }
    }
    // 关闭软键盘
    public static void closeInput2(Activity context) {
        Window window = context.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }
    public static void showInput(Context context,View view){
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(view,InputMethodManager.SHOW_FORCED);

    }
    /**
     * Puts the cursor after the last character, so text "abc" gets the cursor at 3; text that is
     * not Spannable is left as it is.
     */
    public static void inputLast(EditText editText){
        Editable text=editText.getText();
        if (text instanceof Spannable){
            Spannable spanText = (Spannable)text;
            Selection.setSelection(spanText, text.length());
        }
    }
    //打开键盘
    public static void openKeybord(EditText mEditText,Context context){
        // The view is made focusable and focused before the show calls, since the input method
        // attaches to the focused view.
        mEditText.setFocusable(true);
        mEditText.setFocusableInTouchMode(true);
        mEditText.requestFocus();
        InputMethodManager imm = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(mEditText, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    public static void closeKeybord(EditText mEditText,Context context){
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEditText.getWindowToken(), 0);
    }
    public static boolean isSoftInputShow(Activity activity){
        // peekDecorView does not create the decor view, so a window not yet set up returns false;
        // otherwise the answer comes from the manager being active and some view holding focus,
        // not from the keyboard's measured visibility.
        if (activity.getWindow().peekDecorView()!= null) {
           boolean softInputShow = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).isActive() && activity.getWindow().getCurrentFocus()!= null;    // 软键盘已显示
            return  softInputShow;
        }
        return false;


    }
}
