package sessionevents

/**
 * Session event: the app went to the background (no screen of it is visible any more), so the
 * running session stops; [byTermination] marks a stop because the app is ending.
 */
class ActionRunnable(val byTermination: Boolean)
