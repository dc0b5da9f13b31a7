package events

import command.Command
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/**
 * Kind 0: hands the command to one ordered listener and returns once the listener has finished
 * with it (or after ten seconds).
 */
class ListenerCall(@JvmField val kind: Int, private val listener: EventListener, private val command: Command) : Callable<Unit> {
    override fun call() {
        val done = CountDownLatch(1)
        listener.onEvent(command) { done.countDown() }
        done.await(10L, TimeUnit.SECONDS)
    }
}
