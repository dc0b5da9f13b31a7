package app.di2;

import app.callbacks.SwitchingCallback;

import Db.u_2;

import Kd.N_2;

import M2.r_2;

import android.app.Application;
import android.content.SharedPreferences;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.telvavia.phone.advice.services.NewMyApplication;
import com.telvavia.phone.advice.tarotFortuneTeller.utils.TarotFontsHelper;
import com.telvavia.phone.advice.utils.AdviceUtils;

import app.datetime.s_2;

import java.util.Locale;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

// Runs one application start-up step, selected by taskType.
public final class StartupTask implements Runnable {
    public final NewMyApplication application;
    public final int taskType;

    /**
     * taskType 0 to 3 select the steps below. Any other value runs the tracker setup in the
     * default branch.
     */
    public StartupTask(NewMyApplication application, int i) {
        this.taskType = i;
        this.application = application;
    }

    // Requests the Firebase app instance id and hands the result to the application.
    private final void fetchAppInstanceId() {
        NewMyApplication newMyApplication = this.application;
        NewMyApplication application = NewMyApplication.instance;
        FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(newMyApplication);
        r_2 task;
        try {
            k3.a executor;
            // The executor is created at most once, under the FirebaseAnalytics class lock, and
            // reused on later calls.
            synchronized (FirebaseAnalytics.class) {
                if (analytics.b == null) {
                    analytics.b = new k3.a(0, 1, 30L, TimeUnit.SECONDS, new ArrayBlockingQueue<>(100));
                }
                executor = analytics.b;
            }
            task = T4.a.j(executor, new u_2(analytics, 11));
        } catch (RuntimeException e) {
            m0_2 measurement = analytics.a_2;
            measurement.e(new u0_2(measurement, "Failed to schedule task for getAppInstanceId", (Object) null));
            task = T4.a.l(e);
        }
        task.b(new SwitchingCallback(newMyApplication, 17));
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                NewMyApplication application = NewMyApplication.instance;
                NewMyApplication newMyApplication = this.application;
                newMyApplication.dataStore = s_2.f(newMyApplication.getApplicationContext());
                // If the data store cannot be obtained, analytics and CleverTap setup are skipped
                // entirely.
                if (newMyApplication.dataStore != null) {
                    newMyApplication.firebaseAnalytics = FirebaseAnalytics.getInstance(newMyApplication.getApplicationContext());
                    s_2.c = j0.r_2.OFF.intValue();
                    s_2 cleverTapApi = newMyApplication.dataStore;
                    N_2 hyperHost = cleverTapApi.b;
                    ((j0.p_2) hyperHost.d).j = newMyApplication;
                    // The CleverTap id is requested only once analytics exists, because the setter
                    // writes into firebaseAnalytics.
                    if (newMyApplication.firebaseAnalytics != null) {
                        CleverTapSetter cleverTapSetter = new CleverTapSetter(newMyApplication, 0);
                        O0.a.a((CleverTapInstanceConfig) hyperHost.e).a().A("getCleverTapID", new Df.a(18, cleverTapApi, cleverTapSetter));
                        return;
                    }
                    return;
                }
                return;
            case 1:
                NewMyApplication application2 = NewMyApplication.instance;
                Application application3 = this.application;
                Locale locale = Cg.b_2.d;
                Locale locale2 = new Locale("EN");
                r2.e_2 appHelper = new r2.e_2(application3, locale2);
                // The locale manager may be set up only once; a second run throws
                // IllegalStateException. The static is assigned only after the callbacks are
                // registered and the locale is applied.
                if (Cg.b_2.e == null) {
                    Cg.b_2 localeManager = new Cg.b_2(appHelper, new Jb.a(3));
                    application3.registerActivityLifecycleCallbacks(new Cg.c_2(new Ai.a(localeManager, 2), 0));
                    application3.registerComponentCallbacks(new Cg.d_2(new Cg.a(0, localeManager, application3)));
                    // With follow_system_locale_key absent or false, the stored app locale is used
                    // instead of the system one.
                    localeManager.a(application3, ((SharedPreferences) appHelper.b).getBoolean("follow_system_locale_key", false) ? localeManager.a_2 : appHelper.q());
                    Cg.b_2.e = localeManager;
                    TarotFontsHelper.Companion.initializeFont(application3);
                    String str = AdviceUtils.emptyText;
                    return;
                }
                throw new IllegalStateException("Already initialized".toString());
            case 2:
                fetchAppInstanceId();
                return;
            case 3:
                NewMyApplication application4 = NewMyApplication.instance;
                NewMyApplication myApplication = this.application;
                mf.j_2.g(new mg.e_2(myApplication), new NoOpListener());
                return;

            default:
                NewMyApplication myApplication3 = this.application;
                NewMyApplication application5 = NewMyApplication.instance;
                // The tracker singleton is created under the class lock. A second initialisation
                // throws instead of replacing the instance.
                synchronized (PersistedInstallationManager.class) {
                    if (PersistedInstallationManager.sInstance == null) {
                        PersistedInstallationManager.sInstance = new PersistedInstallationManager(myApplication3);
                    } else {
                        throw new IllegalStateException("Extra call to initialize analytics trackers");
                    }
                }
                PersistedInstallationManager trackers = PersistedInstallationManager.getInstance();
                trackers.getAnalyticsTracker(ComponentScope.APP).a = true;
                return;
        }
    }
}
