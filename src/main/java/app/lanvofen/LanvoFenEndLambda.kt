/*
 * Calling it queues a LanvoFenEndTask with its two timestamps on the detection's executor, rather
 * than ending the detection on the caller's thread.
 */
package app.lanvofen

/**
 * Wrap the LanvoFenEndTask with lambda syntax
 */
class LanvoFenEndLambda(
    private val detection: RatingDialogDetection,
    private val startTimeMicros: Long,
    private val endTimeMicros: Long,
) : () -> Unit {
    override fun invoke() {
        detection.executor.execute(LanvoFenEndTask(detection, startTimeMicros, endTimeMicros))
    }
}
