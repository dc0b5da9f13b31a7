package sendbird.chat

/**
 * How much the chat SDK logs, from everything (VERBOSE) to nothing (NONE).
 */
enum class LogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    NONE
}
