package app.session3

/**
 * When an in-memory session started: the wall-clock time in milliseconds and the monotonic
 * nano time taken at the same moment (for durations that a clock change does not upset).
 */
internal data class SessionTimes(val startTime: Long, val startNanoTime: Long)
