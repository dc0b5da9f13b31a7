package app.datahub

import app.mirazo.TaskDispatcher
import com.instabug.library.util.TimeUtils

/**
 * Where a log store's batched directory stands: the id of the batch being written (its file is
 * "<id>.txt"), how many batches exist, how many records the current one holds, and whether the
 * next write starts a new batch or trims the oldest. A batch holds a quarter of [factor] scaled
 * by [config]. A fresh batcher is in the state a deleted directory leaves it in.
 */
class Batcher(val factor: Long, val config: TaskDispatcher) {
    @Volatile
    var shouldTrim: Boolean = false

    @Volatile
    var shouldStartNewBatch: Boolean = true

    @Volatile
    var batchCount: Int = 0

    @Volatile
    var currentBatchCount: Int = 0

    @Volatile
    var currentBatchId: String = TimeUtils.currentTimeMillis().toString()
}
