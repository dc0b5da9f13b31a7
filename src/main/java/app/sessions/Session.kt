package app.sessions

/**
 * One app session as the session observers report it: its id and when it started (ms).
 */
class Session(@JvmField val id: String, @JvmField val startedAt: Long)
