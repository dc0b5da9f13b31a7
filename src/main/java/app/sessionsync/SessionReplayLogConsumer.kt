package app.sessionsync

import app.datahub.LogStore
import app.extensions.errorLogger
import app.image.Log2
import app.log.Consumer
import records.BatchRecord as LogData
import app.lambda.MultiTaskLambda as StoreTask
import app.tasks.OrderedTask

/**
 * Consumer for Log2 that hands each log to SessionReplayStore on the ordered executor.
 */
internal class SessionReplayLogConsumer(
    private val store: SessionReplayStore
) : Consumer<Log2> {

    /**
     * The log is not stored on the caller's thread. It is queued in order with the other session
     * replay tasks.
     */
    override fun invoke(log: Log2) {
        store.executor.executeOrdered(
            name = "SR-ordered-exec",
            task = OrderedTask(6, store, log)
        )
    }
}

/**
 * Consumer that delegates received data to the log store.
 */
internal class LogStoreConsumer(
    private val logStore: LogStore
) : Consumer<LogData> {

    override fun invoke(data: LogData) {
        // A failure to enqueue is logged and swallowed, never thrown to the producer.
        runCatching {
            logStore.enqueue(StoreTask(19, logStore, data))
        }.errorLogger(
            message = "Error while delegating data to store."
        )
    }
}
