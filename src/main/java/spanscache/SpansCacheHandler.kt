package spanscache

/**
 * A part of the APM spans feature a spans component is built with.
 */
interface SpansCacheHandler
