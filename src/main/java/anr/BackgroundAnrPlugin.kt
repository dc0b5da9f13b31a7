package anr

import android.content.Context
import app.events.LifecycleListener
import app.features2.CoreEvent
import app.features2.FeaturesFetchedEvent
import com.instabug.commons.caching.SessionCacheDirectory
import commons.CommonsLocator
import java.io.File

/**
 * Background ANR capture: follows the feature's availability, and keeps a baseline trace file in
 * the current session's bg_anr folder while it is on.
 */
class BackgroundAnrPlugin : LifecycleListener {

    @Volatile
    var isEnabled: Boolean = false

    override fun onAttach(context: Context) {
    }

    override fun onContextChanged(context: Context) {
    }

    /** Reads the initial state (variant 1 of [AnrStateLambda]). */
    override fun onStart() {
        AnrStateLambda(this, 1).invoke()
    }

    override fun onStateChanged(coreEvent: CoreEvent) {
        if (coreEvent is FeaturesFetchedEvent) updateEnabledState(this)
    }

    override fun onStop() {
    }

    override fun onDismiss() {
    }

    /**
     * Sessions of earlier launches that still hold a bg_anr folder but no baseline are done: their
     * folders go, so they are not taken for the running session.
     */
    fun migrateOldSessions(context: Context) {
        val sessions: SessionCacheDirectory = CommonsLocator.sessionCacheDirectory()
        val current = sessions.getCurrentSessionDirectory()?.absolutePath
        val root = current?.let { File(it).parentFile } ?: return
        root.listFiles()?.filter { it.isDirectory && it.absolutePath != current }?.forEach { session ->
            val bgAnr = AnrTraces.getBgAnrDirectory(session)
            if (bgAnr.exists() && !File(bgAnr, "trace-bl.txt").exists()) bgAnr.deleteRecursively()
        }
    }

    companion object {
        @JvmStatic
        fun isBackgroundAnrEnabled(): Boolean =
            (AnrFactory.availabilityFactory() as AnrAvailabilityProvider).isBackgroundAnrAvailable

        /** Moves the plugin to the current availability: on (variant 2, then 3) or off (variant 1). */
        @JvmStatic
        fun updateEnabledState(plugin: BackgroundAnrPlugin) {
            val enabled = isBackgroundAnrEnabled()
            if (enabled == plugin.isEnabled) return
            plugin.isEnabled = enabled
            if (enabled) {
                AnrStateLambda(plugin, 2).invoke()
                AnrStateLambda(plugin, 3).invoke()
            } else {
                AnrStateLambda(plugin, 1).invoke()
            }
        }

        /** Ends the running session's capture: its baseline goes. */
        @JvmStatic
        fun endCurrentAnrSessions() {
            val directory = (AnrFactory.sessionDirectoryFactory() as AnrCacheDirectory).getFileDirectory() ?: return
            File(directory, "trace-bl.txt").delete()
        }

        /** Starts the running session's capture with a baseline trace file. */
        @JvmStatic
        fun createBaselineForCurrentSession() {
            val directory = (AnrFactory.sessionDirectoryFactory() as AnrCacheDirectory).getFileDirectory() ?: return
            runCatching { AnrTraces.createBaselineFile(directory.parentFile ?: return) }
        }
    }
}
