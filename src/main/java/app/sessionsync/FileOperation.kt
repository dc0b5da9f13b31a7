package app.sessionsync

import com.instabug.library.sessionreplay.monitoring.MissingFileException
import com.instabug.library.sessionreplay.monitoring.j_2
import app.files.Operation
import app.files.ValidatedFile
import app.errors.ErrorLogger.logFailure
import app.logging.LOGI as info
import app.logging.LOGW as w
import app.logging.logMessage as errorMessage
import app.utils.andCreateDirectories
import app.utils.andCreateDirectory
import app.utils.createFile
import app.utils.deleteDirectoryTree
import app.utils.nullIfExists
import app.utils.nullIfMissing
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Represents all filesystem operations for a Session Replay synced session.
 * The operation to run is selected by [type].
 */
class FileOperation(@JvmField val type: Int) : Operation {

    /**
     * Any type other than 0–3 falls to makeDirectories. An input of the wrong class throws
     * ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any = when (type) {
        // Total size of the sessions files in bytes.
        0 -> getSessionTotalFilesSize(input as List<SessionDir>)
        // Zips all session screenshots (leafs inside the screenshots dir) into a zip file.
        1 -> (input as SessionDir).zipScreenshots()
        // Deletes a full directory recursively.
        2 -> deleteDirectory(input as ValidatedFile)
        // Makes a single directory; if the directory exists the operation has no effect.
        3 -> makeDirectory(input as ValidatedFile)
        // Creates a directory along with its ancestors if it doesn't exist.
        else -> makeDirectories(input as ValidatedFile)
    }

    /**
     * Calculates the total size of the sessions files in bytes.
     */
    private fun getSessionTotalFilesSize(
        sessionDirs: List<SessionDir>
    ): Long = sessionDirs.sumOf { sessionDir ->
        val logsFile =
            sessionDir.getLogsFile().takeIf { it.exists() }
                ?: sessionDir.getCpLogsFile().takeIf { it.exists() }

        // With neither logs file present, logs add 0.
        val logsSize: Long = logsFile?.length() ?: 0L

        val screenshotsDir = ValidatedFile(sessionDir.getDir(), "screenshots")
        val screenshotsFolderSize: Long? =
            screenshotsDir
                .takeIf { it.exists() }
                ?.listFiles()
                ?.sumOf { it.length() }

        // A present screenshots folder means zipping has not happened yet, so its direct files are
        // counted instead of the zip. For example, files of 100 and 200 bytes give 300 even if an
        // older zip exists. The zip is counted only when the folder is absent or cannot be listed.
        val zippedScreenshotsSize: Long =
            screenshotsFolderSize
                ?: sessionDir.getScreenshotsZip().takeIf { it.exists() }?.length()
                ?: 0L

        logsSize + zippedScreenshotsSize
    }

    /**
     * Zip all existing screenshots (available at the session's screenshots directory)
     * if any into a single zip file [SessionDir.screenshotsZip].
     *
     * Note: if the screenshots directory is empty of files it won't result in an empty zip file.
     * Check if zip file exists prior to usage.
     */
    private fun SessionDir.zipScreenshots() {
        kotlin.runCatching {
            val screenshotsDir = ValidatedFile(getDir(), "screenshots")
            val screenshotsFiles = screenshotsDir
                .listFiles()
                ?.filter { !it.isDirectory }
            // A missing or file-less folder creates no zip and deletes nothing.
            if (!screenshotsFiles.isNullOrEmpty()) {
                zipFiles(
                    getScreenshotsZip(),
                    sourceFiles = screenshotsFiles
                )
                // The folder is removed only after the zip was written. If zipping throws, the
                // screenshots stay in place and are still counted by size.
                screenshotsDir.deleteRecursively()
            }
        }
            .getOrElse { throw j_2("555", "Failed to zip screenshots", it) }
    }

    fun deleteDirectory(input: ValidatedFile) {
        val result = kotlin.runCatching {
            info("[File Op] Deleting directory $input")
            input.nullIfMissing()?.deleteDirectoryTree() ?: run {
                w("[File Op] Directory doesn't exist (already deleted)", "IBG-Core")
            }
        }
        logFailure(6, result, errorMessage("[File Op] Error while deleting directory."), null)
    }

    private fun makeDirectory(directory: ValidatedFile) {
        val result = kotlin.runCatching {
            info("[File Op] Making directory $directory.")
            directory.nullIfExists()?.andCreateDirectory() ?: run {
                w("[File Op] Directory already exists.", "IBG-Core")
            }
        }
        logFailure(6, result, errorMessage("[File Op] Error while making directory."), null)
    }

    private fun makeDirectories(directory: ValidatedFile) {
        val result = kotlin.runCatching {
            info("[File Op] Making directory $directory with ancestors.")
            directory.nullIfExists()?.andCreateDirectories() ?: run {
                w("[File Op] Directory already exists.", "IBG-Core")
            }
        }
        logFailure(6, result, errorMessage("[File Op] Error while making directory with ancestors."), null)
    }

    companion object {

        @JvmStatic
        fun zipFiles(
            targetFile: File,
            sourceFiles: List<File>
        ) {
            // The parent and the file are created first so the existence check below passes for a
            // fresh target.
            targetFile.parentFile?.takeIf { !it.exists() }?.andCreateDirectories()
            if (!targetFile.exists()) targetFile.createFile()

            val target = targetFile.nullIfMissing()
                ?: throw MissingFileException("$targetFile Doesn't exist.")
            // Opening the stream without append replaces any earlier zip contents. Entry names are
            // bare file names, so the files must come from a single directory.
            ZipOutputStream(target.outputStream()).use { zipOut ->
                sourceFiles.forEach { file ->
                    file.inputStream().use { input ->
                        zipOut.putNextEntry(ZipEntry(file.name))
                        input.copyTo(zipOut, bufferSize = 1024)
                    }
                }
            }
        }
    }
}
