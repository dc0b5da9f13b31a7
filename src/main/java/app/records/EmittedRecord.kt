package app.records

/**
 * A record emitted to a stream: its key and payload.
 */
class EmittedRecord(@JvmField val key: String?, @JvmField val payload: Any?)
