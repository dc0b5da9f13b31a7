/*
 * Wraps a ReproStepsRecorder so capture and step-recording calls reach it only while at least one
 * report type has repro steps on; otherwise they are dropped. getLatestStep, clean and reset
 * always pass through, and getSteps returns a fresh empty list when nothing is enabled. Its config
 * is chosen through STEPS_SELECTOR.
 */
package app.repro3

import android.view.View
import app.steps.StepTarget
import app.threads.OrderedExecutorService
import java.lang.ref.WeakReference
import java.util.concurrent.Future

class ReproStepsTask(val originalCaptor: ReproStepsRecorder, taskExecutor: OrderedExecutorService) : ReproTask(taskExecutor,"repro-steps-exec"), ReproStepsRecorder {
    override fun startCapturing() {
        if (hasActiveSteps()) {
            originalCaptor.startCapturing()
        }
    }

    /**
     * Not gated, so the latest step is still returned after steps are turned off.
     */
    override fun getLatestStep(): UserStep? {
        return originalCaptor.getLatestStep()
    }

    override fun pauseCapturing() {
        if (hasActiveSteps()) {
            originalCaptor.pauseCapturing()
        }
    }

    override fun clean() {
        originalCaptor.clean()
    }

    override fun setForeground(isForeground: Boolean) {
        if (hasActiveSteps()) {
            originalCaptor.setForeground(isForeground)
        }
    }

    /**
     * Dropped steps are not buffered: a step added while disabled is lost even if steps turn on
     * later.
     */
    override fun addStep(stepType: String?, label: String?, details: String?) {
        if (hasActiveSteps()) {
            originalCaptor.addStep(stepType, label, details)
        }
    }

    override fun trackView(reference: WeakReference<*>?) {
        if (hasActiveSteps()) {
            originalCaptor.trackView(reference)
        }
    }

    override fun addTargetStep(
        stepType: String,
        label: String?,
        finalTarget: StepTarget,
        future: Future<*>?
    ) {
        // When the call is dropped, the future is neither awaited nor cancelled here.
        if (hasActiveSteps()) {
            originalCaptor.addTargetStep(stepType, label, finalTarget, future)
        }
    }

    override fun resumeCapturing() {
        if (hasActiveSteps()) {
            originalCaptor.resumeCapturing()
        }
    }

    override fun attachScreenshot(screenshotUri: String) {
        if (hasActiveSteps()) {
            originalCaptor.attachScreenshot(screenshotUri)
        }
    }

    override fun onFocusChanged(oldView: View?, newView: View?) {
        if (hasActiveSteps()) {
            originalCaptor.onFocusChanged(oldView, newView)
        }
    }

    override fun stopCapturing() {
        if (hasActiveSteps()) {
            originalCaptor.stopCapturing()
        }
    }

    override fun getSteps(): ArrayList<*> {
        // The empty list is new on each call, so a caller adding to it does not affect the
        // recorder.
        return if (hasActiveSteps()) {
            originalCaptor.getSteps()
        }else ArrayList<Any?>()
    }
    override fun reset() {
        originalCaptor.reset()
    }
    override fun getSelector() = ProviderSelector.STEPS_SELECTOR

    /**
     * Runs only when the set is empty, wiping the recorder's captured data with clean and then
     * reset, in that order.
     */
    override fun clearOutput() {
        if(!hasActiveSteps()) {
            originalCaptor.run {
               clean()
               reset()
            }
        }
    }
}
