package session

/** The session in progress, null until one is begun or read back. */
object SessionTracker {
    @JvmField
    @Volatile
    var currentSession: SessionInfo? = null
}
