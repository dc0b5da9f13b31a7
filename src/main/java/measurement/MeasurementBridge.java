package measurement;

import android.content.Context;
import android.os.Bundle;

import app.collections.AppContextHolder;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Passes the events of an SDK (origin) to analytics, with the origin added to their parameters.
 * Without an application context the event is dropped.
 */
public class MeasurementBridge {

    public void logEvent(String origin, String name, Bundle params) {
        Context context = AppContextHolder.getApplicationContext();
        if (context == null) {
            return;
        }
        Bundle withOrigin = params == null ? new Bundle() : new Bundle(params);
        withOrigin.putString("_o", origin);
        FirebaseAnalytics.getInstance(context).logEvent(name, withOrigin);
    }
}
