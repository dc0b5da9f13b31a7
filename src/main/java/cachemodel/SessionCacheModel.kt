package cachemodel

/**
 * A monitoring session as the session cache keeps it; the trace handlers hand the session that a
 * new one replaced on to their tasks in this form, which attach its id to the stored traces.
 */
interface SessionCacheModel {
    val id: String
}
