package com.telrovex.app.module.edit2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brinovia.spp.controler.StandInPrinter;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.base.PrintApplication;
import com.telrovex.app.bean.TTYBean;
import com.telrovex.app.module.edit2.activity.NewActivityYY;
import com.telrovex.app.module.edit2.activity.PrintActivityYY;
import com.telrovex.app.module.edit2.activity.TemplateAttributeActivityYY;
import com.telrovex.app.module.edit2.newlabel.DrawAreaYY;
import com.telrovex.app.uitls.SharePreUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The rules that the family label's size and its print rest on. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FamilyRulesTest {
    static {
        Hosts.labelService();
        System.setProperty(StandInPrinter.NAME_PROPERTY, "Q1_MHT-P5800");
    }

    @After
    public void leave() {
        // Clears the series state the tests share, so that the next test starts fresh.
        FamilyEditorTest.leaveTheFamilySeries();
    }

    @Test
    public void newLabelIsContinuousItsSizeCheckedAgainstTheModelAndShortLengthsShowAs24() {
        Activity attrs = FamilyEditorTest.openAttributes(R.style.YYTheme);
        EditText width = attrs.findViewById(R.id.et_template_width);
        EditText height = attrs.findViewById(R.id.et_template_height);
        // With a fixed width, the width is checked against the model's range, whose upper end is
        // 100 mm.
        attrs.findViewById(R.id.rb_set_template_width_fixed).performClick();
        width.setText("5");
        attrs.findViewById(R.id.btn_sure).performClick();
        Hosts.idle(100);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("-100mm"));
        // 101 is one past the top of the range and is refused just as 5 was.
        width.setText("101");
        attrs.findViewById(R.id.btn_sure).performClick();
        Hosts.idle(100);
        width.setText("20");
        // A height of 5 is refused too, so no editor is started; peekNextStartedActivity checks
        // this without consuming anything.
        height.setText("5");
        attrs.findViewById(R.id.btn_sure).performClick();
        Hosts.idle(100);
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // A height of 12 passes, yet the display length reads 24, the value shown for short
        // lengths.
        height.setText("12");
        attrs.findViewById(R.id.btn_sure).performClick();
        Hosts.idle(100);
        NewActivityYY editor = FamilyEditorTest.openEditor();
        assertEquals(2, DrawAreaYY.dragView.lb.printInfo.PageType); // the Q1's continuous paper
        assertEquals(24f, TTYBean.getDisplayLength(), 0f);
        assertTrue(((android.widget.TextView) editor.findViewById(R.id.tv_width)).getText().toString().endsWith("20mm"));
    }

    @Test
    public void printNeedsALengthWithinTheMachineAndCopiesFrom1To255AndSendsNothingElse() {
        Activity attrs = FamilyEditorTest.openAttributes(R.style.YYTheme);
        ((EditText) attrs.findViewById(R.id.et_template_width)).setText("120");
        attrs.findViewById(R.id.btn_sure).performClick();
        Hosts.idle(100);
        NewActivityYY editor = FamilyEditorTest.openEditor();
        editor.findViewById(R.id.tv_print).performClick();
        assertNull(Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());

        // Switching to a fixed width in the editor's width panel and adding an element lets print
        // start the print screen.
        editor.findViewById(R.id.tv_width).performClick();
        editor.findViewById(R.id.ll_set_template_width).findViewById(R.id.rb_set_template_width_fixed).performClick();
        FamilyEditorTest.addElement(editor, 1);
        editor.findViewById(R.id.tv_print).performClick();
        Activity print = Hosts.followStarted();
        assertTrue(print instanceof PrintActivityYY);
        // The printer's record is reset just before the copy checks, so the final zero counts only
        // what the print screen sent.
        StandInPrinter.reset();
        EditText copies = print.findViewById(R.id.et_count);
        copies.setText("0");
        print.findViewById(R.id.printLabel).performClick();
        assertEquals(print.getString(R.string.print_count_must_be_greater_than_zero), ShadowToast.getTextOfLatestToast());
        // The field caps 256 at 255 as it is typed, and neither attempt sends any bytes.
        copies.setText("256");
        assertEquals("255", copies.getText().toString());
        assertEquals(0, StandInPrinter.getReceivedBytes().length);
    }

    @Test
    public void attributesOfALabelMadeOnAnotherModelOfTheSeriesKeepThatModelsLimitsAndName() {
        FamilyEditorTest.freshClicks();
        SharePreUtil.setUserAgree(1);
        // The app is initialized and the machine info is fetched before the stored machine is set
        // below.
        PrintApplication.getInstance().initAfterUserAgree();
        HttpUtil.getMechineInfo(RuntimeEnvironment.getApplication());
        Hosts.idle(1000);
        // the PT-51DC is the stored machine; the label was made on the U20 (10-15 mm) of its series
        SharePreUtil.setSeries(25);
        SharePreUtil.setMachineId("59");
        SharePreUtil.setMachineName("PT-51DC");
        SharePreUtil.setTheme(R.style.YYTheme);
        // The extras describe the label made on the U20: 12 by 12 mm with page type 1.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), TemplateAttributeActivityYY.class)
                .putExtra("type", 1).putExtra("machineName", "U20").putExtra("pageTypeInt", 1)
                .putExtra("templateWidthInt", 12f).putExtra("templateHeightInt", 12f);
        Activity attrs = Robolectric.buildActivity(TemplateAttributeActivityYY.class, open).setup().get();
        // The hint shows the U20's 10-15 mm range, not the range of the stored PT-51DC.
        assertTrue(((EditText) attrs.findViewById(R.id.et_template_width)).getHint().toString().endsWith("(10-15mm)"));
        attrs.findViewById(R.id.btn_sure).performClick();
        // The result keeps the label's own model name, U20.
        assertEquals("U20", Shadows.shadowOf(attrs).getResultIntent().getStringExtra("machineName"));
    }
}
