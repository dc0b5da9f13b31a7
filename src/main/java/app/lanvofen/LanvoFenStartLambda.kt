package app.lanvofen

import app.comments.ui.DispatchRunnable

/**
 * Runs the start of the detection on the detection's executor
 */
class LanvoFenStartLambda(
    private val detection: RatingDialogDetection,
    private val timestampMicros: Long
) : () -> Unit {
    override fun invoke() {
        // Handled on the same executor as the end task, not the caller's thread.
        detection.executor.execute(DispatchRunnable(timestampMicros, 4, detection))
    }
}
