package logconfig

/** How much the SDK's log keeps: lines in memory, and the size of one log file. */
class LogLimits(val maxLines: Int, val maxFileSizeBytes: Long) {
    companion object {
        @JvmStatic
        fun defaults(): LogLimits = LogLimits(1000, 5L * 1024 * 1024)
    }
}
