package com.telrovex.app;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The resource pipeline: aapt's R ids resolve through the resource apk that Robolectric loads. */
@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {
    @Test
    public void stringResolvesThroughR() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals("Label Printer", context.getString(R.string.app_name));
    }
}
