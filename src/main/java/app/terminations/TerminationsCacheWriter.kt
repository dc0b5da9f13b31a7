package app.terminations

import android.content.Context
import app.termination.TerminationState
import storage.TerminationStorage

/** Where migrated terminations are kept; by default on disk through [TerminationStorage]. */
interface TerminationsCacheWriter {
    fun insert(context: Context, state: TerminationState)

    companion object {
        @JvmField
        val DISK: TerminationsCacheWriter = object : TerminationsCacheWriter {
            override fun insert(context: Context, state: TerminationState) {
                TerminationStorage.save(context, state)
            }
        }
    }
}
