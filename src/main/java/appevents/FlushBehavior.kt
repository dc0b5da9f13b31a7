package appevents

/** AUTO flushes on the timer and on the event threshold; EXPLICIT_ONLY waits for an explicit flush. */
enum class FlushBehavior {
    AUTO,
    EXPLICIT_ONLY
}
