package app.storage

import java.io.File

/**
 * Files of one kind under a directory, each tagged with the version that wrote it (in a ".version"
 * side file).
 */
class FileStore(@JvmField val directory: File, @JvmField val versionSource: VersionSource) {
    /**
     * Gives the current version.
     */
    fun interface VersionSource {
        fun getVersion(): String?
    }

    fun listFiles(): ArrayList<File> =
        ArrayList(directory.listFiles()?.filter { it.isFile && !it.name.endsWith(VERSION_SUFFIX) } ?: emptyList())

    companion object {
        private const val VERSION_SUFFIX = ".version"

        @JvmStatic
        fun readVersion(file: File): String? {
            val versionFile = File(file.path + VERSION_SUFFIX)
            return if (versionFile.exists()) versionFile.readText() else null
        }

        @JvmStatic
        fun deleteFile(file: File) {
            File(file.path + VERSION_SUFFIX).delete()
            file.delete()
        }
    }
}
