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
import com.telrovex.app.module.my.activity.PrinterConnectionActivity;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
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
        main.findViewById(R.id.iv_new_label_yy).performClick();
        Activity attrs = Hosts.followStarted();
        Hosts.screenshot(attrs);
        attrs.findViewById(R.id.btn_sure).performClick();
        Activity editor = Hosts.followStarted();
        assertTrue(editor instanceof NewActivityYY);
        Hosts.idle(1000);
        Hosts.screenshot(editor);

        Hosts.bluetoothOn();
        Activity conn = Robolectric.buildActivity(PrinterConnectionActivity.class).setup().get();
        Hosts.idle(2000);
        RecyclerView list = conn.findViewById(R.id.rv_recycler_view);
        System.out.println("PRINTERS " + list.getAdapter().getItemCount());
        list.getChildAt(0).performClick();
        Hosts.idle(2000);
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
        System.out.println("BYTES " + StandInPrinter.getReceivedBytes().length + " pages " + StandInPrinter.getPages().size());
    }
}
