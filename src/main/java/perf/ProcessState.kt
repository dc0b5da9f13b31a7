package perf

/** Which process state a performance metric covers. */
enum class ProcessState {
    FOREGROUND_BACKGROUND,
    FOREGROUND_ONLY,
    BACKGROUND_ONLY,
}
