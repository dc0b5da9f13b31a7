package terminationsync

import terminations.Termination

/**
 * Told when a termination was synced with the server.
 */
interface TerminationSyncHandler {
    fun onSynced(termination: Termination)
}
