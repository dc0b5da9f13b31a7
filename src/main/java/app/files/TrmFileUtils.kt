package app.files

import app.capture.CaptureUtils
import java.io.File

/**
 * The files of a session's terminations ("trm") folder: termination records named
 * "<millis>-vld" (validated) or "<millis>-bl" (baseline), and the session's snapshot, whose
 * name takes a suffix once it is validated ("-vld") or migrated ("-mig").
 */
object TrmFileUtils {
    private const val SNAPSHOT = "snapshot"

    /** The newest validated termination file of [sessionDir], or null when there is none. */
    @JvmStatic
    fun findLatestTrmFile(sessionDir: File): File? = latest(sessionDir, "-vld")

    /** The newest baseline termination file of [sessionDir], or null when there is none. */
    @JvmStatic
    fun findLatestSessionFile(sessionDir: File): File? = latest(sessionDir, "-bl")

    /** Renames [file] so that its [suffix] becomes "-mig"; false when the rename fails. */
    @JvmStatic
    fun renameToMigrated(file: File, suffix: String): Boolean =
        file.renameFile(file.name.removeSuffix(suffix) + "-mig")

    /** Adds [suffix] to the name of the snapshot of [sessionDir], when it has one. */
    @JvmStatic
    fun appendSuffixToSnapshot(sessionDir: File, suffix: String) {
        snapshotFile(sessionDir).takeIf { it.exists() }?.let { it.renameFile(it.name + suffix) }
    }

    /** The snapshot file of [sessionDir] (not yet validated nor migrated). */
    @JvmStatic
    fun snapshotFile(sessionDir: File): File = File(CaptureUtils.getTrmDir(sessionDir), SNAPSHOT)

    private fun latest(sessionDir: File, suffix: String): File? =
        CaptureUtils.getTrmDir(sessionDir).listFiles { f -> f.name.endsWith(suffix) }
            ?.maxByOrNull { it.name.removeSuffix(suffix).toLongOrNull() ?: Long.MIN_VALUE }
}
