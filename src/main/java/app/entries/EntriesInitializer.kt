package app.entries

import app.entrytypes.EntryItem

/**
 * Builds the entry kinds on first use.
 */
class EntriesInitializer private constructor() : () -> Array<EntryItem> {
    override fun invoke(): Array<EntryItem> = arrayOf(EntryItem("default", 0))

    companion object {
        @JvmField
        val INSTANCE = EntriesInitializer()
    }
}
