package app.viewholders

import app.events.EventQueueController
import app.tasks6.BackgroundJob
import java.util.concurrent.Callable

/**
 * A job run on an analytics account's background executor; [kind] says which. Kind 13: the
 * delayed event of the job's queue controller goes into the account's event queue (none waiting:
 * nothing is queued).
 */
class DefaultMessageViewHolder(private val target: Any?, private val kind: Int) : Callable<Any?> {
    override fun call(): Any? = when (kind) {
        13 -> {
            val controller = (target as BackgroundJob).obj as EventQueueController
            val event = controller.pendingEvent
            if (event != null) {
                controller.pendingEvent = null
                controller.coreState.baseEventQueueManager.queueEvent(controller.coreState.context, event, controller.eventType)
            }
            null
        }
        else -> throw IllegalArgumentException("Unknown job kind $kind")
    }
}
