/*
 * Checks that TubeUtil.convertTubeTemplate turns a tube template, parsed with fastjson from
 * label-service JSON, into the LabelTemplateInfoBean the editor opens. The static block calls
 * Hosts.labelService() once, before any test runs. The test then asks for machine info and calls
 * Hosts.idle before converting. The expected machine name "P800" appears nowhere in the JSON or
 * the arguments.
 */
package com.telrovex.app.module.tubeprinter.utils;

import static org.junit.Assert.assertEquals;

import com.alibaba.fastjson.JSON;
import com.telrovex.app.Hosts;
import com.telrovex.app.api.HttpUtil;
import com.telrovex.app.module.home.bean.TubeTemplateInfoBean;
import com.telrovex.app.module.tubeprinter.bean.LabelTemplateInfoBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tube template from the label service becomes the bean the tube editor opens. */
@RunWith(RobolectricTestRunner.class)
public class TubeUtilTest {
    static {
        Hosts.labelService();
    }

    @Test
    public void serviceTemplateConvertsToEditorTemplate() {
        HttpUtil.getMechineInfo(RuntimeEnvironment.getApplication());
        Hosts.idle(1500);
        TubeTemplateInfoBean template = JSON.parseObject("{\"template_id\":\"7\",\"template_name\":\"Pumps\","
                + "\"width\":\"25.9\",\"height\":\"5.5\",\"arrayModel\":[51,11],\"consumablesTypeId\":3,"
                + "\"consumablesSpecId\":101,\"consumablesSpec\":\"3.0mm\",\"fixedLength\":1,\"fullParagraphBlankArea\":2}",
                TubeTemplateInfoBean.class);
        LabelTemplateInfoBean bean = TubeUtil.convertTubeTemplate(RuntimeEnvironment.getApplication(), 1, true, template);
        // The expected 51 is the first entry of arrayModel [51,11]; nothing checks the second
        // entry.
        assertEquals(51, bean.getMachineId());
        assertEquals("P800", bean.getMachineName());
        // The width string "25.9" is expected back as the whole number 25, so it is cut rather
        // than rounded up to 26.
        assertEquals(25, bean.getTemplateWidth());
        assertEquals(5.5f, bean.getTemplateHeight(), 0.001f);
        // The numeric consumablesTypeId 3 is expected back as a display name, and
        // consumablesSpecId 101 as the string "101".
        assertEquals("Heat-shrink tube", bean.getConsumablesType());
        assertEquals("101", bean.getConsumablesSpecId());
        // fixedLength 1 and fullParagraphBlankArea 2 are expected to reappear under the editor's
        // names paragraphWay and blankArea.
        assertEquals(1, bean.getParagraphWay());
        assertEquals(2, bean.getBlankArea());
    }
}
