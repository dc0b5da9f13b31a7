package report.attachments

/** The running session's state as the report attachments read it; one per process while held. */
class SessionState {
    /** Whether the session records (screen recording and its attachments). */
    @JvmField
    @Volatile
    var enabled: Boolean = false
}
