package app.tracking

/**
 * Whether (and when) the SDK was invoked by the user.
 */
object InvocationTracker {
    @Volatile
    private var invokedAt = 0L

    @JvmStatic
    fun markInvoked() {
        invokedAt = System.currentTimeMillis()
    }

    @JvmStatic
    fun wasInvoked(): Boolean = invokedAt > 0L
}
