/*
 * Boots the app from its splash activity on a 360 x 740 dp screen, accepts the terms dialog, then
 * for each listed way in touches a tab and then a control on its page, checking every screen that
 * opens along the way. touch sends a real down and up through the root view and fails unless the
 * control shows as pressed, then draws a few frames so scrolls settle. checkControls walks a view
 * tree and fails on any shown control that has no size, or that sits outside the window with no
 * scrolling ancestor to bring it in. shownView finds the one visible copy of an id. All of it runs
 * on one activity in sequence, so each row starts from the state the previous row left.
 */
package com.telrovex.app;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.viewpager.widget.ViewPager;

import com.telrovex.app.home.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The walk from the start on a phone of 360 x 740 dp: each way in is taken by a touch on its
 * control, and on every screen reached each control shown has a size and lies in the window or
 * in something that scrolls it in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class ScreenWalkTest {
    static {
        // Runs once when the class loads, before any test method.
        Hosts.labelService();
    }

    @Test
    public void everyControlOnTheWaysInFromTheStartCanBeTouched() {
        Hosts.bluetoothOn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Setup is expected to have shown the terms dialog; if none was shown, this is null and
        // the next line throws.
        Dialog terms = ShadowDialog.getLatestDialog();
        checkControls(terms.getWindow().getDecorView());
        touch(terms.findViewById(R.id.btn_confirm));
        Hosts.idle(1500);
        Activity main = Hosts.followStarted();
        ViewGroup tabs = main.findViewById(R.id.tl_tab_layout);
        // Each row is {child index in tl_tab_layout, id on that tab's page}; for example {2,
        // R.id.rl_about_us} touches the third tab, then rl_about_us.
        int[][] waysIn = {
                {0, R.id.tv_select_series}, {0, R.id.tv_scan_code_modeling}, {0, R.id.imgSearchTemplate}, {0, R.id.iv_device_list},
                {0, R.id.tv_new_label}, {1, R.id.tv_administration}, {1, R.id.rb_history_button2},
                {2, R.id.rl_head}, {2, R.id.rl_machine_connection}, {2, R.id.rl_font_management},
                {2, R.id.rl_language_management}, {2, R.id.rl_teach}, {2, R.id.rl_about_us}};
        for (int[] way : waysIn) {
            touch(tabs.getChildAt(way[0]));
            checkControls(main.getWindow().getDecorView());
            View control = shownView(main.getWindow().getDecorView(), way[1]);
            assertNotNull(main.getResources().getResourceEntryName(way[1]) + " is not shown", control);
            touch(control);
            Intent started;
            // Intents with no component are dropped from the queue, so the next started intent
            // left, if any, names an activity class.
            while ((started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity()) != null
                    && started.getComponent() == null) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            Activity next = Hosts.followStarted();
            // This is null when the touch opened no activity, for example when it only showed a
            // dialog.
            if (next != null) {
                Hosts.idle(1500);
                checkControls(next.getWindow().getDecorView());
                // Finishing returns to the main activity, so the next row's tab touch lands on its
                // window.
                next.finish();
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            // The latest dialog can be one already dismissed in an earlier row; isShowing keeps it
            // from being checked twice.
            if (dialog != null && dialog.isShowing()) {
                checkControls(dialog.getWindow().getDecorView());
                dialog.dismiss();
            }
            Hosts.idle(300);
        }
    }

    /** The shown view with this id in the window (the main tabs' pages all hold some ids). */
    private static View shownView(View v, int id) {
        // getGlobalVisibleRect is false for a view clipped away entirely, so the copy of an id on
        // a page the pager holds off screen is skipped.
        if (v.getId() == id && v.isShown() && v.getGlobalVisibleRect(new Rect())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownView(((ViewGroup) v).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Touches the middle of the view through its window as a finger does; fails unless the view takes the touch. */
    private static void touch(View v) {
        String name = name(v);
        assertTrue(name + " is 0 px", v.getWidth() > 0 && v.getHeight() > 0);
        View root = v.getRootView();
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // The centre in window coordinates, which is also the decor root's own coordinate space,
        // where the events are dispatched.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        assertTrue(name + " is off the screen at " + x + "," + y, x < root.getWidth() && y < root.getHeight());
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Inside a scrolling container the pressed state is held back until the tap timeout
        // passes, so waiting past it lets isPressed become true for an uncovered view.
        Hosts.idle(ViewConfiguration.getTapTimeout() + 50);
        assertTrue(name + " is covered: a touch on it does not reach it", v.isPressed());
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        // frames drawn as on a device, so that scrolls such as the main pager's page change end
        Bitmap frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        for (int i = 0; i < 3; i++) {
            Hosts.idle(350);
            root.draw(new Canvas(frame));
        }
    }

    /** Fails on a shown control that is 0 px, or that lies outside the window with nothing that scrolls it in. */
    private static void checkControls(View view) {
        View screen = view.getRootView();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkControls(((ViewGroup) view).getChildAt(i));
            }
        }
        // Children are checked first, so the whole tree is covered even when this view itself is
        // not a control. Only views with click listeners, compound buttons and edit texts count as
        // controls.
        if (!view.isShown() || !(view.hasOnClickListeners() || view instanceof CompoundButton || view instanceof EditText)) {
            return;
        }
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            fail(name(view) + " is 0 px");
        }
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // A control lying wholly inside the root's bounds passes here.
        if (at[0] >= 0 && at[1] >= 0 && at[0] + view.getWidth() <= screen.getWidth() && at[1] + view.getHeight() <= screen.getHeight()) {
            return;
        }
        for (View p = view; p.getParent() instanceof View; p = (View) p.getParent()) {
            View parent = (View) p.getParent();
            // For a ViewPager, a child whose left edge differs from the pager's scrollX is a page
            // other than the current one, which a swipe brings in. For example, a page at left
            // 1080 with scrollX 0 passes. Any other ancestor passes the control if it can scroll
            // in any direction.
            if (parent instanceof ViewPager ? p.getLeft() != parent.getScrollX() : parent.canScrollVertically(1) || parent.canScrollVertically(-1)
                    || parent.canScrollHorizontally(1) || parent.canScrollHorizontally(-1)) {
                return;
            }
        }
        fail(name(view) + " is off the screen at " + at[0] + "," + at[1]);
    }

    private static String name(View v) {
        // NO_ID and ids below this bound are printed as "(no id)" instead of being looked up as
        // resource names.
        String id = v.getId() == View.NO_ID || v.getId() < 0x7f000000 ? "(no id)" : v.getResources().getResourceEntryName(v.getId());
        // Messages read as view class, id entry name, then the class of the view's context.
        return v.getClass().getSimpleName() + " " + id + " on " + v.getContext().getClass().getSimpleName();
    }
}
