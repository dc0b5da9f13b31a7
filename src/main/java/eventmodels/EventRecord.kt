package eventmodels

/**
 * One user event: its key and when it happened.
 */
class EventRecord(@JvmField val key: String, @JvmField val timestamp: Long = System.currentTimeMillis())
