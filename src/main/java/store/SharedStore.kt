package store

import options.StoreOptions
import java.io.File

/**
 * The entries the performance features share between their request handlers, made from files by
 * entryFactory and kept up to options.maxEntries (oldest first out). One instance is shared, held
 * weakly by the service provider.
 */
class SharedStore(@JvmField val options: StoreOptions, @JvmField val entryFactory: (File) -> Any?) {
    private val entries = ArrayDeque<Any>()

    @Synchronized
    fun put(file: File) {
        val entry = entryFactory(file) ?: return
        entries.addLast(entry)
        while (entries.size > options.maxEntries) entries.removeFirst()
    }
}
