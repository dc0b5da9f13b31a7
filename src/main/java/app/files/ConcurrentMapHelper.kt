package app.files

import java.io.File

/**
 * Names of a crash directory's serialized state: the current file, and the one kept from the
 * previous write, which readers fall back to when the current one is missing.
 */
object ConcurrentMapHelper {
    private const val STATE_FILE = "crash_state"
    private const val OLD_SUFFIX = "-old"

    @JvmStatic
    fun primaryStateFile(directory: File): File = File(directory, STATE_FILE)

    @JvmStatic
    fun fallbackStateFile(directory: File): File = File(directory, STATE_FILE + OLD_SUFFIX)
}
