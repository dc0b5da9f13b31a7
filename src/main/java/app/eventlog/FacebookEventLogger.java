package app.eventlog;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;

import app.collections.AppContextHolder;
import java.math.BigDecimal;
import java.util.Currency;

/**
 * Logs app events to the Facebook SDK for one context and application id (null: the manifest's).
 * Before the SDK is initialised nothing can be logged: events are dropped with a log line.
 */
public final class FacebookEventLogger {
    private static final String TAG = "FacebookEventLogger";

    private final Context context;
    private final String applicationId;
    private AppEventsLogger logger;

    public FacebookEventLogger(Context context, String applicationId) {
        this.context = context;
        this.applicationId = applicationId;
    }

    private AppEventsLogger logger() {
        if (logger == null && FacebookSdk.isInitialized()) {
            logger = AppEventsLogger.newLogger(context, applicationId);
        }
        return logger;
    }

    /** The parameters come first, then the event name. */
    public void logEvent(Bundle parameters, String eventName) {
        AppEventsLogger target = logger();
        if (target == null) {
            Log.d(TAG, "SDK not initialised, event dropped: " + eventName);
            return;
        }
        target.logEvent(eventName, parameters);
    }

    // purchases, as the payment screens report them
    /** Reports a purchase of the amount in the currency; without an initialised SDK it is dropped. */
    public void logPurchase(BigDecimal amount, Currency currency) {
        AppEventsLogger target = logger();
        if (target == null) {
            Log.d(TAG, "SDK not initialised, purchase dropped");
            return;
        }
        target.logPurchase(amount, currency);
    }

    public void flush() {
        AppEventsLogger target = logger();
        if (target != null) {
            target.flush();
        }
    }

    // the recharge screen's name for sending what this logger queued
    public void send() {
        flush();
    }

    /** Sends every event still queued in the process. */
    public static void flushEvents() {
        Context context = AppContextHolder.getApplicationContext();
        if (context != null) {
            new FacebookEventLogger(context, null).flush();
        }
    }
}
