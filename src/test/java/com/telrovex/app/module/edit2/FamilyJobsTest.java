package com.telrovex.app.module.edit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.brinovia.spp.controler.StandInPrinter;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.PrintActivityYY;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.app.view.stv2.core2.LogoFamilyElement;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** From the start: the family series, a new label with a text and a bar code, printed on the Q1. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyJobsTest {
    static {
        // Static setup runs before any test, so the label service and the printer's name property
        // are in place before the first activity starts.
        Hosts.labelService();
        // a family model of the seed (Q1) that the printer list accepts
        System.setProperty(StandInPrinter.NAME_PROPERTY, "Q1_MHT-P5800");
    }

    @After
    public void leave() {
        // Switches back out of the family series so the stored theme and series do not carry into
        // the next test.
        FamilyEditorTest.leaveTheFamilySeries();
    }

    @Test
    public void familySeriesNewLabelWithTextAndBarCodePrintsOnTheStandInPrinter() {
        FamilyEditorTest.freshClicks();
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Unlike the helper in the Excel tests, this test expects the dialog after the splash; if
        // none is shown the call throws and the test fails.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Hosts.idle(1500);
        Activity main = Hosts.followStarted();
        Hosts.idle(1000);
        main.findViewById(R.id.tv_select_series).performClick();
        Activity series = Hosts.followStarted();
        Hosts.idle(1500);
        RecyclerView seriesList = series.findViewById(R.id.select_series_rv);
        // Row 1 is the family series; picking it must store YYTheme, which the assertion checks.
        seriesList.getChildAt(1).performClick();
        Hosts.idle(1000);
        assertEquals(R.style.YYTheme, SharePreUtil.getTheme());

        // the printer the connection screen would connect on a tap
        Hosts.bluetoothOn();
        // a connection left by an earlier test of this JVM is closed first, as a new app start has none
        AppUtil.closeBluetoothConnect();
        Hosts.idle(200);
        AppUtil.connectBluetooth(StandInPrinter.getName(), StandInPrinter.getAddress());
        Hosts.idle(2000);
        main.findViewById(R.id.iv_new_label_yy).performClick();
        Activity attrs = Hosts.followStarted();
        assertTrue(attrs instanceof TemplateAttributeActivityYY);
        attrs.findViewById(R.id.btn_sure).performClick();
        Activity editor = Hosts.followStarted();
        assertTrue(editor instanceof NewActivityYY);
        // Robolectric gives the window no focus by itself, so the editor is told directly that it
        // has focus.
        editor.onWindowFocusChanged(true);
        Hosts.idle(1000);

        FamilyEditorTest.addElement((NewActivityYY) editor, 1);
        FamilyEditorTest.addElement((NewActivityYY) editor, 9);
        // Drops pages captured earlier in this JVM, so page 0 below is the one this print job
        // produced.
        StandInPrinter.reset();
        editor.findViewById(R.id.tv_print).performClick();
        Activity print = Hosts.followStarted();
        assertTrue(print instanceof PrintActivityYY);
        print.findViewById(R.id.printLabel).performClick();
        // Polls in 500 ms steps and stops once a page arrives or after 20000 ms, which is at most
        // 40 waits.
        for (int waited = 0; waited < 20000 && StandInPrinter.getPages().isEmpty(); waited += 500) {
            Hosts.idle(500);
        }
        Hosts.idle(1000);
        StandInPrinter.Page page = StandInPrinter.getPages().get(0);
        int black = 0;
        // Each row holds widthBytes × 8 dots, so with 12 bytes the loop checks 96 dots per row.
        for (int y = 0; y < page.height; y++) {
            for (int x = 0; x < page.widthBytes * 8; x++) {
                black += page.isBlack(x, y) ? 1 : 0;
            }
        }
        assertEquals(12, page.widthBytes);
        // More than 1000 black dots means the text and bar code were rendered onto the page, not
        // just an empty label sent.
        assertTrue(black > 1000);

        // the printed label is listed in the editor's history
        editor.findViewById(R.id.iv_my_template).performClick();
        Activity history = Hosts.followStarted();
        Hosts.idle(1000);
        // The label just printed must be the only entry in the history list.
        assertEquals(1, ((RecyclerView) history.findViewById(R.id.rv_recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void bundledFrameAndMaterialAreUsedWhenTheLabelServiceIsUnreachable() throws Exception {
        Activity attrs = FamilyEditorTest.openAttributes(R.style.YYTheme);
        // Saved so the finally block can restore it; otherwise later tests in this JVM would keep
        // calling the dead port.
        String router = HttpUtil.urlHead;
        // Port 0 asks for any free port, bound to loopback with a backlog of 1. Once
        // try-with-resources closes the socket, nothing listens there, so requests fail at
        // connect.
        try (java.net.ServerSocket closed = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            // a loopback port where nothing listens once this socket is closed
            HttpUtil.urlHead = "http://127.0.0.1:" + closed.getLocalPort() + "/router";
        }
        try {
            attrs.findViewById(R.id.btn_sure).performClick();
            NewActivityYY editor = FamilyEditorTest.openEditor();
            Hosts.idle(1000);

            FamilyEditorTest.addElement(editor, 3);
            androidx.viewpager.widget.ViewPager frames = editor.findViewById(R.id.vp_view_pager_background_layout);
            ((RecyclerView) frames.getChildAt(0).findViewById(R.id.rv_recycler_view_yy)).findViewHolderForAdapterPosition(1).itemView.performClick();
            Hosts.idle(500);
            // The label's background becomes the name of the bundled frame resource.
            assertEquals("yy_bg_jianyue_1", DrawAreaYY.dragView.lb.backGroundImageUrl);
            assertEquals(List.of(16), FamilyEditorTest.types());

            FamilyEditorTest.addElement(editor, 2);
            androidx.viewpager.widget.ViewPager materials = editor.findViewById(R.id.vp_view_pager_image_layout);
            ((RecyclerView) materials.getChildAt(0).findViewById(R.id.rv_recycler_view_yy)).findViewHolderForAdapterPosition(0).itemView.performClick();
            Hosts.idle(500);
            assertEquals(List.of(16, 8), FamilyEditorTest.types());
            // The second element, added from the materials page, has its image loaded even though
            // the service cannot be reached.
            assertNotNull(((LogoFamilyElement) DrawAreaYY.dragView.lb.elements.get(1)).img);
        } finally {
            HttpUtil.urlHead = router;
        }
    }
}
