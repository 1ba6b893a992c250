package com.telrovex.app.tube;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.brinovia.spp.controler.StandInPrinter;
import com.telrovex.app.Hosts;
import com.telrovex.app.R;
import com.telrovex.app.home.SplashActivity;
import com.telrovex.app.dialog.NewProgressDialog;
import com.telrovex.app.module.tubeprinter.activity.TubePrintActivity;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.bean.PrintDataBean;
import com.telrovex.app.module.tubeprinter.bean.TubePrintParameterBean;
import com.telrovex.app.module.tubeprinter.constant.PrintRepeatMethod;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;
import com.telrovex.app.module.tubeprinter.label.element.TextTubeElement;
import com.telrovex.app.module.tubeprinter.label.view.BaseDragYY;
import com.telrovex.app.printer.TubeBasePrinterImpl;
import com.telrovex.app.uitls.AppUtil;
import com.telrovex.app.uitls.SharePreUtil;
import com.telrovex.printer.BasePrinter;
import com.telrovex.sdk.bean.PrintStatus;
import com.telrovex.sdk.callback.OnPrintStatusListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Printing a tube template: the print rows that TubePrintActivity builds from a text and a serial
 * number, sent by TubeBasePrinterImpl to the stand-in printer (the label store is left out: it
 * cannot open on Arm).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TubePrintTest {
    static {
        Hosts.labelService();
    }

    @After
    public void disconnect() {
        AppUtil.closeBluetoothConnect();
        System.clearProperty(StandInPrinter.NAME_PROPERTY);
        SharePreUtil.setSeries(0);
    }

    @Test
    public void textAndSerialNumberPrintOneLabelPerNumber() throws Exception {
        System.setProperty(StandInPrinter.NAME_PROPERTY, "P800-0001");
        Hosts.bluetoothOn();
        Robolectric.buildActivity(SplashActivity.class).setup();
        if (ShadowDialog.getLatestDialog() != null) {
            ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm).performClick();
        }
        Hosts.idle(1500);
        Hosts.followStarted();
        SharePreUtil.setSeries(3);
        AppUtil.connectBluetooth(StandInPrinter.getName(), StandInPrinter.getAddress());
        Hosts.idle(1000);
        TubeBasePrinterImpl printer = (TubeBasePrinterImpl) BasePrinter.resetCurrentPrinter();

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TubeLabel label = new TubeLabel("", 30, 5.5f);
        label.paragraphLengthDefault = 30;
        label.paragraphLengthMax = 200;
        label.printInfo.blankArea = 2;
        TextTubeElement text = new TextTubeElement(activity, "PUMP", 0, 20, label);
        text.left = BaseDragYY.OUTER_MARGIN + 16;
        text.top = BaseDragYY.OUTER_MARGIN + 4;
        label.AddElement(text);
        NumberInfoBean info = new NumberInfoBean();
        info.setNumberStyleBean(NumberStyleBean.getNumberStyleBeanByStyle("00-999"));
        info.setStart("1");
        info.setEnd("3");
        NumberTubeElement number = new NumberTubeElement(activity, label, 3, info);
        number.left = text.left + text.width + 8;
        number.top = text.top;
        label.AddElement(number);
        label.serialNumber = 1;

        TubePrintActivity printActivity = Robolectric.buildActivity(TubePrintActivity.class).get();
        Method build = TubePrintActivity.class.getDeclaredMethod("createPrintData", List.class, int.class, int.class);
        build.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<PrintDataBean> rows = (List<PrintDataBean>) build.invoke(printActivity,
                Collections.singletonList(label), PrintRepeatMethod.REPEAT_PRIORITY, 1);
        assertEquals(3, rows.size());
        assertEquals("02", rows.get(1).getPrintLabel().elements.get(1)._content);

        StandInPrinter.reset();
        boolean[] done = new boolean[1];
        printer.printLabels(activity, Collections.singletonList(label), 0,
                new TubePrintParameterBean(0, 1, 8, 5, 1, 0, 0, PrintRepeatMethod.REPEAT_PRIORITY, false),
                rows, new NewProgressDialog(activity), new OnPrintStatusListener() {
                    @Override
                    public void onPrintStatusChanged(PrintStatus printStatus) {
                    }

                    @Override
                    public void onPrintCompleted(boolean isStop) {
                        done[0] = !isStop;
                    }
                });
        for (int i = 0; i < 40 && !done[0]; i++) {
            Hosts.idle(500);
        }
        assertTrue(done[0]);
        Hosts.idle(1500);
        List<StandInPrinter.Page> pages = StandInPrinter.getPages();
        assertEquals(3, pages.size());
        assertFalse(Arrays.deepEquals(pages.get(0).rows, pages.get(1).rows));
        assertFalse(Arrays.deepEquals(pages.get(1).rows, pages.get(2).rows));
    }
}
