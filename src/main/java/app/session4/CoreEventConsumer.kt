/*
 * Reacts to core events on behalf of an AttachmentHandler. In mode 0, a "session" event may post a
 * SessionTask and always ends the owner's subscription. In any other mode, a ReadyEvent schedules
 * a SessionTimeoutTask one second later.
 */
package app.session4

import app.attachments.AttachmentHandler
import app.callbacks2.Consumer
import app.core.EventBus
import app.executors.WrappedRunnable
import app.features.FeatureFlags
import app.features2.CoreEvent
import app.features2.ReadyEvent
import app.features2.SessionEvent
import app.threads.ExecutorHandle
import java.util.concurrent.TimeUnit

class CoreEventConsumer(val owner: AttachmentHandler, val tag: Int, val mode: Int) :
    Consumer {
    override fun accept(input: Any?) {
        // Input that is not a CoreEvent makes this cast throw.
        val coreEvent = input as CoreEvent
        when (mode) {
            0 -> {
                // A null type counts as no match, so the event is ignored.
                if (coreEvent.type?.equals("session") ?: false) {
                    if (coreEvent is SessionEvent && !FeatureFlags.isSessionDisabled()) {
                        EventBus.getInstance()?.post(
                            SessionTask(
                                tag,
                                owner
                            )
                        )
                    }

                    // The subscription is disposed and cleared for every "session" event, even
                    // when no task was posted.
                    var sub = owner.subscription

                    sub?.dispose()

                    owner.subscription = null
                }
            }
            else -> {
                if (coreEvent is ReadyEvent) {
                    // Mode 0 of the timeout task rechecks the session flag when it runs, 1000 ms
                    // later.
                    val timeoutTask = SessionTimeoutTask(owner, tag, 0)
                    ExecutorHandle.getInstance().scheduledExecutor.schedule(
                        WrappedRunnable(4, timeoutTask),
                        1000L,
                        TimeUnit.MILLISECONDS
                    )
                }
            }
        }
    }
}
