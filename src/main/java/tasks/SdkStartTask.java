package tasks;

import app.core.FeatureState;
import app.core.SdkState;
import app.di3.PreferenceFactory;
import app.diagnostics5.AppStartTracker;
import app.holder.Compressor;

import binding.SdkBuilder;

import logging.SdkLogger;

/**
 * Start task of the SDK, run on the "API-executor". Task 16 builds the SDK from an SdkBuilder
 * (target) with a FeatureState (payload): with no application nothing past the start time
 * happens; a null or blank token logs a warning and aborts; otherwise the state goes to BUILDING,
 * the core settings open, the plugins load, the requested state is kept as "sdk_last_state_enabled", and the
 * builder finishes and publishes ENABLED (or DISABLED for any other state, null included); an enabled SDK's
 * session starts and its enabled features are fetched.
 */
public final class SdkStartTask implements Runnable {
    public static final int BUILD_SDK = 16;

    public final int taskId;
    public final Object target;
    public final Object payload;

    public SdkStartTask(int taskId, Object target, Object payload) {
        this.taskId = taskId;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (taskId) {
            case BUILD_SDK:
                buildSdk();
                return;
            default:
                throw new IllegalArgumentException("Unknown start task " + taskId);
        }
    }

    private void buildSdk() {
        SdkBuilder builder = (SdkBuilder) target;
        FeatureState state = (FeatureState) payload;
        AppStartTracker.builderBgStart = System.currentTimeMillis();
        if (builder.application == null) {
            return;
        }
        String token = builder.token;
        if (token == null || token.trim().isEmpty()) {
            SdkLogger.warn("IBG-Core", "Invalid application token. Abort building the SDK");
            return;
        }
        SdkLogger.info("IBG-Core", "Building Instabug From BG thread, thread name: " + Thread.currentThread().getName());
        // Any state other than ENABLED, a null payload included, counts as disabled.
        boolean isEnabled = state == FeatureState.ENABLED;
        SdkBuilder.state = SdkState.BUILDING;
        // The core settings open here; the feature settings read their stored values from them.
        PreferenceFactory.setContext(builder.context);
        // The SDK's settings store (the diagnostics sync reads its interval and last sync time there).
        settings.SettingsStore.init(PreferenceFactory.getPreferences());
        // The build's app token, which the SDK's requests carry (the features request asks for it).
        ibgsettings.SettingsStore.getInstance().setAppToken(token);
        // The SDK's instance, which InstabugFacade.isBuilt asks for, is made from the build's Application.
        app.appholder.ApplicationHolder.instance = new app.appholder.ApplicationHolder(builder.application);
        app.core.InstabugFacade.getInstance();
        // The SDK's database opens with them (the plugins' stores, a feature request's vote, use it).
        app.database.DatabaseHelper.getInstance();
        // The plugins load here, once per process, as the build's kind 16 (app.dispatch3.TaskRunnable) loads them.
        SdkLogger.verbose("IBG-Core", "Initializing plugins");
        com.telvavia.phone.advice.utils.MiscHelpers.c();
        Compressor.init(builder.context).preferences.edit().putBoolean("sdk_last_state_enabled", isEnabled).apply();
        try {
            builder.finishBuild();
            builder.applyEnabledState(isEnabled);
            SdkLogger.info("IBG-Core", "SDK Built");
            if (isEnabled) {
                startSession(builder);
            }
        } catch (RuntimeException e) {
            SdkLogger.logErrorWithCause("IBG-Core", "Error while building the sdk: ", e);
        }
        AppStartTracker.builderBgEnd = System.currentTimeMillis();
    }

    /** The core's session handler, subscribed to the SDK's session events once a process. */
    static io.reactivex.disposables.Disposable sessionSubscription;

    /** The enabled SDK's session starts: the core's handler (SwitchingCallback's session branch) wakes the plugins. */
    private static synchronized void startSession(SdkBuilder builder) {
        // The diagnostics module's reporter: each diagnostic event (an exit-reason calibration, ...) is counted by its
        // key among the counts the diagnostics sync hands on.
        diagnostics.DiagnosticsHolder.setReporter(event -> new diagnostics.DiagnosticsSyncer().record(String.valueOf(event)));
        if (sessionSubscription == null) {
            core.SessionLifecycleHandler handler = new core.SessionLifecycleHandler(builder.context);
            sessionSubscription = app.session.SessionManager.getInstance().subscribe(
                    (kotlin.jvm.functions.Function1<Object, kotlin.Unit>) event -> {
                        new app.callbacks.SwitchingCallback(handler, 0).accept(event);
                        return kotlin.Unit.INSTANCE;
                    });
        }
        app.session.SessionManager.getInstance().publish(lifecycle.SessionState.START);
        // The diagnostics sync (on its own executor): the counted events go out once its interval has passed.
        new app.support3.CallbackHub(handlers.Dispatcher.getInstance(), 23).runOnDiagnosticsExecutor();
        // The enabled features (GET /features), once a start: the features manager stores them and posts them to the
        // features that apply them (fatal hangs, terminations, ...).
        new app.features3.FeatureFetchTask(app.features3.ReportHelper.getInstance(),
                new app.prefs2.InstabugFeaturesManager(app.core.FeatureFlags.getInstance(), builder.context), 0).run();
    }
}
