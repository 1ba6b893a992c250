/*
 * Drives the industry label editor under Robolectric, starting from the splash screen and going
 * through the main screen and the template attributes. Each screen is built from the intent the
 * previous one started, using follow(). Tests check the label held in DrawArea.labelView and the
 * requests that LabelServiceStub recorded. Most tests begin with openNewLabel. The helpers
 * typeContent, typeNumber and pick fill in the dialogs the way a user would. DrawArea's label and
 * its undo/redo lists are static and shared between tests, so leaveTheEditor clears them after
 * each test. Results from child screens are handed back to the editor by hand with receiveResult.
 */
package com.telrovex.app.module.edit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.MainActivity;
import com.telrovex.app.module.edit.activity.NewActivity;
import com.telrovex.app.module.edit.activity.TemplateAttributeActivity;
import com.telrovex.app.module.edit.fragment.LogoListFragment;
import com.telrovex.app.module.edit.newlabel.DrawArea;
import com.telrovex.app.module.history.fragment.HistoryRecordingFragment;
import com.telrovex.app.module.history.fragment.PrintAndSaveFragment;
import com.telrovex.app.module.home.activity.TemplateDetailsActivity;
import com.telrovex.app.module.home.bean.TemplateGet;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv.core.Barcode1DIndustryElement;
import com.telrovex.app.view.stv.core.Element;
import com.telrovex.app.view.stv.core.TableIndustryElement;
import com.telrovex.stub.labelservice.LabelServiceStub;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

/** The industry label editor (NewActivity) and its attribute screens, driven from the start. */
@RunWith(RobolectricTestRunner.class)
public class EditorJobsTest {
    static {
        // Runs once for the class, before any test builds an activity.
        Hosts.labelService();
    }

    /**
     * Controller of the main screen, kept in a field so that the saved-list test can pause and
     * resume it around leaving the editor.
     */
    private ActivityController<MainActivity> main;

    /** What NewActivity.onDestroy does when the user leaves the editor; tests leave it open. */
    @After
    public void leaveTheEditor() {
        // ButterKnife's click debounce turns clicks back on in a posted runnable: run it, or a test
        // that stops right after a click leaves every click of the later tests ignored.
        ShadowLooper.idleMainLooper();
        // These static fields outlive each activity within the test JVM, so clearing them keeps
        // one test's elements and history out of the next test.
        DrawArea.labelView = null;
        DrawArea.revokeList.clear();
        DrawArea.redoList.clear();
    }

    /** Builds the activity the last one started and keeps its controller. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> ActivityController<T> follow() throws Exception {
        // getNextStartedActivity consumes the intent it returns, so each call follows exactly one
        // start. If nothing was started it returns null, and the next line then fails with a
        // NullPointerException.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class comes from the intent's component, so the caller's T must match it. setup()
        // takes the activity through create, start and resume, and makes it visible.
        return Robolectric.buildActivity((Class<T>) Class.forName(next.getComponent().getClassName()), next).setup();
    }

    /** From the start: home tab, new label, the template attributes as given, then the editor. */
    private ActivityController<NewActivity> openNewLabel() throws Exception {
        // These values are stored before the splash is built, so the splash reads them as it
        // starts.
        SharePreUtil.setUserAgree(1);
        SharePreUtil.setSessionId("9001.editor");
        SharePreUtil.setUserId("9001");
        // The idle after the splash gives it time to start the main screen before follow() reads
        // the started intent.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Hosts.idle(1500);
        main = follow();
        Hosts.idle(300);
        // The home tab's new-label button starts the template attribute screen. Its default values
        // are accepted unchanged with btn_sure.
        main.get().findViewById(R.id.tv_new_label).performClick();
        Activity attr = follow().get();
        assertTrue(attr instanceof TemplateAttributeActivity);
        attr.findViewById(R.id.btn_sure).performClick();
        ActivityController<NewActivity> editor = follow();
        Hosts.idle(300);
        // Window focus is delivered explicitly. Every test that opens an editor does this before
        // it reads DrawArea.labelView.
        editor.windowFocusChanged(true);
        return editor;
    }

