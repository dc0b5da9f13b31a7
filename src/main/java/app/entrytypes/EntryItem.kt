package app.entrytypes

/**
 * One entry kind: its name and value.
 */
class EntryItem(@JvmField val name: String, @JvmField val value: Int)
