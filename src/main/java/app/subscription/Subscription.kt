package app.subscription

/**
 * A listener registered under a key; immediate listeners are called on the caller's thread.
 */
class Subscription(@JvmField val listener: Any?, @JvmField val isImmediate: Boolean)
