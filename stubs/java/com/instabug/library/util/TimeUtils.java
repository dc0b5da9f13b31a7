/*
 * Stand-in for the bug-report SDK's time helper (not served by a registry): the members the app
 * calls, on the device clock.
 */
package com.instabug.library.util;

import java.util.concurrent.TimeUnit;

public final class TimeUtils {

    private TimeUtils() {
    }

    public static long currentTimeMillis() {
        return System.currentTimeMillis();
    }

    public static long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis());
    }

    public static long millisToSeconds(long millis) {
        return TimeUnit.MILLISECONDS.toSeconds(millis);
    }

    public static long now() {
        return System.currentTimeMillis();
    }
}
