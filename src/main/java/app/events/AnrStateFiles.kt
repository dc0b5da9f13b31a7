package app.events

import java.io.File

/**
 * The state files written for ANRs.
 */
object AnrStateFiles {
    /**
     * Deletes the state file (nothing for null); true when it is gone.
     */
    @JvmStatic
    fun delete(file: File?): Boolean = file == null || !file.exists() || file.delete()
}
