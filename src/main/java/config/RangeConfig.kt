package config

/**
 * A range of values a setting accepts.
 */
class RangeConfig(@JvmField val min: Float, @JvmField val max: Float)
