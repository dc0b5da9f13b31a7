package sync

import net.ellazo.Header2

/**
 * Gives one part of the SDK's sync request: its payload under its key, and true when there was
 * nothing of it to send.
 */
interface SyncProvider {
    fun createSyncPayload(): Pair<Header2, Boolean>
}
