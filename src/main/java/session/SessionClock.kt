package session

/** The v3 sessions' clock: wall time for start stamps, a monotonic one for durations. */
object SessionClock {
    @JvmStatic
    fun currentTimeMillis(): Long = System.currentTimeMillis()

    @JvmStatic
    fun elapsedNanos(): Long = System.nanoTime()
}
