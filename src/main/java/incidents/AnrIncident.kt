package incidents

import android.content.Context
import app.files.HangFiles
import metadata.CrashMetadata
import java.io.File

/**
 * An ANR found among the process exits, kept for sync: its id (the time it was found), the main
 * thread's and the other threads' traces, the message, the app metadata, and the id of its state
 * file. syncVersion, syncEnabled and state say how it is to be synced.
 */
class AnrIncident(
    @JvmField val id: String,
    @JvmField val mainThreadData: String,
    @JvmField val threadsData: String,
    @JvmField val message: String,
    @JvmField val metadata: CrashMetadata?,
    @JvmField val stateId: String,
) {
    @JvmField
    var syncVersion: String? = null

    @JvmField
    var syncEnabled: Boolean = false

    @JvmField
    var state: Int = 0

    /** Whether the app was in the background when it stopped responding. */
    @JvmField
    var isBackground: Boolean = false

    /** The incident's own directory under the app's files. */
    fun getSavingDirectory(context: Context): File = File(File(context.filesDir, "anrs"), id)

    /** The file the app state at the time of the ANR is written to. */
    fun getStateFile(context: Context): File = HangFiles.getStateFile(getSavingDirectory(context), "anr_state-$stateId")
}
