/*
 * Checks what TemplateDetailsActivity shows for a template JSON and what it hands to the family
 * editor NewActivityYY. `open` puts the JSON in the activity's static field and passes only the
 * action type in the intent. `shown` asserts that a view is fully on screen before it is tapped.
 * The single test runs a template opened with action 0, which prints, and one opened with action
 * 1, which uses.
 */
package com.telrovex.app.module.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/** What the details screen shows of a template and how it hands it to the family editor. */
@RunWith(RobolectricTestRunner.class)
public class TemplateDetailsRulesTest {
    static {
        Hosts.labelService();
    }

    private static Activity open(int actionType, String json) {
        // The template JSON reaches the activity through this static field rather than through the
        // intent, so it must be set before the activity is built.
        TemplateDetailsActivity.templateData = json;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TemplateDetailsActivity.class).putExtra("actionType", actionType);
        return Robolectric.buildActivity(TemplateDetailsActivity.class, intent).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The view lies whole inside the window, so the user sees it and can tap it. */
    private static View shown(Activity a, int id) {
        View v = a.findViewById(id);
        Rect onScreen = new Rect();
        // `getGlobalVisibleRect` is true if any part of the view is visible. Matching its visible
        // height to the full height demands the whole view, and a height above 0 rules out a view
        // that was never laid out.
        assertTrue(v.getGlobalVisibleRect(onScreen) && v.getHeight() > 0 && onScreen.height() == v.getHeight());
        return v;
    }

    @Test
    public void cableLabelShowsItsTailAndOwnTemplateKeepsItsIdInTheFamilyEditor() {
        // With YYTheme stored, both buttons below must start NewActivityYY rather than the other
        // editor.
        SharePreUtil.setTheme(R.style.YYTheme);
        Activity own = open(0, "{\"template_id\":\"77\",\"template_name\":\"Tube\",\"width\":\"30.5\",\"height\":\"12\","
                + "\"paper_type\":\"2\",\"print_direction\":\"1\",\"cableLabel\":1,\"tailDirection\":\"3\",\"tailLength\":\"8\","
                + "\"adaptationModel\":\"28\",\"content\":\"[1]\"}");
        // The asserts require paper_type "2" to show as "Continuous paper", print_direction "1" as
        // 90° and tailDirection "3" as 270°.
        assertEquals("Continuous paper", text(own, R.id.tv_paper_type));
        assertEquals("90°", text(own, R.id.tv_print_direction));
        // cableLabel 1 shows the tail block, while the shared template below, with cableLabel 0,
        // hides it.
        assertEquals(View.VISIBLE, own.findViewById(R.id.ll_tail_info).getVisibility());
        assertEquals("270°", text(own, R.id.tv_tail_direction));

        shown(own, R.id.tv_template_name);
        assertEquals("Print", text(own, R.id.print_or_add));
        shown(own, R.id.btn_print_label).performClick();
        Intent editor = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewActivityYY.class.getName(), editor.getComponent().getClassName());
        // The own template keeps its id 77. The width string "30.5" arrives as the float 30.5,
        // adaptationModel "28" as the one-element array {28}, and the content string passes
        // through the editor's static field.
        assertEquals("77", editor.getStringExtra("lid"));
        assertEquals(30.5f, editor.getFloatExtra("templateWidthInt", 0), 0);
        assertTrue(editor.getBooleanExtra("isShowPrintPage", false));
        assertArrayEquals(new int[]{28}, editor.getIntArrayExtra("arrayModel"));
        assertEquals("[1]", NewActivityYY.templateData);

        // Action 1 opens the same screen for a shared template, with the "Use" button instead of
        // Print.
        Activity shared = open(1, "{\"template_id\":\"1\",\"template_name\":\"Cable\",\"paper_type\":\"\",\"cableLabel\":0}");
        assertEquals(View.GONE, shared.findViewById(R.id.ll_tail_info).getVisibility());
        View use = shown(shared, R.id.iv_update_template);
        assertEquals("Use", ((TextView) ((ViewGroup) use).getChildAt(0)).getText().toString());
        use.performClick();
        editor = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // A used template gets a fresh id starting with new_puty instead of the service id 1, and
        // it opens without the print page.
        assertTrue(editor.getStringExtra("lid").startsWith("new_puty"));
        assertEquals(false, editor.getBooleanExtra("isShowPrintPage", true));
    }
}
