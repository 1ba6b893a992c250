package com.telrovex.app.account;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.my.fragment.MyFragment;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.telrovex.app.Hosts;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.stub.labelservice.LabelServiceStub;

import java.util.List;
import java.util.Map;

/** What the account tests share: typing, clicking, list rows, a signed-in user and the last call sent. */
final class Screens {
    private Screens() {
    }

    /**
     * SharePreUtil keeps the preferences of the first application of the JVM in a static field,
     * so each test empties them to begin as a first launch.
     */
    static void freshPreferences() {
        try {
            // The field name must match SharePreUtil's "sp"; if it is renamed, every test fails
            // here with IllegalStateException.
            java.lang.reflect.Field f = SharePreUtil.class.getDeclaredField("sp");
            f.setAccessible(true);
            ((android.content.SharedPreferences) f.get(null)).edit().clear().commit();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The start as a user sees it: the privacy terms accepted, then the main screen. */
    static Activity start() {
        // On a first launch the splash shows the privacy dialog, and confirming it accepts the
        // terms.
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Hosts.idle(1500);
        return Hosts.followStarted();
    }

    /** The main screen's "Me" tab, shown. */
    static MyFragment meTab(Activity main) {
        // The Me tab is the third tab, at index 2.
        click(((ViewGroup) main.findViewById(R.id.tl_tab_layout)).getChildAt(2), 200);
        for (Fragment f : ((FragmentActivity) main).getSupportFragmentManager().getFragments()) {
            if (f instanceof MyFragment) {
                return (MyFragment) f;
            }
        }
        throw new AssertionError("no Me tab");
    }

    /** Clicks a row of the Me tab and builds the screen it starts. */
    static Activity open(MyFragment me, int rowId) {
        // Resumed so the tab reflects the preferences as they stand now.
        me.onResume();
        click(me.getView().findViewById(rowId), 100);
        return Hosts.followStarted();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Clicks and lets the click debouncing and the label service's answer pass. */
    static void click(View v, long waitMillis) {
        v.performClick();
        Hosts.idle(waitMillis);
    }

    static View row(RecyclerView list, int position) {
        // Measuring and laying out makes the list bind its rows. A row that is not laid out has no
        // view holder, so this call fails with a NullPointerException.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A session of the form the label service hands out for this user id. */
    static void signedIn(String userId, String phone) {
        // nanoTime makes every session distinct, even for the same user id.
        SharePreUtil.setSessionId(userId + ".s" + System.nanoTime());
        SharePreUtil.setUserId(userId);
        SharePreUtil.setUserName(phone);
    }

    static Map<String, String> lastSent(String method) {
        List<Map<String, String>> sent = LabelServiceStub.sent();
        // Scans from the newest call backwards; returns null if the method was never sent.
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (method.equals(sent.get(i).get("method"))) {
                return sent.get(i);
            }
        }
        return null;
    }
}
