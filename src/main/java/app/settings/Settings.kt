package app.settings

/** Settings of the proactive bug reporting kept for the running process. */
object Settings {
    /** When the last proactive report prompt started, in epoch milliseconds; 0 before any. */
    @JvmStatic
    @Volatile
    var lastSent: Long = 0L
}
