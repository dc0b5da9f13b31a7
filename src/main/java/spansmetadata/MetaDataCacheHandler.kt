package spansmetadata

/**
 * A part of the APM spans feature a spans component is built with.
 */
interface MetaDataCacheHandler
