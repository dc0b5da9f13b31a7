package app.pools

/**
 * A size and its kind (0 bytes).
 */
class SizeSpec(@JvmField val size: Int, @JvmField val kind: Int)
