package buildmetrics

/** Times the SDK build: when it started and how long the last one took (ms, -1 before one ends). */
object BuildTimer {
    @JvmStatic
    @Volatile
    var startTime: Long = 0L

    @JvmStatic
    @Volatile
    var lastDurationMs: Long = -1L

    @JvmStatic
    fun stop(now: Long) {
        lastDurationMs = now - startTime
    }
}
