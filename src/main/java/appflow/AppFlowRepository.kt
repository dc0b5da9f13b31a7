package appflow

import android.content.ContentValues
import apmlog.ApmLogger
import velretia.CacheConfig

/**
 * What the app-flow steps share: the flows' settings, the database, the session manager, the
 * session counters, a logger and the id of this app launch.
 */
class AppFlowRepository(
    @JvmField val config: CacheConfig,
    @JvmField val appFlowDatabase: AppFlowDatabase,
    @JvmField val sessionManager: Any?,
    @JvmField val counters: AppFlowCounters,
    @JvmField val logger: ApmLogger,
    private val appLaunchIdProvider: () -> String,
) {
    val appLaunchId: String
        get() = appLaunchIdProvider()

    /**
     * Sets the end reason of this launch's open flows; with background set, only the flows whose
     * background flag equals it. Errors are logged.
     */
    fun setEndReason(reason: Int, background: Boolean?) {
        runCatching {
            val values = ContentValues()
            values.put("end_reason", reason)
            if (background == null) {
                appFlowDatabase.openDatabase().update(
                    "apm_flow", values, "app_launch_id = ? AND is_ended = 0", arrayOf(appLaunchId),
                )
            } else {
                appFlowDatabase.openDatabase().update(
                    "apm_flow", values, "app_launch_id = ? AND is_ended = 0 AND is_background = ?",
                    arrayOf(appLaunchId, if (background) "1" else "0"),
                )
            }
        }.onFailure { appFlowDatabase.logError("set flows end reason", it) }
    }

    /**
     * Ends this launch's flows that were left open in the background from backgroundTime to
     * foregroundTime (microseconds): true when any ended, false when none did, null on error.
     */
    fun endAbandonedFlows(backgroundTime: Long, foregroundTime: Long): Boolean? =
        runCatching {
            val values = ContentValues()
            values.put("is_ended", true)
            values.put("end_reason", END_REASON_ABANDONED)
            values.put("end_time_mu", backgroundTime)
            appFlowDatabase.openDatabase().update(
                "apm_flow", values,
                "app_launch_id = ? AND is_ended = 0 AND is_background = 1 AND start_time_stamp_mu <= ?",
                arrayOf(appLaunchId, foregroundTime.toString()),
            ) > 0
        }.onFailure { appFlowDatabase.logError("end abandoned flows", it) }.getOrNull()

    companion object {
        const val END_REASON_ABANDONED = 2
    }
}
