package events

import command.Command
import eventlogs.DispatchLog
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService

/**
 * Kind 0: runs on the listener's own executor and hands it the command; the latch counts down
 * when the listener has finished (or failed) with it.
 */
class ListenerDispatch(
    private val entry: Map.Entry<EventListener, ExecutorService>,
    private val command: Command,
    private val latch: CountDownLatch,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        try {
            entry.key.onEvent(command) { latch.countDown() }
        } catch (e: Exception) {
            DispatchLog.error(e)
            latch.countDown()
        }
    }
}
