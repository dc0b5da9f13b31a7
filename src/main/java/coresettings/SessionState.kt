package coresettings

/**
 * The core session's state: its id and when it started (null and 0 before a session).
 */
class SessionState(@JvmField var sessionId: String? = null, @JvmField var startedAt: Long = 0L) {
    // Whether a report of this session may add a screen recording (off unless set).
    @JvmField var enabled: Boolean = false
}
