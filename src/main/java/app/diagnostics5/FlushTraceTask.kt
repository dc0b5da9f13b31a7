package app.diagnostics5

import app.database2.deleteRows

/**
 * Clears rows of the custom traces table under the controller's lock.
 * Mode 0 clears every row; any other mode clears only rows whose duration is still -1.
 */
internal class FlushTraceTask(
    private val controller: DiagnosticsController,
    private val mode: Int
) : Runnable {

    override fun run() {
        // Only mode 0 clears the whole table; every other value, negatives included, takes the
        // narrower -1 path.
        when (mode) {
            0 -> flushCustomTraces()
            else -> flushStandardTraces()
        }
    }

    /**
     * Removes all rows of the custom traces table.
     */
    private fun flushCustomTraces() {
        // Holding controller.lock keeps this delete from interleaving with StartTraceTask, which
        // records under the same lock.
        synchronized(controller.lock) {
            controller.traceStore.storage.directory.deleteRows("diagnostics_custom_traces")
        }
    }

    /**
     * Removes the custom trace rows whose duration is still the -1 placeholder.
     */
    private fun flushStandardTraces() {
        synchronized(controller.lock) {
            controller.traceStore.storage.directory.deleteRows(
                "diagnostics_custom_traces",
                "duration = -1"
            )
        }
    }
}
