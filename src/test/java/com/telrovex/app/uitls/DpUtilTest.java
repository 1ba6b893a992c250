package com.telrovex.app.uitls;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "xhdpi")
public class DpUtilTest {

    @Test
    public void dpTimesDensityRoundedToNearestPixel() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(20, DpUtil.dip2px(app, 10));
        assertEquals(21, DpUtil.dip2px(app, 10.3f));
    }
}
