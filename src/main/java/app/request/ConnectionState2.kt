package app.request

/**
 * The outcome of a connection that needed the fallback DNS lookup; null where it was not needed.
 */
enum class ConnectionState2 {
    SUCCEEDED_WITH_FALLBACK_DNS,
    FAILED_AFTER_FALLBACK_DNS
}
