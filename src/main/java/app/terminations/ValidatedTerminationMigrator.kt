package app.terminations

import android.content.Context
import app.crash.CrashMetadata
import app.files.TrmFileUtils
import app.repro3.ReproScreenshotsController
import java.io.File

/** Turns the validated terminations ("-vld" snapshots) of past sessions into termination incidents. */
class ValidatedTerminationMigrator(
    val context: Context?,
    val terminationsCache: TerminationsCacheWriter,
    val configurations: ReproScreenshotsController
) {
    companion object {
        @JvmStatic
        fun readState(sessionDir: File): CrashMetadata? = TerminationSnapshotMigrator.readState(sessionDir)

        /** The session's snapshot that passed validation, or null. */
        @JvmStatic
        fun readDetection(sessionDir: File): TerminationSnapshot? {
            val snapshot = TrmFileUtils.snapshotFile(sessionDir)
            return TerminationSnapshotMigrator.readObject(File(snapshot.parentFile, snapshot.name + "-vld")) as? TerminationSnapshot
        }
    }
}
