package app.sessionevents

/**
 * The SDK's session events, whose instance the session migration reads before it posts that the
 * sessions are stored.
 */
object SessionEvents
