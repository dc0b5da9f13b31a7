package splitentries

import splits.SplitFile
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Collects the files an extraction writes from a split's zip; kind names the extraction.
 */
class EntryCollector(
    private val collected: MutableSet<Any?>,
    @JvmField val split: SplitFile,
    @JvmField val zipFile: ZipFile,
    private val kind: Int,
) {
    /**
     * Records that entry was extracted to file.
     */
    fun onExtracted(entry: ZipEntry, file: File) {
        collected.add(file)
    }
}
