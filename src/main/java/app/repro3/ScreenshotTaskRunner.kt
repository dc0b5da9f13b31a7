/*
 * Submits screenshot capture jobs to the IO executor, stamping each with its submission time; one
 * shared runner is created lazily.
 */
package app.repro3

import android.graphics.drawable.Drawable
import android.view.View
import app.threads.ExecutorHandle
import java.util.concurrent.Future

class ScreenshotTaskRunner {
    fun submitScreenshotTask(job: Job?, view: View?, drawable: Drawable?): Future<*> {
        val startTime = System.currentTimeMillis()
        return ExecutorHandle.submitIOTask(ScreenshotCaptureCall(drawable, startTime, this, job, view))
    }
    companion object {
        val lazyRunner by lazy { ScreenshotTaskRunner() }
    }
}
