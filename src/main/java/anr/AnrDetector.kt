package anr

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService

/**
 * Main-thread watchdog. Its starter schedules [checkTask] with a fixed delay of 500 ms. Each check
 * posts a tick to the main looper unless one is still waiting; a tick that has waited
 * [ANR_THRESHOLD_MS] or more means the main thread is blocked, and that block is reported once to
 * [AnrHandler] with the main thread's stack. The tick running again ends the block.
 */
object AnrDetector {

    const val ANR_THRESHOLD_MS = 5000L

    @JvmField
    val scheduler: ScheduledExecutorService = Executors.newSingleThreadScheduledExecutor { runnable ->
        Thread(runnable, "anr-detector").apply { isDaemon = true }
    }

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    // System.nanoTime of the waiting tick's post, or 0 when no tick is waiting.
    @Volatile
    private var tickPostedAt = 0L

    @Volatile
    private var reportedThisBlock = false

    private val tick = Runnable {
        tickPostedAt = 0L
        reportedThisBlock = false
    }

    // A failing check is dropped; the next one runs 500 ms later.
    @JvmField
    val checkTask = Runnable { runCatching { check(System.nanoTime()) } }

    /** One check at [now] (nanoTime); returns true when it reported a block. */
    @JvmStatic
    fun check(now: Long): Boolean {
        val postedAt = tickPostedAt
        if (postedAt == 0L) {
            tickPostedAt = now
            mainHandler.post(tick)
            return false
        }
        val waitedMs = (now - postedAt) / 1_000_000L
        if (waitedMs < ANR_THRESHOLD_MS || reportedThisBlock) {
            return false
        }
        reportedThisBlock = true
        val mainThread = Looper.getMainLooper().thread
        AnrHandler.report(mainThread, mainThread.stackTrace)
        return true
    }
}
