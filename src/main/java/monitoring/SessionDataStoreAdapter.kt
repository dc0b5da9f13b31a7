package monitoring

import app.callbacks.DispatchTask
import app.core.dispatch.Dispatcher
import app.files.FileNameFilter
import app.mapping.ReportMapper
import app.message.send.TaskCallable
import app.session3.FeatureData
import logging.DebugLogger
import org.json.JSONObject
import sessiondata.SessionDataHandler

internal class SessionDataStoreAdapter(
    private val dataStore: DataStore,
    private val serializer: ReportMapper,
) : SessionDataHandler {

    /**
     * Deletion is only queued on the store executor; this returns before any file is removed.
     */
    override fun dropSessions(sessionsIds: MutableList<String>) {
        DebugLogger.info("[Monitoring] Dropping session data for sessions $sessionsIds", "IBG-SR")
        dataStore
            .executor
            .execute(DispatchTask(10, FileNameFilter(sessionsIds), dataStore))
    }

    /**
     * Blocks the caller until the task finishes. Null sessions are skipped, and a later session
     * with the same id replaces an earlier one.
     */
    override fun collectSessionData(sessionsIds: ArrayList<String>): MutableMap<String?, FeatureData?> {
        DebugLogger.info("[Monitoring] Collecting session data for sessions $sessionsIds", "IBG-SR")
        return dataStore.executor.submit(
            TaskCallable(Dispatcher(4), FileNameFilter(sessionsIds), dataStore, 1)
        )
            .get()
            .filterNotNull()
            .associateBy(
                { session -> session.sessionId },
                { session -> FeatureData("sra", serializer.map(session) as JSONObject) }
            )
    }
}
