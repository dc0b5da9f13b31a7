package app.eventlog;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import java.math.BigDecimal;
import java.util.Currency;

/**
 * Starts the Facebook SDK and its app-events reporting for the application, and hands out loggers
 * that take just an event name. A failure inside the SDK is logged and never reaches the payment
 * screens that call this.
 */
public final class FacebookSdkInitializer {
    private static final String TAG = "FacebookSdkInitializer";

    private final FacebookEventLogger logger;

    private FacebookSdkInitializer(Context context) {
        this.logger = new FacebookEventLogger(context, null);
    }

    /** Initialises the SDK once, then reports the activation. */
    public static void initialize(Application application) {
        try {
            if (!FacebookSdk.isInitialized()) {
                FacebookSdk.sdkInitialize(application);
            }
        } catch (RuntimeException e) {
            Log.w(TAG, "Facebook SDK not initialised", e);
            return;
        }
        activateApp(application);
    }

    public static void activate(Application application) {
        activateApp(application);
    }

    /** Reports the activation; without an initialised SDK there is nothing to report to. */
    public static void activateApp(Application application) {
        if (!FacebookSdk.isInitialized()) {
            return;
        }
        try {
            AppEventsLogger.activateApp(application);
        } catch (RuntimeException e) {
            Log.w(TAG, "activation not reported", e);
        }
    }

    public static FacebookSdkInitializer newLogger(Context context) {
        return new FacebookSdkInitializer(context);
    }

    public void logEvent(String eventName) {
        logger.logEvent(null, eventName);
    }

    // purchases, as the payment screens report them
    public void logPurchase(BigDecimal amount, Currency currency) {
        logger.logPurchase(amount, currency);
    }
}
