package splitcompat

import java.io.File
import java.io.IOException

/**
 * Called for each native library of a split that must be extracted to destFile.
 */
interface NativeLibraryExtractionCallback {
    @Throws(IOException::class)
    fun extractNativeLibrary(entry: NativeLibraryEntry, destFile: File, forceFullReExtraction: Boolean)
}
