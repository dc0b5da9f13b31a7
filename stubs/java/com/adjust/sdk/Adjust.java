/*
 * Stand-in for the Adjust attribution SDK's entry point (not served by a registry): the members the
 * app calls. Nothing leaves the process; the started config, push token and tracked events are kept
 * in memory.
 */
package com.adjust.sdk;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Adjust {

    public static volatile AdjustConfig config;
    public static volatile String pushToken;
    public static volatile boolean resumed;
    public static final List<AdjustEvent> trackedEvents = new CopyOnWriteArrayList<>();

    private Adjust() {}

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static void trackEvent(AdjustEvent event) {
        if (config != null && event != null) {
            trackedEvents.add(event);
        }
    }

    public static void setPushToken(String token, Context context) {
        pushToken = token;
    }

    public static void onResume() {
        resumed = true;
    }

    public static void onPause() {
        resumed = false;
    }

    /** A push payload is Adjust's own uninstall-detection message when it carries its marker key. */
    public static boolean isAdjustUninstallDetectionPayload(Map<String, String> payload) {
        return payload != null && "uninstall detection".equals(payload.get("adjust_purpose"));
    }
}
