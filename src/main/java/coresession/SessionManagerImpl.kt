package coresession

import sessiondata.SessionRecord

/** The APM session manager: the store of past sessions and the session running now. */
class SessionManagerImpl(@JvmField val sessionStore: SessionStore) {
    @Volatile
    var currentSession: SessionRecord? = null
}
