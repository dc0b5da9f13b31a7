package app.ratelimit

/**
 * A feature whose requests the server rate-limits; featureName is how the limit notice names it.
 */
enum class FeatureInfo(val featureName: String) {
    SESSION_REPLAY("Session Replay"),
    V3_SESSION("V3 Session")
}
