package sdkevent

/**
 * An SDK event: who it is for, its name and its source.
 */
class SdkEvent(@JvmField val selector: Any?, @JvmField val name: String, @JvmField val source: String)
