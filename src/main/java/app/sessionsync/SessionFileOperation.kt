/*
 * Performs one file step on the session given by name, chosen by type. Type 0 deletes its
 * directory, and type 1 returns a SessionDir only if its directory exists. Any other type creates
 * the batch file name.txt.
 */
package app.sessionsync

import app.errorhandling.onError
import app.files.Operation
import app.files.ValidatedFile
import app.utils.createDirectory
import app.utils.createFile
import app.utils.nullIfExists
import java.io.File

internal class SessionFileOperation(
    private val name: String,
    private val type: Int
) : Operation {
    /**
     * The result is Unit for deletion and batch creation, and a SessionDir or null for lookup.
     */
    override fun invoke(input: Any?) = when (type) {
        0 -> { // Deletion
            val parentDir = input as File
            val sessionDir = File(parentDir, name)
            if (sessionDir.exists()) sessionDir.deleteRecursively()
            Unit
        }

        1 -> { // Dir lookup
            val sessionsDir = input as File
            val sessionDir = SessionDir(sessionsDir, name)
            if (sessionDir.getDir().exists()) sessionDir else null
        }

        else -> { // Batch file creation
            val batchesDir = input as ValidatedFile
            runCatching {
                batchesDir.nullIfExists()?.createDirectory()
                File(batchesDir, "$name.txt").apply {
                    // An existing batch file is left untouched, so repeating the call keeps its
                    // contents.
                    if (!exists()) createFile()
                }
            }.onError("[File Op] Failed to create new batch file (Hub Op).")
            Unit
        }
    }
}
