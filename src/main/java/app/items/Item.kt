package app.items

/** One stored entry: its value, null when the entry holds none. */
open class Item(@JvmField val value: Any?)
