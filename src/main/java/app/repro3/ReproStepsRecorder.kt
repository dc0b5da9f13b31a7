package app.repro3

import android.view.View
import app.steps.StepTarget
import java.lang.ref.WeakReference
import java.util.concurrent.Future

/**
 * Records the steps a user takes for the repro steps of a report: started, paused, resumed and
 * stopped with the screens, fed steps and views, and read back.
 */
interface ReproStepsRecorder {
    fun startCapturing()

    fun pauseCapturing()

    fun resumeCapturing()

    fun stopCapturing()

    fun setForeground(isForeground: Boolean)

    fun addStep(stepType: String?, label: String?, details: String?)

    /** A step on [finalTarget]; [future] is still working out its details when not null. */
    fun addTargetStep(stepType: String, label: String?, finalTarget: StepTarget, future: Future<*>?)

    fun trackView(reference: WeakReference<*>?)

    fun onFocusChanged(oldView: View?, newView: View?)

    /** Attaches the screenshot at [screenshotUri] to the latest step. */
    fun attachScreenshot(screenshotUri: String)

    fun getLatestStep(): UserStep?

    fun getSteps(): ArrayList<*>

    /** Drops the recorded steps. */
    fun clean()

    /** Back to the state before the first step. */
    fun reset()
}
