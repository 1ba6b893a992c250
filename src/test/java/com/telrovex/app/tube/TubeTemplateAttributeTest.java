package com.telrovex.app.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.module.home.activity.SelectSeriesActivity2;
import com.telrovex.app.module.tubeprinter.activity.TubePrinterTemplateAttributeActivity;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.stub.labelservice.LabelServiceStub;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Tube series: from the start, the template attribute screen opens with the consumable specs. */
@RunWith(RobolectricTestRunner.class)
public class TubeTemplateAttributeTest {
    static {
        Hosts.labelService();
    }

    @Test
    public void tubeSeriesOpensTemplateAttributesWithConsumableSpecs() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        Hosts.idle(1500);
        Activity main = Hosts.followStarted();
        SelectSeriesActivity2 series = Robolectric.buildActivity(SelectSeriesActivity2.class).setup().get();
        Hosts.idle(1500);
        RecyclerView rv = series.findViewById(R.id.select_series_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 3000);
        rv.getChildAt(2).performClick();
        assertEquals(R.style.WireMarkMachineTheme, SharePreUtil.getTheme());
        Hosts.idle(1000);
        main.findViewById(R.id.tv_max).performClick();
        Activity attr = Hosts.followStarted();
        assertTrue(attr instanceof TubePrinterTemplateAttributeActivity);
        Hosts.idle(1500);
        assertEquals("P800", ((TextView) attr.findViewById(R.id.tv_machine_type)).getText().toString());
        assertEquals("Heat-shrink tube", ((TextView) attr.findViewById(R.id.tvConsumableType)).getText().toString());
        assertEquals("3.0mm", ((TextView) attr.findViewById(R.id.tvChooseConsumablesSpec)).getText().toString());
        assertTrue(LabelServiceStub.sent().toString().contains("tubeTemplate.TubeConsumablesSpec.get"));
    }
}
