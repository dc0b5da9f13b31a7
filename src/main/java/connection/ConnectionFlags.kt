package connection

/**
 * One gate of the request queue (normal or lazy requests): whether requests may go out now, and
 * whether some are waiting for it to open. Both start closed.
 */
class ConnectionFlags(val context: Any?) {
    @Volatile
    var isEnabled: Boolean = false

    @Volatile
    var isPending: Boolean = false

    // Command queue role (the send step): live while open; a lazy command waits for the gate
    val isLive: Boolean get() = isEnabled

    fun activate(lazy: Boolean) {
        if (lazy && !isEnabled) isPending = true
    }

    /** Forgets the requests waiting for the gate (on logout); whether it is open stays as set. */
    fun clear() {
        isPending = false
    }
}
