package app.rxevents

/**
 * A stream notification carrying the next value.
 */
class NextEvent(@JvmField val value: Any?) {
    override fun toString(): String = "OnNextNotification[$value]"
}
