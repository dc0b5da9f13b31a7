/*
 * Controls when the fatal hang detector runs and forwards finished reports for delivery. The
 * detector is stopped on onStart and onDismiss. It starts again on onStop or a context change,
 * provided hangs are enabled, none is running and FeatureFlags reports an active count above zero.
 * Configuration and feature events update the synced configuration and then start or stop the
 * detector. Each finished report is stored as the last written state and queued on the CRASH
 * executor.
 */
package fatal.hang

import android.content.Context
import app.core.misc.FeatureFlags
import app.debug.DebugLog
import app.events.LifecycleListener
import app.features2.ActionRunnable
import app.features2.ConnectionDetector
import app.features2.CoreEvent
import app.features2.FeaturesChangedEvent
import app.features2.FeaturesFetchedEvent
import app.hang.report.HangReportEntry
import app.registry.WeakInstanceRegistry
import app.repro.SurveyCallback
import app.repro3.ConfigProxy
import repro.ConfigurationsSyncer
import app.launch.ChannelDatabase
import app.threads.ExecutorHandle
import `in`.juspay.hypersdk.core.O_2

class FatalHangManager : LifecycleListener {

    val config: SurveyCallback by lazy { WeakInstanceRegistry.getConfig() }

    var detector: FatalHangDetector? = null

    val coreEventHandler: ConfigurationsSyncer by lazy { WeakInstanceRegistry.getConfigurationsSyncer() }

    val sessionManager: ConfigProxy by lazy { WeakInstanceRegistry.getConfigProxy() }

    /**
     * The entry is stored as the last written state, which reporting takes.
     */
    val callback: (HangReportEntry) -> Unit =
        {
            WeakInstanceRegistry.getLastWrittenState().set(it)
            reportCrash()
        }


    /**
     * Pushes config to the config proxy first. When hangs are disabled, the running detector is
     * interrupted and dropped.
     */
    fun refreshDetector() {
        sessionManager.update(config)
        if (config.isFatalHangsEnabled) {
            startDetectorIfEnabled()
        } else {
            detector?.interrupt()
            detector = null
            ExecutorHandle.getInstance().executor?.execute(O_2(9))
        }
    }


    /**
     * Synchronized so that callers such as onStop and the background task from onContextChanged
     * cannot both see null and start two threads.
     */
    @Synchronized
    fun startDetectorIfEnabled() {
        // Adding only if the detector is null to avoid multiple detectors for same process.
        if (config.isFatalHangsEnabled && detector == null && FeatureFlags.getActiveCount() > 0) {
            detector = FatalHangDetector(callback).apply {
                start()
            }
        }
    }

    /**
     * Interrupting ends the detector's loop, and a later start creates a new instance because a
     * finished thread cannot be restarted.
     */
    @Synchronized
    override fun onStart() {
        detector?.interrupt()
        detector = null
    }

    override fun onStop() {
        startDetectorIfEnabled()
    }

    @Synchronized
    override fun onDismiss() {
        detector?.interrupt()
        detector = null
    }

    override fun onAttach(context: Context) {
        coreEventHandler.initialize()

        sessionManager.update(config)
    }

    override fun onContextChanged(context: Context) {
        // The start check runs on a background thread instead of the calling thread.
        ExecutorHandle.runInBackground {
            startDetectorIfEnabled()
        }
    }


    override fun onStateChanged(
        sdkCoreEvent: CoreEvent,
    ) {
        when (sdkCoreEvent) {
            // Matched by equality with the object, unlike the type checks below.
            ActionRunnable -> {
                DebugLog.log("Fatal hangs received network activated event")
                // Once the network is available, try to sync the stored hangs.
                if (config.isFatalHangsEnabled) reportCrash()
            }

            is ConnectionDetector -> {
                coreEventHandler.handleStateChange(sdkCoreEvent.payload)
                sessionManager.update(config)
            }

            is FeaturesFetchedEvent -> {
                // The fetched payload is handed to the syncer before the detector is refreshed.
                coreEventHandler.handleConfiguration(sdkCoreEvent.payload)
                refreshDetector()
            }

            is FeaturesChangedEvent -> {
                refreshDetector()
            }
        }
    }

    companion object {
        @JvmStatic
        fun reportCrash() {
            // Locks on the class-name string, so concurrent reportCrash calls enqueue their tasks
            // one at a time.
            synchronized(FatalHangManager::class.java.getName()) {
                val lastWrittenState = WeakInstanceRegistry.getLastWrittenState()
                // The task receives the shared last-written-state holder, so it reads whatever
                // entry that holder has when it runs.
                ExecutorHandle.getNamedExecutor("CRASH").execute(
                    ChannelDatabase(
                        lastWrittenState,
                        3
                    )
                )
            }
        }
    }
}
