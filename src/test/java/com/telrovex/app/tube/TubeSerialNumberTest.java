package com.telrovex.app.tube;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.lxj.xpopup.XPopup;
import com.telrovex.app.R;
import com.telrovex.app.module.tubeprinter.activity.TubePrintActivity;
import com.telrovex.app.module.tubeprinter.bean.NumberInfoBean;
import com.telrovex.app.module.tubeprinter.bean.NumberStyleBean;
import com.telrovex.app.module.tubeprinter.bean.PrintDataBean;
import com.telrovex.app.module.tubeprinter.constant.PrintRepeatMethod;
import com.telrovex.app.module.tubeprinter.dialog.NumberSettingBottomDialog;
import com.telrovex.app.module.tubeprinter.label.TubeLabel;
import com.telrovex.app.module.tubeprinter.label.element.NumberTubeElement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Serial numbers of a tube label: the number setting dialog, the sequence each print row takes
 * and the rows that TubePrintActivity builds from them.
 */
@RunWith(RobolectricTestRunner.class)
public class TubeSerialNumberTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
    private final List<NumberInfoBean> chosen = new ArrayList<>();

    @Test
    public void numberSettingGivesEachRowItsNumber() {
        NumberSettingBottomDialog dialog = show();
        type(dialog, R.id.editPrefix, "P");
        type(dialog, R.id.editStart, "1");
        type(dialog, R.id.editEnd, "12");
        type(dialog, R.id.editInterval, "5");
        dialog.findViewById(R.id.btnOk).performClick();

        NumberInfoBean info = chosen.get(0);
        assertEquals("0-999", info.getNumberStyleBean().getStyle());
        assertEquals("P1", info.getContentByIndex(0));
        assertEquals("P11", info.getContentByIndex(2));
        assertEquals("P1", info.getContentByIndex(3));
    }

    /** End after start, interval within their distance; letters, formats and repeat orders. */
    @Test
    public void serialNumberRules() throws Exception {
        NumberSettingBottomDialog dialog = show();
        type(dialog, R.id.editStart, "5");
        type(dialog, R.id.editEnd, "5");
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(activity.getString(R.string.number_end_pass_start), ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.editEnd, "8");
        type(dialog, R.id.editInterval, "4");
        dialog.findViewById(R.id.btnOk).performClick();
        assertEquals(activity.getString(R.string.interval_less_than_difference), ShadowToast.getTextOfLatestToast());
        assertEquals(0, chosen.size());

        NumberInfoBean letters = info(3, "A", "E", 2);
        assertEquals("A", letters.getContentByIndex(0));
        assertEquals("E", letters.getContentByIndex(2));
        assertEquals("A", letters.getContentByIndex(3));
        assertEquals("007", info(2, "7", "9", 1).getContentByIndex(0));

        TubeLabel label = new TubeLabel("", 30, 5.5f);
        label.AddElement(new NumberTubeElement(activity, label, 3, info(1, "1", "3", 1)));
        label.serialNumber = 1;
        label.printInfo.repeatCount = 2;
        assertEquals("[0, 0, 1, 1, 2, 2, 0, 0, 1, 1, 2, 2]", rows(label, PrintRepeatMethod.REPEAT_PRIORITY, 2));
        assertEquals("[0, 1, 2, 0, 1, 2]", rows(label, PrintRepeatMethod.ORDER_PRIORITY, 1));
    }

    private NumberSettingBottomDialog show() {
        NumberSettingBottomDialog dialog = new NumberSettingBottomDialog(activity, null, chosen::add);
        new XPopup.Builder(activity).asCustom(dialog).show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    private static void type(NumberSettingBottomDialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    private static NumberInfoBean info(int styleId, String start, String end, int interval) {
        NumberInfoBean info = new NumberInfoBean();
        info.setNumberStyleBean(NumberStyleBean.numberStyleBeans.get(styleId));
        info.setStart(start);
        info.setEnd(end);
        info.setInterval(interval);
        return info;
    }

    private static String rows(TubeLabel label, int repeatMethod, int copies) throws Exception {
        Method build = TubePrintActivity.class.getDeclaredMethod("createPrintData", List.class, int.class, int.class);
        build.setAccessible(true);
        @SuppressWarnings("unchecked")
        List<PrintDataBean> rows = (List<PrintDataBean>) build.invoke(Robolectric.buildActivity(TubePrintActivity.class).get(),
                Collections.singletonList(label), repeatMethod, copies);
        List<Integer> indexes = new ArrayList<>();
        for (PrintDataBean row : rows) {
            indexes.add(row.index);
        }
        return indexes.toString();
    }
}
