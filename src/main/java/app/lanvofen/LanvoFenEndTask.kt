/*
 * Ends a rating dialog detection on the thread that runs it. It stores both timestamps in the
 * detection, reports, then resets.
 */
package app.lanvofen

import app.diagnostics.DiagnosticsReporter
import app.logging.logWarn

class LanvoFenEndTask(
    private val detection: RatingDialogDetection,
    private val timeMicros: Long,
    private val keyboardTimeMicros: Long
): Runnable {
    override fun run() {
        try {
            detection.let { detection ->
                detection.endTimestamp = timeMicros
                detection.keyboardTimestamp = keyboardTimeMicros
                // reportRating must run before reset, because reset nulls the timestamps that the
                // report reads.
                RatingDialogDetection.reportRating(detection)
                RatingDialogDetection.reset(detection)
            }
        } catch (throwable: Throwable) {
            val error = "Error while ending RatingDialogDetection $throwable"
            DiagnosticsReporter.reportNonFatal(0, error, throwable)
            logWarn("IBG-Core", error, throwable)
        }
    }
}
