package sessionstore

import app.session3.CoreSession
import app.session3.SessionState

/** The stored v3 sessions by id and state: listing them, moving them between states, removing them. */
internal interface SessionStoreBase {
    /** Each stored session in one of [states], as its id with its state. */
    fun getSessionsByStatus(vararg states: SessionState): List<Pair<String, SessionState>>

    /** Moves the sessions of [ids] that are in [from] to [to]; the others are left as they are. */
    fun updateSessionStatus(from: SessionState, to: SessionState, ids: List<String>)

    /** Each stored session in [state], as its id with its state. */
    fun getSessionIdentifiers(state: SessionState): List<Pair<String, SessionState>>

    fun deleteSessions(ids: List<String>)

    /** At most [limit] stored sessions in [state], oldest first. */
    fun getSessions(state: SessionState, limit: Int): List<CoreSession>
}
