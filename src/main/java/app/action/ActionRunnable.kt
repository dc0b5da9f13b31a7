package app.action

import android.app.Activity
import app.database.AppConfig
import app.message.send.MessageDbLambda
import app.task.CompletionCallback

/**
 * One turn of a screen inspection's steps on the main thread: with none left the callback is told
 * the inspection is done; otherwise the first step (a Runnable) runs and the rest are handed on,
 * the step just run dropped. A cancelled inspection stops here.
 */
internal class ActionRunnable(
    private val callback: CompletionCallback,
    private val inspection: AppConfig,
    private val activity: Activity,
    private val steps: List<*>,
) : Runnable {
    override fun run() {
        if (inspection.isCancelled) return
        if (steps.isEmpty()) {
            callback.onComplete(inspection)
            return
        }
        (steps[0] as? Runnable)?.run()
        MessageDbLambda(callback, inspection, activity, steps).invoke()
    }
}
