package app.threading

import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Threads of one of the SDK's pools, named "pool-[kind]-thread-N" (N counting from 1) and run
 * at background priority.
 */
class PoolThreadFactory(private val kind: Int) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(runnable: Runnable): Thread =
        Thread({
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND)
            runnable.run()
        }, "pool-$kind-thread-${count.incrementAndGet()}")
}
