package analytics

/**
 * The analytics runtime and the handler its work goes through.
 */
class AnalyticsRuntime(@JvmField val handler: Any?)
