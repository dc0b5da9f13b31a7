/*
 * Boots the app process: attachBaseContext installs MultiDex, then onCreate hands numbered
 * StartupTask jobs to their own single-thread executors and builds the bug-reporting SDK through
 * SdkBuilder only while its static buildCalled flag is still false. It then sets up the process
 * lifecycle observer, crash handling, Adjust, activity callbacks and Clarity. State shared beyond
 * this class is the static instance, the static flag and timestamps on SdkBuilder and
 * AppStartTracker, and the saved default exception handler. getAppComponent returns the APP-scope
 * tracker from PersistedInstallationManager, and onTerminate destroys the RTC engine.
 */
package com.telvavia.phone.advice.services;

import analytics.AnalyticsProvider;

import binding.SdkBuilder;

import app.di2.ComponentScope;
import startup.CrashHandler;
import app.di2.GeneratedApplication;
import app.di2.PersistedInstallationManager;
import app.di2.StartupTask;

import tracking.AnalyticsTracker;

import app.core.FeatureState;
import app.core.InstabugFacade;

import flags.FeatureFlags;

import android.app.Application;
import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.multidex.MultiDex;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.microsoft.clarity.Clarity;
import com.microsoft.clarity.ClarityConfig;
import com.telvavia.phone.advice.voip.AppLifecycleObserver;

import io.agora.rtc2.RtcEngine;

import app.datetime.CleverTapApi;
import app.datetime.AppUtils;

import app.diagnostics5.AppStartTracker;

import app.di.TaggedDispatcher;

import app.mirazo.ActivityCallbacks;

import app.threads.ExecutorHandle;

import tasks.SdkStartTask;

import utility.FeatureManager;

import logging.SdkLogger;

import invocation.Feature;

import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class NewMyApplication extends GeneratedApplication implements AnalyticsProvider {

    public AppLifecycleObserver lifecycleObserver;

    public FirebaseAnalytics firebaseAnalytics;

    public CleverTapApi cleverTapApi;
    public static NewMyApplication instance = null;

    /**
     * Holds the default uncaught-exception handler that existed before onCreate installed
     * crashHandler; null until onCreate reaches that step.
     */
    public Thread.UncaughtExceptionHandler defaultExceptionHandler = null;

    public final CrashHandler crashHandler = new CrashHandler(this);

    /**
     * Synchronized on the application object; each call asks PersistedInstallationManager again
     * instead of caching the result.
     */
    @Override
    public final synchronized AnalyticsTracker getAppComponent() {
        return PersistedInstallationManager.getInstance().getAnalyticsTracker(ComponentScope.APP);
    }

    @Override
    public final void attachBaseContext(Context base) {
        // MultiDex is installed after super has attached the base context and before onCreate, so
        // classes in secondary dex files can be loaded by everything onCreate starts.
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public final void onCreate() {
        AppUtils.registerLifecycleCallbacks(this);
        super.onCreate();
        // Each StartupTask runs on its own single-thread executor, so the numbered tasks run
        // concurrently with each other and with the rest of onCreate; shutdown() refuses further
        // jobs but lets the one queued task finish, after which the thread ends.
        ExecutorService newSingleThreadExecutor = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor.execute(new StartupTask(this, 0));
        newSingleThreadExecutor.shutdown();
        ExecutorService newSingleThreadExecutor1 = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor1.execute(new StartupTask(this, 1));
        newSingleThreadExecutor1.shutdown();
        this.lifecycleObserver = new AppLifecycleObserver();
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this.lifecycleObserver);
        // Bug reporting SDK setup; the build only runs once per process
        SdkBuilder builder = new SdkBuilder(this, "YOUR_INSTABUG_TOKEN");
        builder.features = new Feature[]{Feature.NONE};
        AppStartTracker.buildStartTime = System.currentTimeMillis();
        InstabugFacade.appContext = builder.context;
        SdkLogger.debug("IBG-Core", "building sdk with default state ");
        // On the first pass in the process this sets the flag, initializes FeatureFlags, queues
        // SdkStartTask on the API-executor with state ENABLED and stamps buildEndTime. A later
        // pass only logs, so buildStartTime is overwritten while buildEndTime keeps the first
        // pass's value.
        if (SdkBuilder.buildCalled) {
            SdkLogger.verbose("IBG-Core", "isBuildCalled true returning..");
        } else {
            SdkBuilder.buildCalled = true;
            FeatureFlags.initialize(builder.application);
            FeatureState state = FeatureState.ENABLED;
            ExecutorHandle.forName("API-executor").execute(new SdkStartTask(16, builder, state));
            AppStartTracker.buildEndTime = System.currentTimeMillis();
        }
        InstabugFacade.setPrimaryColor(ContextCompat.getColor(this, 2131100851));
        ExecutorService newSingleThreadExecutor2 = Executors.newSingleThreadExecutor();
        newSingleThreadExecutor2.execute(new StartupTask(this, 3));
        newSingleThreadExecutor2.shutdown();
        // Assigned only after tasks 0 and 1 and SdkStartTask have already been handed to other
        // threads, and before tasks 4 and 2 are queued.
        instance = this;
        try {
            ExecutorService newSingleThreadExecutor3 = Executors.newSingleThreadExecutor();
            newSingleThreadExecutor3.execute(new StartupTask(this, 4));
            newSingleThreadExecutor3.shutdown();
        } catch (Exception e9) {
            // startup task failures are ignored
        }
        // The old default handler must be read before the next line replaces it; in the other
        // order this field would hold crashHandler itself.
        this.defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this.crashHandler);
        AdjustConfig adjustConfig = new AdjustConfig(this, "YOUR_ADJUST_APP_TOKEN", "production");
        adjustConfig.setLogLevel(com.adjust.sdk.LogLevel.SUPPRESS);
        adjustConfig.setUrlStrategy(Arrays.asList("adjust.net.in", "adjust.com"), true, false);
        adjustConfig.setOnDeferredDeeplinkResponseListener(new TaggedDispatcher(16));
        Adjust.initSdk(adjustConfig);
        // The event core's instrument start: crash, error and ANR reports, once the feature check answers.
        FeatureManager.checkFeature(utility.Feature.Instrument, new TaggedDispatcher(21));
        registerActivityLifecycleCallbacks(new ActivityCallbacks(1));
        // The bug-report SDK's tracker of the shown activity (its invocation captures that screen).
        registerActivityLifecycleCallbacks(new ActivityCallbacks(0));
        // The started activities' count (the survey screen's show step reads it; the first starts a session).
        app.lifecycle.ActivityCounter.register(this);
        try {
            ClarityConfig clarityConfig = new ClarityConfig("YOUR_CLARITY_PROJECT_ID");
            clarityConfig.setLogLevel(com.microsoft.clarity.models.LogLevel.None);
            Clarity.initialize(getApplicationContext(), clarityConfig);
            ExecutorService newSingleThreadExecutor4 = Executors.newSingleThreadExecutor();
            // Queued inside the same try as Clarity, so if Clarity initialization throws, task 2
            // is never started.
            newSingleThreadExecutor4.execute(new StartupTask(this, 2));
            newSingleThreadExecutor4.shutdown();
        } catch (Exception e10) {
            // analytics setup failures are ignored
        }
    }

    @Override
    public final void onTerminate() {
        super.onTerminate();
        // Android calls onTerminate only in emulated process environments, not on production
        // devices, so this destroy does not run when a device kills the process.
        RtcEngine.destroy();
    }
}
