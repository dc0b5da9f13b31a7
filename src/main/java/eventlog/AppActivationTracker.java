package eventlog;

import android.app.Application;

import com.facebook.appevents.AppEventsLogger;

/**
 * Reports app activations (installs and launches) to the Facebook SDK; the SDK must be initialised.
 */
public final class AppActivationTracker {

    private AppActivationTracker() {
    }

    public static void activateApp(Application application) {
        AppEventsLogger.activateApp(application);
    }

    public static void activateApp(Application application, String applicationId) {
        AppEventsLogger.activateApp(application, applicationId);
    }
}
