package app.core.misc

/**
 * A change of the app's foreground/background state, stamped with when it happened; the bus
 * passes on only events newer than the last one it dispatched.
 */
open class AppStateEvent(@JvmField val timestamp: Long)
