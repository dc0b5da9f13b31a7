/*
 * Stand-in for the AppsFlyer attribution SDK's entry point (not served by a registry): the members the
 * app calls. Nothing leaves the process; the customer user id, logged events and push payloads are
 * kept in memory.
 */
package com.appsflyer;

import android.app.Activity;
import android.content.Context;

import java.util.AbstractMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppsFlyerLib {

    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    public volatile String customerUserId;
    /** Each logged event: its name and values. */
    public final List<Map.Entry<String, Map<String, Object>>> loggedEvents = new CopyOnWriteArrayList<>();
    /** The activities whose launch intent was handed over as a push notification. */
    public final List<String> pushNotificationActivities = new CopyOnWriteArrayList<>();

    private AppsFlyerLib() {}

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
        loggedEvents.add(new AbstractMap.SimpleImmutableEntry<>(eventName, eventValues));
    }

    /** The SDK's older name of logEvent. */
    public void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        logEvent(context, eventName, eventValues);
    }

    public void sendPushNotificationData(Activity activity) {
        pushNotificationActivities.add(activity.getClass().getName());
    }
}
