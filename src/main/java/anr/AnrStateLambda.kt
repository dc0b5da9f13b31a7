package anr

import android.content.Context
import app.cache.CacheDirs
import app.collections.AppContextHolder as CoreFacade
import app.instabug.core.ServiceLocator as PreferenceFactory
import app.log.KeyStateTask
import app.model2.Logger2
import app.repro3.ModeStateUpdater
import app.session6.SessionStore
import app.state.ApplicationState
import app.tracking.SessionTracker

/**
 * Function over the captured [manager]; [variant] selects which state change of the
 * background ANR handling is run when invoked.
 */
class AnrStateLambda(
    val manager: BackgroundAnrPlugin,
    val variant: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                // Tracking only happens while enabled; otherwise this variant does nothing.
                if (manager.isEnabled) {
                    val lazyHolder = AnrHolder.lazyHolder
                    val tracker = SessionTracker.getInstance()
                    tracker.track()
                }
            }
            1 -> {
                // isEnabled is refreshed first, so the log and the branch below both see the
                // current value.
                manager.isEnabled = BackgroundAnrPlugin.isBackgroundAnrEnabled()
                Logger2.logDebug("ANRs-V2 -> Initial state = ${manager.isEnabled}")
                if (!manager.isEnabled) {
                    val lazyHolder = AnrHolder.lazyHolder
                    // On the disabled path the watcher for 3 is removed, and both controllers get
                    // tasks posted to their executors. That work runs later, not before this
                    // returns.
                    ApplicationState.getWatcherRegistry().removeWatcher(3)
                    val reproController = PreferenceFactory.reproScreenshotsController()
                    val reproTask = ModeStateUpdater(reproController, 3, 0)
                    reproController.executor.post(
                        "repro-screenshots-dir-op-exec",
                        reproTask,
                    )
                    val dhController = PreferenceFactory.dhController()
                    val dhTask = KeyStateTask(dhController, 3, 1)
                    dhController.executor.post(
                        "dh-controller-exec",
                        dhTask,
                    )
                }
                val anrAvailability = AnrHolder.anrAvailability()
                // This only logs a warning; initialisation continues when availability is false.
                if (!anrAvailability.availability) {
                    SessionStore.logWarning("IBG-CR", "Background ANR wasn't enabled as the feature seems to be disabled for your Instabug company account. Please contact support for more information.")
                }
                // Availability is read again here rather than reused. Migration needs a context,
                // and a null context skips it silently.
                if (AnrHolder.anrAvailability().anrConfigurationsProvider.isAnrV2Available()) {
                    val context: Context? = CoreFacade.getContext()
                    if (context != null) {
                        manager.migrateOldSessions(context)
                    }
                }
            }
            2 -> {
                val lazyHolder = AnrHolder.lazyHolder
                // The state is set and consent given before posting. The controller task flags are
                // the reverse of the disabled path: 1 and 0 here against 0 and 1 there.
                ApplicationState.getFeatureStore().setState(3, 1)
                ApplicationState.getWatcherRegistry().consentOnCleansing(3)
                val reproController = PreferenceFactory.reproScreenshotsController()
                val reproTask = ModeStateUpdater(reproController, 3, 1)
                reproController.executor.post(
                    "repro-screenshots-dir-op-exec",
                    reproTask,
                )
                val dhController = PreferenceFactory.dhController()
                val dhTask = KeyStateTask(dhController, 3, 0)
                dhController.executor.post(
                    "dh-controller-exec",
                    dhTask,
                )
            }
            else -> {
                if (manager.isEnabled) {
                    // Current sessions are ended before the cache directory for 3 is stored and
                    // the baseline is created. Migration runs last and is skipped without a
                    // context.
                    BackgroundAnrPlugin.endCurrentAnrSessions()
                    val lazyHolder = AnrHolder.lazyHolder
                    ApplicationState.getFeatureStore().setValue(3, CacheDirs.getCurrent())
                    BackgroundAnrPlugin.createBaselineForCurrentSession()
                    val context: Context? = CoreFacade.getContext()
                    if (context != null) {
                        manager.migrateOldSessions(context)
                    }
                }
            }
        }
        return Unit
    }
}
