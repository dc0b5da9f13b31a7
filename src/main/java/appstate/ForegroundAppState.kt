package appstate

/** The app came to the foreground at timestamp (microseconds). */
class ForegroundAppState(@JvmField val timestamp: Long) : AppState()
