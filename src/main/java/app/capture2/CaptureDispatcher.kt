package app.capture2

import android.graphics.Rect
import app.background.tasks.CallableTask
import app.background.tasks.Capturer
import app.holder.Compressor
import app.support.TaskHolder
import app.touch.ViewAnalyzer
import app.misc.MultiKindHolder
import screencapture.ChannelUpsertTask
import java.util.concurrent.FutureTask

/**
 * Runs a screen capture request that CaptureFactory built: b the callback told of the bitmap, c the
 * holder of the activity, d the capturer, e the collector of the views to mask. The screen rects of
 * the masked views are read on the main thread; the bitmap is masked with them before the callback
 * gets it.
 */
object CaptureDispatcher {
    fun dispatch(handler: MultiKindHolder) {
        val callback = handler.b as BitmapCallback
        val activity = (handler.c as ChannelUpsertTask).activityRef?.get()
        if (activity == null) {
            callback.onError(IllegalStateException("activity is null"))
            return
        }
        val maskingRects = FutureTask<List<Rect>> {
            @Suppress("UNCHECKED_CAST")
            val views = CallableTask(0, activity, handler.e as Compressor).call() as List<Any?>
            views.mapNotNull { (it as ViewAnalyzer).originRef.get() }.map { view ->
                Rect().also { view.getGlobalVisibleRect(it) }
            }
        }
        // On the main thread this runs at once, so the rects are ready before the capture.
        activity.runOnUiThread(maskingRects)
        (handler.d as Capturer).capture(activity, TaskHolder(handler, maskingRects))
    }
}
