/*
 * Robolectric tests of the history tab in MainActivity. Labels are saved through Util.saveLabel,
 * as the editor saves them; then the tab's two child pages are driven: printed labels at index 0
 * and saved projects at index 1. The tests cover manage mode, multi-select delete, printing again,
 * the details screen and paging through cloud templates. startOnHistoryTab must run first in every
 * test, since it sets the main controller and the history fragment the other helpers use. Deletes
 * are checked against TemplateCache.
 */
package com.telrovex.app.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit.newlabel.Util;
import com.telrovex.app.module.history.fragment.HistoryRecordingFragment;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.uitls.TemplateCache;
import com.telrovex.app.view.stv.core.Label;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** The history tab: labels printed from an editor, and projects saved from one. */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabTest {
    static {
        Hosts.labelService();
    }

    /**
     * Both fields are set by startOnHistoryTab; history stays null if no HistoryRecordingFragment
     * is attached, and page() then throws.
     */
    private ActivityController<MainActivity> main;
    private HistoryRecordingFragment history;

    /** From the start (privacy terms accepted) to the main screen's history tab. */
    private void startOnHistoryTab() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        if (ShadowDialog.getLatestDialog() != null) { // asked once a JVM: the app keeps the answer in memory
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        }
        Hosts.idle(1500);
        // The intent the splash screen started is passed to MainActivity, so its extras reach the
        // main screen.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        main = Robolectric.buildActivity(MainActivity.class, next).setup();
        for (Fragment f : main.get().getSupportFragmentManager().getFragments()) {
            if (f instanceof HistoryRecordingFragment) {
                history = (HistoryRecordingFragment) f;
            }
        }
    }

    /** A label the editor printed (location 1) or saved (0), the way PrintActivity/NewActivity save it. */
    private static void saveFromEditor(String name, int location) {
        // A 40 by 30 label is what gives list rows their "(40*30)" suffix. The id is "new_puty"
        // plus the name, which the last test uses to delete its project.
        Label label = new Label(name, 40f, 30f);
        label.LabelId = "new_puty" + name;
        label.printInfo.series = SharePreUtil.getSeriesId() + "";
        // An array so the anonymous handler can write the flag. It is set only when arg1 is 1. The
        // loop waits at most 40 times 50, and the assertion fails if the save is not reported as
        // done in time.
        boolean[] done = {false};
        Util.saveLabel("", label, "", location, new android.os.Handler(android.os.Looper.getMainLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                done[0] = msg.arg1 == 1;
            }
        });
        for (int i = 0; i < 40 && !done[0]; i++) {
            Hosts.idle(50);
        }
        assertTrue(done[0]);
    }

    private View page(int index) {
        // Index 0 is the printed-labels page and index 1 the saved-projects page, in the order the
        // fragment manager holds them.
        return history.getChildFragmentManager().getFragments().get(index).getView();
    }

    /** The list row showing this name, laid out tall enough to hold every row; null if none. */
    private static View row(View page, String name) {
        RecyclerView rv = page.findViewById(R.id.rv_recycler_view);
        // Without a layout the list has no child views, so it is laid out exactly 480 by 8000 to
        // bind every row. contentEquals is used because getText returns a CharSequence.
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 480, 8000);
        for (int i = 0; i < rv.getChildCount(); i++) {
            TextView text = rv.getChildAt(i).findViewById(R.id.tv_label_name);
            if (text != null && name.contentEquals(text.getText())) {
                return rv.getChildAt(i);
            }
        }
        return null;
    }

    /** A tap; the looper then runs, as ButterKnife's debounced listeners need between taps. */
    private static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void printedLabelsListTwoDeletedTogetherAndOneOpensInDetails() {
        startOnHistoryTab();
        saveFromEditor("Shelf A", 1);
        saveFromEditor("Shelf B", 1);
        saveFromEditor("Shelf C", 1);
        // Pausing and resuming makes the tab reload its lists, as when the user comes back from
        // the editor.
        main.pause().resume(); // back from the editor
        View page = page(0);

        TextView manage = history.getView().findViewById(R.id.tv_administration);
        click(manage);
        // In manage mode the button reads cancel_operation and tapping a row selects it instead of
        // opening it.
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel_operation), manage.getText().toString());
        click(row(page, "Shelf A(40*30)"));
        click(row(page, "Shelf B(40*30)"));
        click(page.findViewById(R.id.btn_delete));
        // Tapping btn_cancel in the confirm dialog is what carries out the delete, as the checks
        // that follow show.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        String kept = TemplateCache.getHistoryTemplateDataList().toString();
        assertTrue(kept.contains("Shelf C") && !kept.contains("Shelf A") && !kept.contains("Shelf B"));
        assertEquals(null, row(page, "Shelf A(40*30)"));

        // Leaving manage mode turns row taps back into opening the details screen.
        click(manage);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.management), manage.getText().toString());
        click(row(page, "Shelf C(40*30)"));
        Activity details = Hosts.followStarted();
        assertTrue(details instanceof TemplateDetailsActivity);
        assertEquals("Shelf C", ((TextView) details.findViewById(R.id.tv_template_name)).getText().toString());
    }

    @Test
    public void savedProjectListsPrintsAgainOpensAndIsDeleted() {
        startOnHistoryTab();
        saveFromEditor("Project X", 0);
        // The refresh event makes the saved-projects page reload, so the new project is listed.
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.telrovex.app.uitls.EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
        main.pause().resume();
        click(history.getView().findViewById(R.id.rb_history_button2));
        // The search icon shows only on the saved-projects page; it is gone again on the printed
        // page.
        assertEquals(View.VISIBLE, history.getView().findViewById(R.id.iv_search_label).getVisibility());
        View page = page(1);

        // Print on a saved row opens NewActivity with the template name and isShowPrintPage set,
        // so the editor goes straight to printing.
        click(row(page, "Project X(40*30)").findViewById(R.id.btn_print));
        Intent print = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.telrovex.app.module.edit.activity.NewActivity.class.getName(), print.getComponent().getClassName());
        assertEquals("Project X", print.getStringExtra("templateNameString"));
        assertTrue(print.getBooleanExtra("isShowPrintPage", false));

        click(row(page, "Project X(40*30)"));
        Activity details = Hosts.followStarted();
        assertEquals("Project X", ((TextView) details.findViewById(R.id.tv_template_name)).getText().toString());

        TextView manage = history.getView().findViewById(R.id.tv_administration);
        click(manage);
        // Each page keeps its own mode: the printed page, never put in manage mode, shows
        // management, and back on the saved page the button reads cancel_operation again.
        click(history.getView().findViewById(R.id.rb_history_button1));
        assertEquals(View.GONE, history.getView().findViewById(R.id.iv_search_label).getVisibility());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.management), manage.getText().toString());
        click(history.getView().findViewById(R.id.rb_history_button2));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cancel_operation), manage.getText().toString());
        click(row(page, "Project X(40*30)"));
        click(page.findViewById(R.id.btn_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_cancel));
        assertFalse(TemplateCache.getTemplateDataList().toString().contains("Project X"));
        assertEquals(null, row(page, "Project X(40*30)"));
    }

    @Test
    public void savedListPagesThroughEveryCloudTemplateBesideALocalOne() {
        startOnHistoryTab();
        // A fresh session id each run keeps cloud templates from earlier runs out of the count.
        SharePreUtil.setSessionId("u3604.s" + System.nanoTime());
        SharePreUtil.setUserId("u3604");
        int[] uploaded = {0};
        // Eleven templates are more than the ten a page holds, so the list must load a second page
        // to show them all.
        for (int i = 1; i <= 11; i++) { // a page holds ten
            java.util.HashMap<String, String> template = new java.util.HashMap<>();
            template.put("method", "templateTube.upload");
            template.put("template_name", "Cloud " + i);
            template.put("width", "40");
            template.put("height", "30");
            template.put("series", SharePreUtil.getSeriesId() + "");
            com.telrovex.app.api.HttpUtil.post(RuntimeEnvironment.getApplication(), template, new com.telrovex.app.api.HttpCallBack<Object>() {
                @Override
                public void callBackWhenSuccess(com.telrovex.app.bean.SimpleResponse<Object> response) {
                    uploaded[0]++;
                }
            });
        }
        // Waits up to 60 times 50 for all eleven uploads to report success; the count is not
        // asserted here.
        for (int i = 0; i < 60 && uploaded[0] < 11; i++) {
            Hosts.idle(50);
        }
        saveFromEditor("Project L", 0);
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.telrovex.app.uitls.EventMessage(1, "REFRESH_PERSONAL_TEMPLATE_LIST", "", ""));
        main.pause().resume();
        click(history.getView().findViewById(R.id.rb_history_button2));
        Hosts.idle(1500);
        View page = page(1);
        row(page, "Project L(40*30)"); // laid out to its end, the list asks for the next page
        Hosts.idle(1500);
        assertTrue(row(page, "Project L(40*30)") != null);
        RecyclerView list = page.findViewById(R.id.rv_recycler_view);
        // Twelve entries: the eleven cloud templates across both pages plus the local Project L.
        assertEquals(12, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        // Removes the local project and signs out, so later tests start without this user's data.
        TemplateCache.deleteTemplateData("new_putyProject L");
        SharePreUtil.setSessionId("");
        SharePreUtil.setUserId("");
    }
}
