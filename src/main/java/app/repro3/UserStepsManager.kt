package app.repro3

import android.graphics.Bitmap
import android.view.View
import app.steps.StepTarget
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import java.util.concurrent.Future

/**
 * Records the user's steps for the repro steps of a report, in order, on its own executor: at most
 * [MAX_STEPS], the oldest dropped first. Steps are kept only while capturing; [state] 7 (paused)
 * and 8 (stopped) keep none.
 */
class UserStepsManager(private val executor: Executor) : ReproStepsRecorder {

    private val steps = ArrayList<UserStep>()

    @Volatile
    var state: Int = STATE_IDLE
        private set

    @Volatile
    private var foreground = true

    private var trackedView: WeakReference<*>? = null

    override fun startCapturing() {
        state = STATE_CAPTURING
    }

    override fun pauseCapturing() {
        state = STATE_PAUSED
    }

    override fun resumeCapturing() {
        if (state == STATE_PAUSED) state = STATE_CAPTURING
    }

    override fun stopCapturing() {
        state = STATE_STOPPED
    }

    override fun setForeground(isForeground: Boolean) {
        foreground = isForeground
    }

    override fun addStep(stepType: String?, label: String?, details: String?) {
        record(UserStep(stepType, label, details))
    }

    override fun addTargetStep(stepType: String, label: String?, finalTarget: StepTarget, future: Future<*>?) {
        record(UserStep(stepType, label ?: finalTarget.label, finalTarget.className))
    }

    /** A step seen on a screen: the view acted on (its name and class) and the screen's name and id. */
    fun addVisualUserStep(stepType: String?, viewName: String?, viewClassName: String?, screenName: String?, screenId: String?) {
        record(UserStep(stepType, viewName, listOfNotNull(viewClassName, screenName, screenId).joinToString(" ")))
    }

    override fun trackView(reference: WeakReference<*>?) {
        trackedView = reference
    }

    override fun onFocusChanged(oldView: View?, newView: View?) {
        if (newView != null) {
            trackView(WeakReference(newView))
        }
    }

    override fun attachScreenshot(screenshotUri: String) {
        synchronized(steps) {
            steps.lastOrNull()?.screenshotUri = screenshotUri
        }
    }

    /**
     * Attaches the screenshot at uri to step, taken on the screen of activityName. A screenshot
     * that could not be read (null image) is not attached.
     */
    fun attachScreenshot(uri: String, image: Bitmap?, step: UserStep, activityName: String, extra: Any?) {
        if (image == null) return
        synchronized(steps) {
            step.screenshotUri = uri
        }
    }

    override fun getLatestStep(): UserStep? = synchronized(steps) { steps.lastOrNull() }

    override fun getSteps(): ArrayList<*> = synchronized(steps) { ArrayList(steps) }

    override fun clean() {
        synchronized(steps) { steps.clear() }
    }

    override fun reset() {
        clean()
        trackedView = null
        state = STATE_IDLE
    }

    private fun record(step: UserStep) {
        if (state != STATE_CAPTURING || !foreground) return
        executor.execute {
            synchronized(steps) {
                steps.add(step)
                while (steps.size > MAX_STEPS) steps.removeAt(0)
            }
        }
    }

    companion object {
        const val MAX_STEPS = 100
        const val STATE_IDLE = 0
        const val STATE_CAPTURING = 1
        const val STATE_PAUSED = 7
        const val STATE_STOPPED = 8

        @JvmField
        var instance: UserStepsManager? = null
    }
}
