package splitcompat

import java.util.zip.ZipEntry

/**
 * A native library inside a split APK: its name and its zip entry.
 */
class NativeLibraryEntry(@JvmField val zipEntry: ZipEntry, @JvmField val libraryName: String)
