package app.reportcache

/** The bug report being composed, kept until it is sent or the SDK is reset. */
class ReportCache {
    @Volatile
    @JvmField
    var current: Any? = null

    fun reset() {
        current = null
    }

    companion object {
        @JvmField
        val instance = ReportCache()
    }
}