    /**
     * Type codes of the open label's elements in list order; for example, [1, 3] after adding text
     * and then a QR code.
     */
    private static List<Integer> types() {
        return DrawArea.labelView.getLabel().elements.stream().map(e -> e.type).collect(Collectors.toList());
    }

    /**
     * Keeps only the recorded requests whose method field equals the given name.
     */
    private static List<Map<String, String>> sent(String method) {
        return LabelServiceStub.sent().stream().filter(m -> method.equals(m.get("method"))).collect(Collectors.toList());
    }

    @Test
    public void newLabelWithTextAndQrCodeIsSavedAndReopensFromTheSavedList() throws Exception {
        // Adds text and a QR code, saves under a name, checks the upload, then reopens the label
        // from the saved list.
        ActivityController<NewActivity> editor = openNewLabel();
        editor.get().findViewById(R.id.btnText).performClick();
        editor.get().findViewById(R.id.btnQrcode).performClick();
        editor.get().findViewById(R.id.tv_save).performClick();
        Hosts.idle(300);
        // Saving opens a name dialog; its input field reuses the id height_et_yy.
        Dialog name = ShadowDialog.getLatestDialog();
        ((EditText) name.findViewById(R.id.height_et_yy)).setText("Shelf label");
        name.findViewById(R.id.sure).performClick();
        Hosts.idle(3000);
        List<Map<String, String>> uploads = sent("templateTube.upload");
        // Only the newest upload is checked, because the list can hold earlier ones.
        Map<String, String> upload = uploads.get(uploads.size() - 1);
        assertEquals("Shelf label", upload.get("template_name"));
        // The content is checked as JSON text: the text element carries type 1 and the QR code
        // carries type 3.
        assertTrue(upload.get("content").contains("\"type\":1") && upload.get("content").contains("\"type\":3"));

        // Back on the main screen, the saved-templates list shows it; opening it edits it again.
        main.pause();
        // Main is paused before the editor's back and teardown and resumed afterwards, which
        // matches the lifecycle of returning to it.
        editor.get().findViewById(R.id.iv_back).performClick();
        editor.pause().stop().destroy();
        main.resume();
        ((ViewPager) main.get().findViewById(R.id.vp_view_pager)).setCurrentItem(1);
        // Page 1 of the main pager holds the history screen.
        Hosts.idle(300);
        Fragment history = main.get().getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof HistoryRecordingFragment).findFirst().get();
        // The second radio button switches history to its saved-templates list, which a child
        // PrintAndSaveFragment shows.
        history.getView().findViewById(R.id.rb_history_button2).performClick();
        Hosts.idle(2000);
        Fragment saved = history.getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof PrintAndSaveFragment).findFirst().get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) saved.getView().findViewById(R.id.rv_recycler_view)).getAdapter();
        // Rows are searched by name because the list can hold other saved templates. If the name
        // is missing, the loop runs past the end and throws.
        int row = 0;
        while (!"Shelf label".equals(((TemplateGet.DataBean) list.getData().get(row)).getTemplate_name())) {
            row++;
        }
        // The listener is called directly with a null view; only the position tells it which
        // template to open.
        list.getOnItemClickListener().onItemClick(list, null, row);
        Hosts.idle(1500);
        Activity details = follow().get();
        assertTrue(details instanceof TemplateDetailsActivity);
        // The edit button on the details screen reopens the template in the editor.
        details.findViewById(R.id.iv_update_template).performClick();
        ActivityController<Activity> reopened = follow();
        Hosts.idle(300);
        reopened.windowFocusChanged(true);
        assertEquals("Shelf label", DrawArea.labelView.getLabel().LabelName);
        assertEquals(List.of(1, 3), types());
        // The QR code was never typed into, so 123456 is the content it was added with.
        assertEquals("123456", DrawArea.labelView.getLabel().elements.get(1)._content);
    }

    @Test
    public void elementsAreAddedStyledRotatedUndoneRedoneAndLeftUnsaved() throws Exception {
        // Adds one element of each kind, styles and rotates one, undoes and redoes once, then
        // leaves without saving.
        NewActivity a = openNewLabel().get();
        a.findViewById(R.id.btnText).performClick();
        // The bold button acts on the text element just added, setting its fontBlod to 1.
        a.getBinding().layoutTextAttribute.textLayout.findViewById(R.id.iv_bloder).performClick();
        assertEquals(1, DrawArea.labelView.getLabel().elements.get(0).fontBlod);
        for (int id : new int[]{R.id.btnBarcode, R.id.btnLine, R.id.btnShape, R.id.btnTable, R.id.btnTime}) {
            a.findViewById(id).performClick();
        }
        assertEquals(List.of(1, 2, 6, 7, 5, 9), types());
        // Rotate acts on the element added last, the time element at index 5, and leaves its rate
        // at 90.
        a.findViewById(R.id.tv_rotate).performClick();
        assertEquals(90, DrawArea.labelView.getLabel().elements.get(5).rate);
        // One undo takes the time element out of the list, and one redo restores it at the end.
        a.findViewById(R.id.topiv_revoke).performClick();
        assertEquals(List.of(1, 2, 6, 7, 5), types());
        a.findViewById(R.id.topiv_redo).performClick();
        assertEquals(List.of(1, 2, 6, 7, 5, 9), types());

        // Upload count taken before leaving; an equal count afterwards shows that discarding sent
        // nothing.
        int uploads = sent("templateTube.upload").size();
        a.findViewById(R.id.iv_back).performClick();
        // As the assertions show, tv_button2 in the leave dialog finishes the editor without
        // saving.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_button2).performClick();
        assertTrue(a.isFinishing());
        assertEquals(uploads, sent("templateTube.upload").size());
    }

    @Test
    public void templateAttributesChangeTheOpenLabelAndRefuseASizeOutOfRange() throws Exception {
        NewActivity a = openNewLabel().get();
        // Label settings opens the attribute screen filled from the open label, which is why width
        // reads 50.
        a.findViewById(R.id.iv_label_setting).performClick();
        ActivityController<Activity> attrs = follow();
        Activity attr = attrs.get();
        EditText width = attr.findViewById(R.id.et_template_width);
        assertEquals("50", width.getText().toString());
        // 9999 is outside the machine's 10-80 range, so btn_sure shows the range toast and the
        // screen stays open.
        width.setText("9999");
        attr.findViewById(R.id.btn_sure).performClick();
        // The splash stores series 25, so the home picks its first machine PT-51DC (width 10-80).
        assertEquals("Width must be 10-80mm", ShadowToast.getTextOfLatestToast());
        assertFalse(attr.isFinishing());

        // Idling runs any posted re-enabling of clicks before btn_sure is pressed again.
        Hosts.idle(100);
        width.setText("60");
        // Direction 90 and the first image-label choice reach the label as PrintDirect 1 and
        // mirrorLabelType 1.
        attr.findViewById(R.id.rb_printing_direction90).performClick();
        attr.findViewById(R.id.rb_image_label1).performClick();
        attr.findViewById(R.id.btn_sure).performClick();
        assertTrue(attr.isFinishing());
        // receiveResult looks up the request code the editor used for this intent, so the editor's
        // onActivityResult handles the result as its own.
        Shadows.shadowOf(a).receiveResult(attrs.getIntent(), Shadows.shadowOf(attr).getResultCode(), Shadows.shadowOf(attr).getResultIntent());
        Hosts.idle(300);
        assertEquals(60f, DrawArea.labelView.getLabel().Width, 0f);
        assertEquals(1, DrawArea.labelView.getLabel().printInfo.PrintDirect);
        assertEquals(1, DrawArea.labelView.getLabel().mirrorLabelType);
    }

    @Test
    public void aLogoPickedFromTheLogoScreenIsAddedToTheLabel() throws Exception {
        // Picks a logo on the logo screen and checks that it is added to the label.
        NewActivity a = openNewLabel().get();
        a.findViewById(R.id.btnLogo).performClick();
        ActivityController<Activity> logos = follow();
        Hosts.idle(2000);
        // The pager can hold several logo fragments; the last one that has a view is taken, since
        // only built pages have views.
        Fragment page = ((FragmentActivity) logos.get()).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LogoListFragment && f.getView() != null).reduce((x, y) -> y).get();
        BaseQuickAdapter<?, ?> list = (BaseQuickAdapter<?, ?>) ((RecyclerView) page.getView().findViewById(R.id.rv_logo_recycler_view)).getAdapter();
        // Picking row 0 finishes the logo screen with the chosen logo as its result.
        list.getOnItemClickListener().onItemClick(list, null, 0);
        assertTrue(logos.get().isFinishing());
        Shadows.shadowOf(a).receiveResult(logos.getIntent(), Shadows.shadowOf(logos.get()).getResultCode(), Shadows.shadowOf(logos.get()).getResultIntent());
        Hosts.idle(1500);
        // The logo becomes the label's only element, with type 8.
        assertEquals(List.of(8), types());
    }

    @Test
    public void pictureRecognitionFillsTheTextAfterTheUserChecksIt() throws Exception {
        // The stubbed picker and OCR read these properties, as the check for Batch 42 shows. The
        // finally block clears them so that later tests see neither.
        System.setProperty("picker.stub.file", "stubs/labelservice-data/statics/seed/logo_star.png");
        System.setProperty("ocr.stub.text", "Batch 42");
        try {
            // Granted up front so that the camera and gallery paths run without a permission
            // prompt.
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.READ_EXTERNAL_STORAGE);
            NewActivity a = openNewLabel().get();
            a.findViewById(R.id.btnText).performClick();
            a.getBinding().layoutTextAttribute.textLayout.findViewById(R.id.iv_scan_get_content).performClick();
            Dialog choices = ShadowDialog.getLatestDialog();
            RecyclerView rv = choices.findViewById(R.id.rv_recycler_view);
            // The dialog's list is measured and laid out by hand so that its rows exist as
            // children. getChildAt(2) is the third choice, which leads to the picker file.
            rv.measure(0, 0);
            rv.layout(0, 0, 400, 400);
            rv.getChildAt(2).performClick();
            Hosts.idle(1500);
            ActivityController<Activity> check = follow();
            EditText read = check.get().findViewById(R.id.et_image_content);
            assertEquals("Batch 42", read.getText().toString().trim());
            // The user's correction, not the recognized text, is what reaches the element.
            read.setText("Batch 43");
            check.get().findViewById(R.id.tv_save).performClick();
            Shadows.shadowOf(a).receiveResult(check.getIntent(), Shadows.shadowOf(check.get()).getResultCode(), Shadows.shadowOf(check.get()).getResultIntent());
            assertEquals("Batch 43", DrawArea.labelView.getLabel().elements.get(0)._content);
        } finally {
            System.clearProperty("picker.stub.file");
            System.clearProperty("ocr.stub.text");
        }
    }

    /** Types the text into the content dialog of a panel, as the user does. */
    private static void typeContent(android.view.View panel, String text) {
        // tv_now opens the content dialog; the idle lets the dialog show before it is fetched as
        // the latest one.
        panel.findViewById(R.id.tv_now).performClick();
        Hosts.idle(200);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.height_et_yy)).setText(text);
        input.findViewById(R.id.sure).performClick();
    }

    @Test
    public void serialNumbersStepForwardKeepingWidthAndBackDownToOne() throws Exception {
        NewActivity a = openNewLabel().get();
        a.findViewById(R.id.btnText).performClick();
        android.view.View panel = a.getBinding().layoutTextAttribute.textLayout;
        Element text = DrawArea.labelView.getLabel().elements.get(0);
        typeContent(panel, "A009");
        // Two clicks leave ddStep at 2, as the next assertion confirms.
        panel.findViewById(R.id.jia_x_dibian).performClick();
        panel.findViewById(R.id.jia_x_dibian).performClick();
        assertEquals(2, text.ddStep);
        // With step 2, A009 becomes A011 and keeps its three digits.
        panel.findViewById(R.id.next).performClick();
        assertEquals("A011", text._content);
        // Stepping back from A011 by 2 gives A9, so the zero padding is not kept when going down.
        panel.findViewById(R.id.previous).performClick();
        assertEquals("A9", text._content);
        typeContent(panel, "0099");
        // 0099 plus 2 is 0101, keeping the width of four digits.
        panel.findViewById(R.id.next).performClick();
        assertEquals("0101", text._content);
        typeContent(panel, "3");
        // From 3, the first step back gives 1. The second step would give -1, but the value stays
        // at 1.
        panel.findViewById(R.id.previous).performClick();
        panel.findViewById(R.id.previous).performClick();
        assertEquals("1", text._content);
    }

    @Test
    public void selectedTableCellsMergeIntoOneBlockWithTheirTextAndSplitAgain() throws Exception {
        NewActivity a = openNewLabel().get();
        a.findViewById(R.id.btnTable).performClick();
        // The table is the only element, so it sits at index 0.
        TableIndustryElement table = (TableIndustryElement) DrawArea.labelView.getLabel().elements.get(0);
        android.view.View panel = a.getBinding().layoutTableAttribute.formLayout;
        android.view.View merge = panel.findViewById(R.id.btnCellSplitMerge);
        // rb2 switches the table to multi-select, which shows up as isMunSelect 1.
        panel.findViewById(R.id.rb2).performClick();
        assertEquals(1, table.isMunSelect);
        // Selecting cells with the finger in multi-select mode leaves them in callarray.
        table.callarray = "|(1,1)";
        merge.performClick();
        // One cell cannot be merged.
        assertFalse(merge.isEnabled());
        assertTrue(table.mergeList.isEmpty());
        // Contents are keyed "row,column". Merging joins them into the first cell, so A and B give
        // AB, and leaves the other cell empty.
        table.contentmap.put("1,1", "A");
        table.contentmap.put("1,2", "B");
        table.callarray = "|(1,1)|(1,2)";
        merge.performClick();
        assertEquals(1, table.mergeList.size());
        assertEquals("AB", table.contentmap.get("1,1"));
        assertEquals("", table.contentmap.get("1,2"));
        // A second click on the same button splits the merged block again, which empties
        // mergeList.
        merge.performClick();
        assertTrue(table.mergeList.isEmpty());
    }

    /** Turns the picker's wheel to the option and confirms, as the user does. */
    private static void pick(int option) {
        // Walks the picker dialog's view tree breadth-first, starting from its content root.
        android.view.ViewGroup root = (android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>(List.of(root));
        android.view.View submit = null;
        while (!views.isEmpty()) {
            android.view.View v = views.poll();
            // Every WheelView found is set to the option.
            if (v instanceof com.contrarywind.view.WheelView) {
                ((com.contrarywind.view.WheelView) v).setCurrentItem(option);
            } else if (v instanceof android.view.ViewGroup) {
                android.view.ViewGroup g = (android.view.ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) views.add(g.getChildAt(i));
                // The submit button is taken to be the third child, a TextView, of any group with
                // three children. If several groups match, the last one visited wins; if none
                // match, submit stays null.
                if (g.getChildCount() == 3 && g.getChildAt(2) instanceof android.widget.TextView) submit = g.getChildAt(2);
            }
        }
        submit.performClick();
    }

    @Test
    public void barcodeEncodingIsChosenFromThePickerAndEmptyContentIsRefused() throws Exception {
        // Chooses a barcode encoding with the wheel picker, then checks that valid content is
        // taken and empty content is refused.
        NewActivity a = openNewLabel().get();
        a.findViewById(R.id.btnBarcode).performClick();
        android.view.View panel = a.getBinding().layoutBarCodeAttribute.yiLayout;
        Barcode1DIndustryElement code = (Barcode1DIndustryElement) DrawArea.labelView.getLabel().elements.get(0);
        panel.findViewById(R.id.rl_encoding_format).performClick();
        pick(4);
        // Wheel option 4 is EAN-13, which the element stores as bformat 6.
        assertEquals(6, code.bformat);
        assertEquals("EAN-13", ((android.widget.TextView) panel.findViewById(R.id.tv_encoding_format)).getText().toString());
        typeContent(panel, "4006381333931");
        assertEquals("4006381333931", code._content);
        // Empty content is refused with a toast, and the element keeps its earlier content.
        typeContent(panel, "");
        assertEquals("4006381333931", code._content);
        assertEquals(a.getString(R.string.cannot_generate_one_dimensional_code), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aTemplateOpenedFromItsDetailsKeepsItsOffsetsAndSavesThem() throws Exception {
        // Same start as openNewLabel, but the editor is opened from the details screen instead of
        // a new label.
        SharePreUtil.setUserAgree(1);
        SharePreUtil.setSessionId("9001.editor");
        SharePreUtil.setUserId("9001");
        Robolectric.buildActivity(SplashActivity.class).setup();
        Hosts.idle(1500);
        main = follow();
        Hosts.idle(300);
        // The details screen reads this static string. It gives offsets 1.5 and -2 and an empty
        // element list.
        TemplateDetailsActivity.templateData = "{\"template_id\":\"78\",\"template_name\":\"Shifted\",\"width\":\"50\",\"height\":\"30\","
                + "\"paper_type\":\"2\",\"print_direction\":\"0\",\"offset_x\":1.5,\"offset_y\":-2,\"adaptationModel\":\"28\",\"content\":\"[]\"}";
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TemplateDetailsActivity.class);
        Robolectric.buildActivity(TemplateDetailsActivity.class, open).setup().get().findViewById(R.id.iv_update_template).performClick();
        ActivityController<NewActivity> editor = follow();
        Hosts.idle(300);
        editor.windowFocusChanged(true);
        assertEquals(1.5, DrawArea.labelView.getLabel().offsetX, 0);
        assertEquals(-2, DrawArea.labelView.getLabel().offsetY, 0);

        editor.get().findViewById(R.id.tv_save).performClick();
        Hosts.idle(300);
        // Saved under the name the dialog already holds; the newest upload carries offset_x as the
        // text 1.5.
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        Hosts.idle(3000);
        List<Map<String, String>> uploads = sent("templateTube.upload");
        assertEquals("1.5", uploads.get(uploads.size() - 1).get("offset_x"));
    }

    @Test
    public void aWidthThatIsNoNumberGetsTheSizeWarning() throws Exception {
        // Only the agreement is stored here; the session and user ids are not needed to reach the
        // attribute screen.
        SharePreUtil.setUserAgree(1);
        Robolectric.buildActivity(SplashActivity.class).setup();
        Hosts.idle(1500);
        main = follow();
        Hosts.idle(300);
        main.get().findViewById(R.id.tv_new_label).performClick();
        Activity attr = follow().get();
        ((EditText) attr.findViewById(R.id.et_template_width)).setText(".");
        attr.findViewById(R.id.btn_sure).performClick();
        assertEquals("Width must be 10-80mm", ShadowToast.getTextOfLatestToast());
        assertFalse(attr.isFinishing());
    }

    /** Types the number into the dialog that a size or position field opens, as the user does. */
    private static void typeNumber(android.view.View field, String number) {
        // The clicked field opens a number dialog that uses the same input and confirm ids as the
        // content dialog.
        field.performClick();
        Hosts.idle(200);
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.height_et_yy)).setText(number);
        input.findViewById(R.id.sure).performClick();
    }

    @Test
    public void aVerticalLineTakesTheTypedHeightAsItsLength() throws Exception {
        NewActivity a = openNewLabel().get();
        a.findViewById(R.id.btnLine).performClick();
        // After rotating, the line is vertical, so the height field sets its length.
        a.findViewById(R.id.tv_rotate).performClick();
        Element line = DrawArea.labelView.getLabel().elements.get(0);
        // The thickness is saved so the test can show that typing the height changes only the
        // length.
        float thickness = line.lineHeight;
        typeNumber(a.getBinding().layoutLineAttribute.getRoot().findViewById(R.id.text_h_line), "20");
        // getPixBymm turns the typed 20 mm into the element's pixel height.
        assertEquals(line.getPixBymm(20), line.height, 0.01f);
        assertEquals(thickness, line.lineHeight, 0f);
    }

    @Test
    public void aTypedPositionMovesTheTextOnADeviceWithADecimalComma() throws Exception {
        NewActivity a = openNewLabel().get();
        a.findViewById(R.id.btnText).performClick();
        Element text = DrawArea.labelView.getLabel().elements.get(0);
        java.util.Locale given = java.util.Locale.getDefault();
        // GERMANY writes decimals with a comma, so this checks that "2.5" still parses with that
        // default locale.
        java.util.Locale.setDefault(java.util.Locale.GERMANY);
        try {
            typeNumber(a.getBinding().layoutTextAttribute.textLayout.findViewById(R.id.text_x_text), "2.5");
        } finally {
            // The default locale is restored in finally so that later tests run with the usual
            // one.
            java.util.Locale.setDefault(given);
        }
        // 2.5 mm times 8 times the element's scale gives left; for example, 20 at scale 1.
        assertEquals(2.5f * 8 * text.scale, text.left, 0.01f);
    }

    @Test
    public void aSerialNumberLongerThanALongStepsBack() throws Exception {
        NewActivity a = openNewLabel().get();
        a.findViewById(R.id.btnText).performClick();
        android.view.View panel = a.getBinding().layoutTextAttribute.textLayout;
        Element text = DrawArea.labelView.getLabel().elements.get(0);
        // One click sets the step used by previous.
        panel.findViewById(R.id.jia_x_dibian).performClick();
        typeContent(panel, "12345678901234567890");
        // Twenty digits are more than a long holds (its maximum has 19), yet stepping back by 1
        // still gives ...889.
        panel.findViewById(R.id.previous).performClick();
        assertEquals("12345678901234567889", text._content);
        typeContent(panel, "SN12345678901234567890");
        // A letter prefix is kept, and only the digits after it step.
        panel.findViewById(R.id.previous).performClick();
        assertEquals("SN12345678901234567889", text._content);
    }

    @Test
    public void khmerTextWithAnEmptyLineIsLaidOut() throws Exception {
        NewActivity a = openNewLabel().get();
        a.findViewById(R.id.btnText).performClick();
        // Two Khmer lines with an empty line between them; the content is kept exactly as typed,
        // and laying it out does not throw.
        typeContent(a.getBinding().layoutTextAttribute.textLayout, "\u1780\u1781\n\n\u1782\u1783");
        assertEquals("\u1780\u1781\n\n\u1782\u1783", DrawArea.labelView.getLabel().elements.get(0)._content);
    }

    @Test
    public void theSelectLogoAndFontStyleBindingsHoldTheirShownViews() throws Exception {
        NewActivity a = openNewLabel().get();
        com.telrovex.app.databinding.DialogBottomSelectLogoBinding logos =
                com.telrovex.app.databinding.DialogBottomSelectLogoBinding.inflate(a.getLayoutInflater());
        // Inflated without a parent; the checks show that the binding's fields point at the views
        // that are shown.
        assertEquals(android.view.View.VISIBLE, logos.tabLayout.getVisibility());
        assertEquals(android.view.View.VISIBLE, logos.vpViewPager.getVisibility());
        com.telrovex.app.databinding.ElementFontStyleLayoutBinding style =
                com.telrovex.app.databinding.ElementFontStyleLayoutBinding.inflate(a.getLayoutInflater());
        assertEquals(a.getString(R.string.word_bold), style.ivBloder.getText().toString());
        // The font style radio group holds four choices.
        assertEquals(4, style.radio2.getChildCount());
    }
}
