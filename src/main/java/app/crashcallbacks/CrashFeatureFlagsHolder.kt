package app.crashcallbacks

/** The holder the crash-sent callback checks before it touches the application state. */
object CrashFeatureFlagsHolder
