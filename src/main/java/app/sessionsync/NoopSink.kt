package app.sessionsync

/**
 * The session replay's fallback sink: what reaches it is dropped, so nothing is kept or sent
 * while no real sink is set. [kind] is the caller's number for it.
 */
class NoopSink(val kind: Int)
