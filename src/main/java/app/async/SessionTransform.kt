/*
 * Function objects chosen by mode: three of them read map entries, map values or a FeatureData
 * feature name, and mode 1 marks the given session ids as SYNCED and then deletes them.
 */
package app.async

import app.session3.FeatureData
import app.session3.SessionState

class SessionTransform(@JvmField val mode: Int) : (Any?) -> Any? {

    override fun invoke(input: Any?): Any? = when (mode) {
        0 -> (input as Map<*, *>).entries
        1 -> {
            val ids = input as List<String>
            SessionRepositories.sessionStore
                .updateSessionStatus(SessionState.READY_FOR_SYNC, SessionState.SYNCED, ids)
            SessionRepositories.deleteSessions(ids)
            // Returns Unit so that the action still fits the (Any?) -> Any? shape.
            Unit
        }
        2 -> (input as Map<*, *>).values
        else -> (input as FeatureData).featureName
    }

    companion object {
        @JvmField val entrySetMapper = SessionTransform(0)
        @JvmField val markSyncedAction = SessionTransform(1)
        @JvmField val valuesMapper = SessionTransform(2)
        @JvmField val valueMapper = SessionTransform(3)
    }
}
