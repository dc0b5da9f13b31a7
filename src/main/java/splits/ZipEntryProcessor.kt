package splits

import java.util.zip.ZipFile

/**
 * Handles the entries of a split's zip file.
 */
interface ZipEntryProcessor {
    fun extractEntries(file: ZipFile, entries: HashSet<*>)
}
