package dbexecutor

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The single thread the session store's database work runs on, and where its failures go. */
class DatabaseExecutor(
    @JvmField val errorReporter: Any? = null,
    private val executor: Executor = Executors.newSingleThreadExecutor(),
) : Executor by executor
