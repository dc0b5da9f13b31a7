package metrics

/**
 * Reads a UI-loading metric value.
 */
interface MetricReader
