/*
 * Gates screenshot capture on whether any report type has repro steps on, passing requests to
 * ImageCaptor while any does and failing them with an error otherwise.
 */
package app.repro3

import app.captor.ImageCaptor
import app.captor.ImageCaptorCallback
import app.captor.ScreenshotCaptorHolder
import app.threads.OrderedExecutorService
import app.misc.MultiKindHolder
import com.instabug.library.visualusersteps.h

class ReproScreenshotsTask(val savingDirectory: ReproScreenshotsController
                           , taskExecutor: OrderedExecutorService)
    : ScreenshotCaptorHolder,ReproTask(taskExecutor, "repro-screenshots-exec")  {

        val screenshotCaptor: ScreenshotCaptorHolder = ImageCaptor
        override fun onMessage(captureRequest: MultiKindHolder) {
           // With an empty set the request's callback gets onError and ImageCaptor never sees the
           // request.
           if(!hasActiveSteps()) {
               val error = h("Repro screenshots capturing is disabled for all report types or feature not available")
               (captureRequest.b as ImageCaptorCallback).onError(error)
               return
           }
           screenshotCaptor.onMessage(captureRequest)
        }

    override fun getSelector() = ProviderSelector.SCREENSHOT_SELECTOR
    /**
     * Deletes the screenshots directory only while no report type is enabled, and any exception
     * during deletion is swallowed by runCatching.
     */
    override fun clearOutput() {
        if(!hasActiveSteps()) {
            runCatching {
                savingDirectory.getScreenshotsDirectory()?.takeIf { it.exists() }?.deleteRecursively()
            }
        }
    }
}
