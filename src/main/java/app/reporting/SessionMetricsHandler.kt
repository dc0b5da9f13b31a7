package app.reporting

import app.apm.ApmSessionProvider

/**
 * Ties performance-monitoring sessions to the SDK core's sessions: linkSession records which
 * monitoring session ran during a core session (by the core session's id).
 */
class SessionMetricsHandler(val sessionProvider: ApmSessionProvider) {
    private val links = LinkedHashMap<String, Any>()

    @Synchronized
    fun linkSession(coreSessionId: String, apmSession: Any) {
        links[coreSessionId] = apmSession
    }

    @Synchronized
    fun linkedSession(coreSessionId: String): Any? = links[coreSessionId]
}
