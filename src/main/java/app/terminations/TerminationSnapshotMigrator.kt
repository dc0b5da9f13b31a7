package app.terminations

import android.content.Context
import app.crash.CrashMetadata
import app.files.TrmFileUtils
import app.repro3.ReproScreenshotsController
import java.io.File
import java.io.FileInputStream
import java.io.ObjectInputStream

/**
 * Turns the terminations folders of past sessions into termination incidents: a snapshot is
 * validated against the last time the app was active (within [TerminationsConfig.maxValidationDelay]).
 */
class TerminationSnapshotMigrator(
    val context: Context?,
    val terminationsCache: TerminationsCacheWriter,
    val configurations: ReproScreenshotsController,
    val configurationsProvider: TerminationsConfigProvider,
    val lastActiveTime: Long?
) {
    companion object {
        /** The session's stored state, or null when it has none or it can't be read. */
        @JvmStatic
        fun readState(sessionDir: File): CrashMetadata? =
            readObject(File(TrmFileUtils.snapshotFile(sessionDir).parentFile, "state")) as? CrashMetadata

        /** The session's snapshot not yet validated nor migrated, or null. */
        @JvmStatic
        fun readSnapshot(sessionDir: File): TerminationSnapshot? =
            readObject(TrmFileUtils.snapshotFile(sessionDir)) as? TerminationSnapshot

        @JvmStatic
        fun readObject(file: File): Any? =
            if (!file.exists()) null
            else runCatching { FileInputStream(file).use { ObjectInputStream(it).readObject() } }.getOrNull()
    }
}

/** The terminations settings: how long after a snapshot the app may last be active for it to count. */
class TerminationsConfig(var maxValidationDelay: Long = 20_000L)

fun interface TerminationsConfigProvider {
    val configurations: TerminationsConfig
        get() = get()

    fun get(): TerminationsConfig
}
