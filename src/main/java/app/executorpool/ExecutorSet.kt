package app.executorpool

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/**
 * The executors of the SDK: I/O work and main work.
 */
class ExecutorSet(
    @JvmField val ioExecutor: Executor = Executors.newSingleThreadExecutor(),
    @JvmField val mainExecutor: Executor = Executors.newSingleThreadExecutor(),
)
