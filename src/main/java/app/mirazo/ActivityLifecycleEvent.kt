package app.mirazo

/** An activity's lifecycle step, in lifecycle order (listeners may match by ordinal). */
enum class ActivityLifecycleEvent {
    CREATED,
    STARTED,
    RESUMED,
    PAUSED,
    STOPPED,
    DESTROYED
}
