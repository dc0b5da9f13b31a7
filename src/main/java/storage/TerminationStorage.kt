package storage

import android.content.Context
import app.termination.TerminationState
import org.json.JSONObject
import java.io.File

/**
 * Keeps a termination incident on disk: its record (id, session, state file, attempts) as
 * termination.json in the incident's own directory.
 */
object TerminationStorage {
    const val FILE_NAME = "termination.json"

    /** Writes the record; the file written, or null when the directory can't be made. */
    @JvmStatic
    fun save(context: Context, state: TerminationState): File? {
        val directory = state.getCrashFile(context)
        if (!directory.exists() && !directory.mkdirs()) return null
        val record = JSONObject()
            .put("id", state.id)
            .put("session_id", state.sessionId)
            .put("state_file", state.stateFile?.toString())
            .put("attempt_count", state.attemptCount)
        val file = File(directory, FILE_NAME)
        file.writeText(record.toString())
        return file
    }
}
