package app.optional

/**
 * An optional value that is there.
 */
class PresentValue<T>(@JvmField val value: T)
