/*
 * Moves unfinished flows onto a newly started session and keeps the flow table within its limits.
 * invoke takes a pair of the current session record and an optional previous one, and does nothing
 * when the feature flag is off. Otherwise it tags this launch's open flows with the core session
 * id and the current session id. For the previous session it then records the flow count, trims
 * that session to the request limit, and trims flows of all other sessions to the store limit.
 * Finally it may cancel the velreTia task queue.
 */
package app.flow

import android.content.ContentValues
import app.async.TaskQueues
import app.async.TaskRunner
import appflow.AppFlowRepository
import velretia.VelreTiaConfig
import velretia.VelreTiaConfigImpl
import coresession.SessionManagerImpl
import dbexecutor.DatabaseExecutor
import diagnostics.ErrorReporter
import sessiondata.SessionRecord
import sessionquery.SessionQuery
import settings.SessionSettings
import tracking.AnalyticsClient

class FlowSessionSync(
    val context: AppFlowRepository,
    val flags: VelreTiaConfig,
    val sessionSettings: SessionSettings?,
    val analytics: AnalyticsClient?,
) : ActivityTabListener<Any?, Any?> {
    override fun invoke(param: Any?): Any {
        val pairOfMigration = param as Pair<*, *>
        // With the flag off, tuple is null and every step below is skipped, including the queue
        // cancel.
        val tuple = if (!(flags as VelreTiaConfigImpl).isFeatureEnabled()) null else pairOfMigration
        if (tuple != null) {
            val currentSessionId = (tuple.first as SessionRecord).id
            var previousSessionId = (tuple.second as SessionRecord?)?.id
            val repo = context
            val config = repo.config as VelreTiaConfigImpl
            val database = repo.appFlowDatabase
            val sessionManager = repo.sessionManager
            if (config.isFeatureEnabled()) {
                // The core session id is copied only onto open flows of this launch that lack one,
                // so each flow keeps the first core session id written to it.
                val coreSessionId = (sessionManager as SessionManagerImpl).currentSession?.coreSessionId
                if (coreSessionId != null) {
                    val appLaunchId = repo.appLaunchId
                    database.runCatching {
                        val connection = openDatabase()
                        val values = ContentValues()
                        values.put("first_core_session_id", coreSessionId)
                        connection.update(
                            "apm_flow",
                            values,
                            "first_core_session_id IS NULL AND apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                            arrayOf(appLaunchId),
                        )
                    }.onFailure { throwable -> database.logError("set active flows coreSessionId", throwable) }
                        .getOrDefault(0)
                }
                val appLaunchId2 = repo.appLaunchId
                // Open flows of this launch move to the current session. This runs before the
                // trims, so those rows fall outside the other-sessions trim below.
                database.runCatching {
                    val connection = openDatabase()
                    val values = ContentValues()
                    values.put("apm_session_id", currentSessionId)
                    connection.update(
                        "apm_flow",
                        values,
                        "apm_flow.app_launch_id = ? AND apm_flow.is_ended = 0",
                        arrayOf(appLaunchId2),
                    )
                }.onFailure { throwable -> database.logError("migrate app flows", throwable) }
                    .getOrNull()
            }
            if (config.isFeatureEnabled()) {
                // When the caller gives no previous session, it is read from the session store. A
                // read error is reported and treated as no previous session, which skips the
                // counting and trimming.
                if (previousSessionId == null) {
                    // Look up the previous session from the session store
                    val sessionStore = (sessionManager as SessionManagerImpl).sessionStore
                    val query = SessionQuery(sessionStore, currentSessionId, 1)
                    val executor = sessionStore.executor as DatabaseExecutor
                    val previousSession = try {
                        query.execute()
                    } catch (e: Exception) {
                        ErrorReporter.report(0, "Error while reading the previous session", e)
                        null
                    } as SessionRecord?
                    previousSessionId = previousSession?.id
                }
                if (previousSessionId != null) {
                    // The count is taken before trimming, so the recorded total includes flows
                    // that the trim then deletes; a failed query counts as 0.
                    val count = database.runCatching {
                        openDatabase()
                            .rawQuery("SELECT COUNT(*) FROM apm_flow WHERE apm_session_id = ?", arrayOf(previousSessionId))
                            ?.use { cursor -> if (cursor.moveToFirst()) cursor.getInt(0) else 0 }
                    }.onFailure { throwable -> database.logError("get app flows count", throwable) }
                        .getOrNull() ?: 0
                    val counters = repo.counters
                    counters.setCount(count, previousSessionId, "apm_flow_total_count")
                    val requestLimit = config.getRequestLimit()
                    // Keep only the newest flows of the previous session
                    val trimmed = database.runCatching {
                        openDatabase().delete(
                            arrayOf(previousSessionId, previousSessionId, requestLimit.toString()),
                            "apm_flow",
                            "apm_session_id = ? AND id NOT IN (SELECT id FROM apm_flow WHERE apm_session_id = ? ORDER BY id DESC LIMIT ?)",
                        )
                    }.onFailure { throwable -> database.logError("trim app flows", throwable) }
                        .getOrNull()
                    val droppedCount = trimmed ?: 0
                    // A zero or failed delete records no dropped count and logs nothing.
                    val dropped = droppedCount.takeIf { it > 0 }
                    if (dropped != null) {
                        counters.setCount(dropped, previousSessionId, "apm_flow_dropped_count")
                        repo.logger.log("Flows dropped count: %R".replace("%R", dropped.toString()))
                    }
                    val storeLimit = config.getStoreLimit()
                    // Keep only the newest flows of all other sessions
                    database.runCatching {
                        openDatabase().delete(
                            arrayOf(currentSessionId, currentSessionId, storeLimit.toString()),
                            "apm_flow",
                            "(apm_session_id != ? OR apm_session_id IS NULL)  AND id NOT IN (SELECT id FROM apm_flow WHERE (apm_session_id != ? OR apm_session_id IS NULL) ORDER BY id DESC LIMIT ?)",
                        )
                    }.onFailure { throwable -> database.logError("trim app flows", throwable) }
                        .getOrNull()
                }
            }
            // The velreTia queue is cancelled only when an analytics client is present and the
            // session settings are enabled.
            if (analytics != null) {
                if (sessionSettings?.enabled == true) {
                    TaskRunner.cancelQueue(TaskQueues.velreTia)
                }
            }
        }
        return Unit
    }
}
