package apmconfig

/**
 * APM trace settings: whether traces are on and their time scale.
 */
class TraceConfig(@JvmField val enabled: Boolean = true, @JvmField val scale: Float = 1f)
