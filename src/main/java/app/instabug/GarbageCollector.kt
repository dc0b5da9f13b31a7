package app.instabug

/**
 * Removes the session-replay monitoring data that is no longer needed; the monitor runs it each
 * time it sets up its directory.
 */
fun interface GarbageCollector {
    operator fun invoke()
}
