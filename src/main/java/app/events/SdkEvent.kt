package app.events

/**
 * An event of the SDK core on its bus: a payload and its type.
 */
class SdkEvent(@JvmField val payload: Any?, @JvmField val type: Int)
