package lifecycle

/** The SDK session events: a session starts, and finishes. */
enum class SessionState {
    START,
    FINISH,
}
