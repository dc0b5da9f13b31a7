package sync

/**
 * A task for the chat SDK's single-threaded init executor. Kind 3 does nothing: it is queued only
 * so that whoever waits on it waits until the tasks queued before it (a pending init) have run.
 */
class DatabaseSetupTask(private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            3 -> {}
        }
    }
}
