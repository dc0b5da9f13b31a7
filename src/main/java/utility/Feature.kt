package utility

/** Features of the event-logging core that a gatekeeper can switch; each has a default. */
enum class Feature(val defaultEnabled: Boolean) {
    ModelRequest(false),
    RestrictiveDataFiltering(false),
    IntelligentIntegrity(false),
    SuggestedEvents(false),
    Instrument(true)
}
