/*
 * Run with mode 0, it re-posts itself in mode 1 and ends the owner's subscription, but only when
 * sessions are enabled. Mode 1 posts a SessionTask to the EventBus.
 */
package app.session4

import app.attachments.AttachmentHandler
import app.core.EventBus
import app.features.FeatureFlags
import app.threads.ExecutorHandle

class SessionTimeoutTask(val owner: AttachmentHandler, val tag: Int, val mode: Int): Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                if (!FeatureFlags.isSessionDisabled()) {
                    ExecutorHandle.postTask(SessionTimeoutTask(owner, tag, 1))

                    var sub = owner.subscription

                    sub?.dispose()

                    owner.subscription = null
                }
            }
            else -> EventBus.getInstance()?.post(SessionTask(tag, owner))
        }
    }

}
