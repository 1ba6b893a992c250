package com.telrovex.app.module.edit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.brinovia.spp.controler.StandInPrinter;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.PrintActivityYY;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyJobsTest {
    static {
        Hosts.labelService();
        System.setProperty(StandInPrinter.NAME_PROPERTY, "Q1_MHT-P5800");
    }

    @Test
    public void familySeriesNewLabelOpensEditor() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        Dialog terms = ShadowDialog.getLatestDialog();
        terms.findViewById(R.id.btn_confirm).performClick();
        Hosts.idle(1500);
        Activity main = Hosts.followStarted();
        Hosts.idle(1000);
        main.findViewById(R.id.tv_select_series).performClick();
        Activity series = Hosts.followStarted();
        Hosts.idle(1500);
        RecyclerView rv = series.findViewById(R.id.select_series_rv);
        rv.getChildAt(1).performClick();
        Hosts.idle(1000);
        System.out.println("THEME " + SharePreUtil.getTheme() + " yy=" + R.style.YYTheme + " series " + SharePreUtil.getSeriesId());
        Hosts.bluetoothOn();
        AppUtil.connectBluetooth(StandInPrinter.getName(), StandInPrinter.getAddress());
        Hosts.idle(2000);
        main.findViewById(R.id.iv_new_label_yy).performClick();
        Activity attrs = Hosts.followStarted();
        Hosts.screenshot(attrs);
        attrs.findViewById(R.id.btn_sure).performClick();
        Activity editor = Hosts.followStarted();
        assertTrue(editor instanceof NewActivityYY);
        editor.onWindowFocusChanged(true);
        Hosts.idle(1000);
        Hosts.screenshot(editor);

        System.out.println("CONNECTED " + StandInPrinter.isConnected());

        RecyclerView elements = editor.findViewById(R.id.rv_recycler_view);
        elements.findViewHolderForAdapterPosition(1).itemView.performClick();
        Hosts.idle(500);
        elements.scrollToPosition(9);
        Hosts.idle(500);
        elements.findViewHolderForAdapterPosition(9).itemView.performClick();
        Hosts.idle(500);
        Hosts.screenshot(editor);
        StandInPrinter.reset();
        editor.findViewById(R.id.tv_print).performClick();
        Activity print = Hosts.followStarted();
        assertTrue(print instanceof PrintActivityYY);
        Hosts.screenshot(print);
        print.findViewById(R.id.printLabel).performClick();
        Hosts.idle(3000);
        StandInPrinter.Page pg = StandInPrinter.getPages().get(0);
        int black = 0; for (int y = 0; y < pg.height; y++) for (int x = 0; x < pg.widthBytes * 8; x++) if (pg.isBlack(x, y)) black++;
        System.out.println("PAGE " + pg.widthBytes + "x" + pg.height + " black " + black + " " + java.util.Arrays.toString(StandInPrinter.getReceivedBytes()));
        Hosts.screenshot(print);
        try (java.io.FileOutputStream o = new java.io.FileOutputStream("target/screens/page.png")) { pg.toBitmap().compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o); } catch (Exception e) { }
        System.out.println("BYTES " + StandInPrinter.getReceivedBytes().length + " pages " + StandInPrinter.getPages().size());
    }
}
