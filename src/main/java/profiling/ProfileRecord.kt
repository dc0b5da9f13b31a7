package profiling

/** One sample of the session profiler, taken at timestamp (ms since the epoch). */
abstract class ProfileRecord {
    @JvmField
    val timestamp: Long = System.currentTimeMillis()
}
