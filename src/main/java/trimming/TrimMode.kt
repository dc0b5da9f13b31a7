package trimming

/** What happens to a screen recording when it is stopped: kept as it is, or trimmed. */
enum class TrimMode {
    STOP_TRIM_KEEP,
    STOP_TRIM_DELETE,
    NONE,
}
