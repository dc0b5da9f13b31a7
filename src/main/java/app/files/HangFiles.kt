package app.files

import android.content.Context
import java.io.File
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/**
 * Files of a fatal-hang report in its saving directory: the state file, and the repro-step
 * screenshots zipped into one file.
 */
object HangFiles {
    /** The state file named [name] in [directory] (created with its directory when missing). */
    @JvmStatic
    fun getStateFile(directory: File, name: String): File {
        if (!directory.exists()) directory.mkdirs()
        return File(directory, "$name.txt")
    }

    /**
     * Zips the screenshots of [screenshotsDir] into the hang's [savingDirectory]; gives the zip's
     * path (null when there was nothing to copy or the copy failed) and whether it is encrypted
     * (never, here).
     */
    @JvmStatic
    fun copyReproScreenshots(
        context: Context,
        hangId: String,
        savingDirectory: File,
        screenshotsDir: File,
    ): Pair<String?, Boolean> {
        val files = screenshotsDir.listFiles()?.filter { it.isFile }.orEmpty()
        if (files.isEmpty()) return Pair(null, false)
        return try {
            if (!savingDirectory.exists()) savingDirectory.mkdirs()
            val zip = File(savingDirectory, "repro_screenshots_$hangId.zip")
            ZipOutputStream(zip.outputStream()).use { out ->
                files.forEach { file ->
                    out.putNextEntry(ZipEntry(file.name))
                    file.inputStream().use { it.copyTo(out) }
                    out.closeEntry()
                }
            }
            Pair(zip.path, false)
        } catch (e: Exception) {
            Pair(null, false)
        }
    }
}
