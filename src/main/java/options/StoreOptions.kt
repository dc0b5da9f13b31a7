package options

/** How many entries a shared store keeps; the oldest goes when one more is put. */
class StoreOptions(@JvmField val maxEntries: Int)
