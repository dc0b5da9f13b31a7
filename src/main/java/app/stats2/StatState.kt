package app.stats2

/** Whether stats are collected and sent: ENABLED sends, COLLECT_ONLY keeps them, DISABLED drops them, PENDING until the server says. */
enum class StatState {
    ENABLED,
    COLLECT_ONLY,
    DISABLED,
    PENDING
}
