package models

/**
 * A user attribute: key, value and type (1 set by the SDK, 0 by the app).
 */
class UserAttribute(@JvmField val key: String, @JvmField val value: String?, @JvmField val type: Int)
