package app.bugevents

/** What the bug-report flow tells its listeners. */
enum class BugEvents {
    STATE_CHANGED,
    REPORT_SENT,
    REPORT_DISCARDED,
}
