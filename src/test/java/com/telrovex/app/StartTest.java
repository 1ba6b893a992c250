package com.telrovex.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.home.fragment.NewHomeFragment;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import androidx.fragment.app.FragmentActivity;

/** The start: privacy terms on a first launch, then the main screen with its home tab. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static {
        // Points HttpUtil at the stub before any test code loads it.
        Hosts.labelService();
    }

    @Test
    public void firstLaunchAsksForConsentThenOpensHomeAndSecondLaunchSkipsIt() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog terms = ShadowDialog.getLatestDialog();
        assertNotNull(terms);
        // Accepting stores the agreement as 1, which the second launch reads to skip the dialog.
        terms.findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, SharePreUtil.getUserAgree());
        // Lets the splash's pending work run and start the next activity before it is followed.
        Hosts.idle(1500);
        Activity main = Hosts.followStarted();
        assertTrue(main instanceof MainActivity);
        // The home tab must be added and visible, not merely present.
        assertTrue(((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof NewHomeFragment && f.isVisible()));

        // Clears the first launch's dialog so the check below sees only dialogs from the second
        // launch.
        ShadowDialog.reset();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Passes when no dialog was created, or when one exists but is not showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Hosts.idle(1500);
        assertTrue(Hosts.followStarted() instanceof MainActivity);
    }
}
