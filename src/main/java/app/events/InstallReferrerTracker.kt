package app.events

/**
 * Tracks the install referrer for app events.
 */
object InstallReferrerTracker {
    @JvmField
    val tag: String = "InstallReferrerUtil"
}
