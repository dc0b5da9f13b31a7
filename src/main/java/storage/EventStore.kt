package storage

import app.task.Executable
import synchronization.GuardedBlock

/**
 * The event store's guard: runs a block in its critical section (one database transaction) and
 * hands back the block's result.
 */
interface EventStore {
    fun runSynchronized(block: GuardedBlock): Any?

    fun runSynchronized(block: Executable): Any?
}
