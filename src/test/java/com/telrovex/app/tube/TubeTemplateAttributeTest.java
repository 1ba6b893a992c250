/*
 * Drives the tube-printer template attribute screen under Robolectric and checks what it hands to
 * the label editor. The first test goes from the splash screen through series selection into the
 * attribute screen, then checks the machine, consumable and spec labels and the label-service call
 * log. The second test checks the blank and paragraph limits in fixed-paragraph mode, and the
 * third opens the screen before any machine type is stored. The series, theme and the static
 * template bean are shared with the activities, so every test ends by restoring them.
 */
package com.telrovex.app.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.home.activity.SelectSeriesActivity2;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterLabelEditActivity;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterTemplateAttributeActivity;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.stub.labelservice.LabelServiceStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Tube series: from the start, the template attribute screen opens with the consumable specs of
 * the label service and hands the new template to the editor.
 */
@RunWith(RobolectricTestRunner.class)
public class TubeTemplateAttributeTest {
    static {
        // Runs once as the class loads, so Hosts is set up before any test builds an activity.
        Hosts.labelService();
    }

    /**
     * Series, theme and the attribute activity's static template bean outlive a single test, so
     * each is put back to its default to keep the tests independent of their order.
     */
    @After
    public void backToDefaultSeries() {
        SharePreUtil.setSeries(0);
        SharePreUtil.setTheme(R.style.AppTheme);
        TubePrinterTemplateAttributeActivity.setLableTempalteBean(null);
    }

    @Test
    public void tubeSeriesSetsUpTemplateWithConsumableSpecsAndOpensEditor() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash may or may not show a dialog, so its confirm button is pressed only when one
        // is showing.
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        }
        Hosts.idle(1500);
        // The activity the splash started, kept so its tv_max button can be pressed after the
        // series changes.
        Activity main = Hosts.followStarted();
        SelectSeriesActivity2 series = Robolectric.buildActivity(SelectSeriesActivity2.class).setup().get();
        Hosts.idle(1500);
        RecyclerView rv = series.findViewById(R.id.select_series_rv);
        // Robolectric does not lay out views by itself, so the list has no children until it is
        // measured and laid out here; the fixed 1000 by 3000 area leaves room for the third entry
        // that getChildAt(2) needs.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.getChildAt(2).performClick();
        // Picking the third series must switch the stored theme at once, before any idling.
        assertEquals(R.style.WireMarkMachineTheme, SharePreUtil.getTheme());
        Hosts.idle(1000);
        main.findViewById(R.id.tv_max).performClick();
        Activity attr = Hosts.followStarted();
        assertTrue(attr instanceof TubePrinterTemplateAttributeActivity);
        Hosts.idle(1500);
        assertEquals("P800", text(attr, R.id.tv_machine_type));
        assertEquals("Sleeve", text(attr, R.id.tvConsumableType));
        assertEquals("3.0mm", text(attr, R.id.tvChooseConsumablesSpec));
        // The spec labels must come from the label service, so its log of sent requests has to
        // include the consumable-spec query.
        assertTrue(LabelServiceStub.sent().toString().contains("tubeTemplate.TubeConsumablesSpec.get"));

        ((EditText) attr.findViewById(R.id.et_template_name)).setText("Pumps");
        click(attr, R.id.btnNewBuilt);
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(TubePrinterLabelEditActivity.class.getName(), next.getComponent().getClassName());
        // The editor is only constructed, so no lifecycle step runs before its bean is read.
        LabelTemplateInfoBean bean = Robolectric.buildActivity(TubePrinterLabelEditActivity.class).get().getLabelTemplateInfoBean();
        assertEquals("Pumps", bean.getTemplateName());
        // Paragraph way 0 here, against 1 in the fixed-paragraph test, marks the default paragraph
        // mode.
        assertEquals(0, bean.getParagraphWay());
        assertEquals(30, (int) bean.getTemplateWidth());
        assertEquals(2, (int) bean.getBlankArea());
        assertEquals(5.5f, bean.getTemplateHeight(), 0.001f);
        assertEquals("101", bean.getConsumablesSpecId());
    }

    /** A fixed paragraph stays longer than twice the blank and within the consumable's limits. */
    @Test
    public void paragraphAndBlankKeepTheirLimits() {
        // Fetches machine info first so that series 3 has machine types stored, unlike the case in
        // opensBeforeMachineTypesAreStored.
        HttpUtil.getMechineInfo(RuntimeEnvironment.getApplication());
        Hosts.idle(1500);
        SharePreUtil.setSeries(3);
        Activity attr = Robolectric.buildActivity(TubePrinterTemplateAttributeActivity.class).setup().get();
        Hosts.idle(1500);
        ((RadioButton) attr.findViewById(R.id.rdb_fixed)).setChecked(true);
        for (int i = 0; i < 9; i++) {
            // Nine taps end at the cap of 10, and the latest toast must start with the max-blank
            // tip.
            click(attr, R.id.imgBlankAdd);
        }
        assertEquals("10", text(attr, R.id.tvBlank));
        assertTrue(ShadowToast.getTextOfLatestToast().toString().startsWith(attr.getString(R.string.blank_length_max_tip)));
        for (int i = 0; i < 10; i++) {
            // With the blank at 10, the paragraph must stay above 2 × 10 = 20, so ten taps stop at
            // 21 and show the paragraph tip.
            click(attr, R.id.imgParagraphLengthSub);
        }
        assertEquals("21", text(attr, R.id.tvParagraphLength));
        assertEquals(attr.getString(R.string.paragraph_tip), ShadowToast.getTextOfLatestToast().toString());

        click(attr, R.id.btnNewBuilt);
        LabelTemplateInfoBean bean = Robolectric.buildActivity(TubePrinterLabelEditActivity.class).get().getLabelTemplateInfoBean();
        assertEquals(1, bean.getParagraphWay());
        // In fixed mode the template width equals the paragraph length, 21.
        assertEquals(21, (int) bean.getTemplateWidth());
        assertEquals(10, (int) bean.getBlankArea());
    }

    /** A click as a user taps: ButterKnife takes the next click only after the main looper ran. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static String text(Activity activity, int id) {
        // The view must be a TextView, or the cast throws.
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Before any machine type of the series is stored, the screen still opens. */
    @Test
    public void opensBeforeMachineTypesAreStored() {
        SharePreUtil.setSeries(3);
        Activity attr = Robolectric.buildActivity(TubePrinterTemplateAttributeActivity.class).setup().get();
        Hosts.idle(1500);
        assertFalse(attr.isFinishing());
        // With no machine type stored, the label keeps the machine_type placeholder string.
        assertEquals(attr.getString(R.string.machine_type), text(attr, R.id.tv_machine_type));
    }
}
