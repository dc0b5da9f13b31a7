package sessions

/**
 * Shows one stored session: the presenter keeps the session it is showing, and the known sessions
 * are looked up by id.
 */
open class SessionPresenter {
    @JvmField
    var currentSession: Any? = null

    @JvmField
    var shownSession: Any? = null

    open fun showSession(session: Any) {
        shownSession = session
    }

    companion object {
        private val sessions = java.util.concurrent.ConcurrentHashMap<String, Any>()

        @JvmStatic
        fun addSession(id: String, session: Any) {
            sessions[id] = session
        }

        @JvmStatic
        fun findSession(id: String?): Any? = if (id == null) null else sessions[id]
    }
}
