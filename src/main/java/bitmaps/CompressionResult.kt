package bitmaps

/**
 * How compressing a bitmap went: succeeded, or ran out of memory.
 */
class CompressionResult(@JvmField val succeeded: Boolean, @JvmField val outOfMemory: Boolean)
