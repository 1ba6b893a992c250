package com.telrovex.app;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 probes for Android by initialising android.os.Build$VERSION through the system class
 * loader, which under Robolectric holds the plain, uninstrumented android-all: that class fails to
 * initialise and the Error escapes RxJava's check. Answers the probe as a plain JVM does.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowRxPlatformDependent {
    @Implementation
    protected static int resolveAndroidApiVersion() {
        // 0 is the answer a plain JVM gives, which RxJava takes as not running on Android.
        return 0;
    }
}
