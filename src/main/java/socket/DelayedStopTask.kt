package socket

import response.ResponseListener
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

/**
 * A timer of the chat SDK on a thread of its own (named name): once started it tells its listener
 * after delayMs, then every intervalMs (when above 0) until it is stopped. A stopped timer can't
 * be started again. interrupt says whether stopping may interrupt a listener call in progress when
 * the caller does not say.
 */
class DelayedStopTask(
    val name: String,
    val delayMs: Long,
    val intervalMs: Long,
    val interrupt: Boolean,
    private val listener: ResponseListener,
    val data: Any? = null,
) {
    /** The same timer with a block for its listener. */
    constructor(name: String, delayMs: Long, intervalMs: Long, interrupt: Boolean, block: () -> Unit) :
        this(name, delayMs, intervalMs, interrupt, object : ResponseListener {
            override fun onTimeout() = block()
        })

    private var executor: ScheduledExecutorService? = null
    private var future: ScheduledFuture<*>? = null
    private var stopped = false

    @Synchronized
    fun start() {
        if (stopped || future != null) return
        val service = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, name).apply { isDaemon = true } }
        executor = service
        val tick = Runnable { listener.onTimeout() }
        future = if (intervalMs > 0) {
            service.scheduleAtFixedRate(tick, delayMs.coerceAtLeast(0), intervalMs, TimeUnit.MILLISECONDS)
        } else {
            service.schedule(tick, delayMs.coerceAtLeast(0), TimeUnit.MILLISECONDS)
        }
    }

    fun schedule() = start()

    @Synchronized
    fun stop(interrupt: Boolean = this.interrupt) {
        stopped = true
        future?.cancel(interrupt)
        future = null
        executor?.let { if (interrupt) it.shutdownNow() else it.shutdown() }
        executor = null
    }

    fun cancel(interrupt: Boolean) = stop(interrupt)

    override fun toString(): String = "DelayedStopTask(name=$name, delayMs=$delayMs, intervalMs=$intervalMs, stopped=$stopped)"
}
