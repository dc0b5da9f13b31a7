package sessionquery

import coresession.SessionStore
import sessiondata.SessionRecord

/** The session that came offset sessions before sessionId (1: the one just before), or null. */
class SessionQuery(private val store: SessionStore, private val sessionId: String, private val offset: Int) {
    fun execute(): SessionRecord? = store.sessionsBefore(sessionId, offset).getOrNull(offset - 1)
}
