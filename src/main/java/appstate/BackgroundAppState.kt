package appstate

/** The app went to the background at timestamp (microseconds). */
class BackgroundAppState(@JvmField val timestamp: Long) : AppState()
