package splits

import splitentries.EntryCollector
import java.io.File
import java.io.IOException

/**
 * Extracts the given entries of a split's APK into a directory, telling the collector each file
 * written.
 */
class SplitExtractor(private val directory: File) {
    @Throws(IOException::class)
    fun extract(split: SplitFile, entries: Set<*>, collector: EntryCollector) {
        directory.mkdirs()
        for (name in entries) {
            val entry = collector.zipFile.getEntry(name as? String ?: continue) ?: continue
            val target = File(directory, File(entry.name).name)
            collector.zipFile.getInputStream(entry).use { input ->
                target.outputStream().use { output -> input.copyTo(output) }
            }
            collector.onExtracted(entry, target)
        }
    }
}
