package replayanalytics

/**
 * The checks a session replay passed before upload; each one that failed (false) is reported by
 * its code (501 to 543) in the replay's analytics.
 */
class ReplayChecks {
    @JvmField var check501: Boolean = true
    @JvmField var check511: Boolean = true
    @JvmField var check512: Boolean = true
    @JvmField var check521: Boolean = true
    @JvmField var check522: Boolean = true
    @JvmField var check531: Boolean = true
    @JvmField var check532: Boolean = true
    @JvmField var check541: Boolean = true
    @JvmField var check542: Boolean = true
    @JvmField var check543: Boolean = true
}
