package recording

/** What the screen recorder is told to do. */
enum class RecordingAction {
    START,
    STOP_KEEP,
    STOP_DELETE,
}
