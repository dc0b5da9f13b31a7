package app.video

/**
 * What happens to a recording when it stops: deleted, kept, or trimmed and kept.
 */
enum class StopMode {
    STOP_DELETE,
    STOP_KEEP,
    STOP_TRIM_KEEP,
}
