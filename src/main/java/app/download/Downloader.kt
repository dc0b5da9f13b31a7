package app.download

import app.registry.TaskRegistry
import app.sync.SyncListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs download tasks: the registry holds running tasks by id and queued ones (PendingEntry) by key,
 * and listeners hear about sync progress.
 */
class Downloader {
    @JvmField
    val registry = TaskRegistry()

    @JvmField
    val listeners = CopyOnWriteArrayList<SyncListener>()

    companion object {
        /** Queued entries in the order they were queued. */
        @JvmField
        val ENTRY_ORDER: Comparator<PendingEntry> = compareBy { it.sequence }
    }
}
