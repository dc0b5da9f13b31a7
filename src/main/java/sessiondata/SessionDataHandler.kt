package sessiondata

import app.session3.FeatureData

/**
 * A feature's stored data of past sessions, for the sessions upload: collected by session id (as
 * the feature's part of each session's payload) and dropped once sent.
 */
internal interface SessionDataHandler {
    fun dropSessions(sessionsIds: MutableList<String>)

    fun collectSessionData(sessionsIds: ArrayList<String>): MutableMap<String?, FeatureData?>
}
