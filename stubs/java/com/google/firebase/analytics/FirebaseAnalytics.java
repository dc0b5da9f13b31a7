/*
 * Stand-in for Firebase Analytics (not served by a registry): the members the app calls, including
 * the minified a/b/c forms the code uses for logEvent, setUserId and setUserProperty. Nothing leaves
 * the process; events and user properties are kept in memory.
 */
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseAnalytics {

    public static final class Event {
        public static final String ADD_PAYMENT_INFO = "add_payment_info";
        public static final String LOGIN = "login";
        public static final String PURCHASE = "purchase";
        public static final String SEARCH = "search";
        public static final String SIGN_UP = "sign_up";

        private Event() {}
    }

    public static final class Param {
        public static final String CURRENCY = "currency";
        public static final String ITEM_ID = "item_id";
        public static final String ITEM_NAME = "item_name";
        public static final String METHOD = "method";
        public static final String SEARCH_TERM = "search_term";
        public static final String VALUE = "value";

        private Param() {}
    }

    /** A logged event: its name and parameters. */
    public static final class Logged {
        public final String name;
        public final Bundle params;

        Logged(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    private static volatile FirebaseAnalytics instance;

    public final List<Logged> events = new CopyOnWriteArrayList<>();
    public final Map<String, String> userProperties = new ConcurrentHashMap<>();
    public volatile String userId;
    public final String appInstanceId = UUID.randomUUID().toString().replace("-", "");
    /** The measurement client the analytics calls go through (minified a_2). */
    public final com.google.android.gms.internal.measurement.zzdf a_2 =
            new com.google.android.gms.internal.measurement.zzdf(appInstanceId);

    private FirebaseAnalytics() {}

    public static FirebaseAnalytics getInstance(Context context) {
        if (instance == null) {
            synchronized (FirebaseAnalytics.class) {
                if (instance == null) {
                    instance = new FirebaseAnalytics();
                }
            }
        }
        return instance;
    }

    public void logEvent(String name, Bundle params) {
        events.add(new Logged(name, params == null ? null : new Bundle(params)));
    }

    public void a(Bundle params, String name) {
        logEvent(name, params);
    }

    /** The same, in the parameter order of the minified a(params, name), which some callers name logEvent. */
    public void logEvent(Bundle params, String name) {
        logEvent(name, params);
    }

    /** This installation's analytics id, as a completed task. */
    public Task<String> getAppInstanceId() {
        return Tasks.forResult(appInstanceId);
    }

    public void setUserId(String id) {
        userId = id;
    }

    public void b(String id) {
        setUserId(id);
    }

    /** A null value removes the property. */
    public void setUserProperty(String name, String value) {
        if (value == null) {
            userProperties.remove(name);
        } else {
            userProperties.put(name, value);
        }
    }

    public void c(String name, String value) {
        setUserProperty(name, value);
    }
}
