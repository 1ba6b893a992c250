/*
 * Tests two tube-label dialogs shown through XPopup on a bare Activity. The number-setting dialog
 * must refuse an end that does not pass the start and an interval wider than the start-to-end
 * distance. Once it accepts, it hands back a NumberInfoBean whose numbers step by the interval and
 * wrap past the end. The repeat-count dialog must refuse a count beyond the int range. Each
 * dialog's callback fills a list, so an empty list means nothing was accepted.
 */
package com.telrovex.app.tube;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.dialog.NumberSettingBottomDialog;
import com.telrovex.app.module.tubeprinter.dialog.SetRepeatCountBottomDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Serial numbers of a tube label: the number setting dialog and the sequence each print row takes.
 */
@RunWith(RobolectricTestRunner.class)
public class TubeSerialNumberTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own activity and list.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    /**
     * Filled by the dialog's callback with each accepted setting.
     */
    private final List<NumberInfoBean> chosen = new ArrayList<>();

    /** End after start, interval within their distance, then each row's number. */
    @Test
    public void numberSettingGivesEachRowItsNumber() {
        NumberSettingBottomDialog dialog = show();
        type(dialog, R.id.editStart, "5");
        type(dialog, R.id.editEnd, "5");
        dialog.findViewById(R.id.btnOk).performClick();
        // Start 5 and end 5 are refused, because the end must pass the start.
        assertEquals(activity.getString(R.string.number_end_pass_start), ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.editEnd, "8");
        type(dialog, R.id.editInterval, "4");
        dialog.findViewById(R.id.btnOk).performClick();
        // From 5 to 8 the distance is 3, so an interval of 4 is refused and nothing reaches the
        // list.
        assertEquals(activity.getString(R.string.interval_less_than_difference), ShadowToast.getTextOfLatestToast());
        assertEquals(0, chosen.size());

        type(dialog, R.id.editPrefix, "P");
        type(dialog, R.id.editStart, "1");
        type(dialog, R.id.editEnd, "12");
        type(dialog, R.id.editInterval, "5");
        dialog.findViewById(R.id.btnOk).performClick();

        // Prefix P from 1 to 12 in steps of 5 gives P1, P6 and P11. Index 3 would be 16, which is
        // past 12, so it wraps back to P1.
        NumberInfoBean info = chosen.get(0);
        assertEquals("0-999", info.getNumberStyleBean().getStyle());
        assertEquals("P1", info.getContentByIndex(0));
        assertEquals("P11", info.getContentByIndex(2));
        assertEquals("P1", info.getContentByIndex(3));
    }

    private NumberSettingBottomDialog show() {
        NumberSettingBottomDialog dialog = new NumberSettingBottomDialog(activity, null, chosen::add);
        new XPopup.Builder(activity).asCustom(dialog).show();
        // Idles the main looper so the popup is shown and its views exist before the test types
        // into them.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static void type(NumberSettingBottomDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /** A repeat count past the int range gets the 1 to 250 toast and is not taken. */
    @Test
    public void repeatCountPastIntRangeGetsTheRangeToast() {
        List<Integer> counts = new ArrayList<>();
        SetRepeatCountBottomDialog dialog = new SetRepeatCountBottomDialog(activity, 1, counts::add);
        new XPopup.Builder(activity).asCustom(dialog).show();
        ShadowLooper.idleMainLooper();
        ((EditText) dialog.findViewById(R.id.editRepeatCount)).setText("3000000000");
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(activity.getString(R.string.repeat_count_hint), ShadowToast.getTextOfLatestToast());
        assertEquals(0, counts.size());
    }
}
