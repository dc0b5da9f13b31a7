package sessions

import apmlog.ApmLogger

/** The APM sessions table's helpers: its logger and SQL for lists of session ids. */
class SessionStore(@JvmField val logger: ApmLogger = ApmLogger()) {
    companion object {
        /** "(?,?,?)" for three ids: one bind placeholder per id. */
        @JvmStatic
        fun inClausePlaceholders(count: Int): String = (0 until count).joinToString(",", "(", ")") { "?" }
    }
}
