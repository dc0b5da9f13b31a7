package metrics

/**
 * Handles UI-loading metrics read through its reader.
 */
class UiLoadingMetricHandler(@JvmField val reader: MetricReader)
