package app.lanvofen

import anr.TaskRunnable
import app.threads.ExecutorHandle as ThreadManager

/**
 * Runs the task only while rating detection and sessions are enabled,
 * either directly or posted through the thread manager.
 */
internal class DelayedTask(
    private val owner: RatingDialogDetection,
    private val task : () -> Unit,
    private val kind: Int
) : Runnable {

    /**
     * Configs are checked when this runs, not when it was built, so the task is dropped if either
     * was disabled meanwhile.
     */
    override fun run() {
        when(kind) {
            CALL_TASK -> owner.apply {
                if (ratingDialogDetectionConfigs.isEnabled() && sessionConfigurations.isSessionEnabled()) {
                    task()
                }
            }
            else -> owner.apply {
                if (ratingDialogDetectionConfigs.isEnabled() && sessionConfigurations.isSessionEnabled()) {
                    ThreadManager.postTask(TaskRunnable(task, 9))
                }
            }
        }
    }

    companion object {
        const val CALL_TASK = 0x00
    }
}
