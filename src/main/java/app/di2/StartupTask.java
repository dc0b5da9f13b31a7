/*
 * Performs one of five start-up steps for the application, picked by the taskType given at
 * construction, so the same class can be queued as several Runnables. Steps 0 to 3 set up
 * CleverTap with Firebase Analytics, the locale manager and fonts, the Firebase app instance id,
 * and the chat SDK. Any other value creates the process-wide analytics tracker singleton. Several
 * steps write fields on the shared NewMyApplication.
 */
package app.di2;

import app.callbacks.SwitchingCallback;

import android.app.Application;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.services.NewMyApplication;
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;
import com.yariksoffice.lingver.Lingver;

import app.datetime.CleverTapApi;
import params.InitParams;
import sendbird.chat.ChatInitializer;

import java.util.Locale;

// Runs one application start-up step, selected by taskType.
public final class StartupTask implements Runnable {
    public final NewMyApplication application;
    /**
     * 0 to 3 select the specific steps; every other value falls through to the tracker setup.
     */
    public final int taskType;

    public StartupTask(NewMyApplication application, int i) {
        this.taskType = i;
        this.application = application;
    }

    // Requests the Firebase app instance id and hands the result to the application.
    private final void fetchAppInstanceId() {
        NewMyApplication newMyApplication = this.application;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(newMyApplication);
        // The callback runs once the Firebase task completes, by default on the main thread;
        // SwitchingCallback built with 17 receives the result.
        analytics.getAppInstanceId().addOnCompleteListener((OnCompleteListener) new SwitchingCallback(newMyApplication, 17));
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                NewMyApplication application = NewMyApplication.instance;
                NewMyApplication newMyApplication = this.application;
                // Stores the CleverTap instance on the application; when it is null the step ends
                // without setting up Firebase Analytics.
                newMyApplication.cleverTapApi = CleverTapApi.getDefaultInstance(newMyApplication.getApplicationContext());
                if (newMyApplication.cleverTapApi != null) {
                    newMyApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(newMyApplication.getApplicationContext());
                    CleverTapApi.setDebugLevel(CleverTapAPI.LogLevel.OFF);
                    CleverTapApi cleverTapApi = newMyApplication.cleverTapApi;
                    // CleverTapSetter type 0 casts its wrapper to NewMyApplication and reads
                    // firebaseAnalytics, so the id is requested only after that field is known to
                    // be non-null.
                    if (newMyApplication.firebaseAnalytics != null) {
                        CleverTapSetter cleverTapSetter = new CleverTapSetter(newMyApplication, 0);
                        // The SDK answers on its own I/O executor.
                        cleverTapApi.getCleverTapID(cleverTapSetter);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                NewMyApplication application2 = NewMyApplication.instance;
                Application application3 = this.application;
                // English is the fallback locale given to the locale manager.
                Locale locale2 = new Locale("EN");
                // The locale manager may be set up only once; a second run throws
                // IllegalStateException. It applies the stored app locale, or the system one when
                // follow_system_locale_key is set, to the application and each activity.
                Lingver.init(application3, locale2);
                TarotFontsHelper.Companion.initializeFont(application3);
                String str = AdviceUtils.emptyText;
                return;
            case 2:
                fetchAppInstanceId();
                return;
            case 3:
                NewMyApplication application4 = NewMyApplication.instance;
                NewMyApplication myApplication = this.application;
                // Chat start-up outcomes are ignored through NoOpListener.
                ChatInitializer.INSTANCE.initWithConfig(new InitParams(myApplication), new NoOpListener());
                return;

            default:
                NewMyApplication myApplication3 = this.application;
                NewMyApplication application5 = NewMyApplication.instance;
                // Locking on the class makes the null check and the creation one atomic step, so
                // two concurrent runs cannot both create an instance; whichever finds it already
                // set throws.
                synchronized (PersistedInstallationManager.class) {
                    if (PersistedInstallationManager.sInstance == null) {
                        PersistedInstallationManager.sInstance = new PersistedInstallationManager(myApplication3);
                    } else {
                        throw new IllegalStateException("Extra call to initialize analytics trackers");
                    }
                }
                // Sets a to true on the app-scoped tracker of the singleton just created.
                PersistedInstallationManager trackers = PersistedInstallationManager.getInstance();
                trackers.getAnalyticsTracker(ComponentScope.APP).a = true;
                return;
        }
    }
}
