package app.request

import android.content.Context
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.events.EventGroup
import logging.Logger2
import java.util.concurrent.Callable

/**
 * Blocking work for one CleverTap instance, by kind. Kind 1 sends the queued push impressions now,
 * with platform as the caller; a failure is only logged.
 */
class RequestTask(
    private val api: CleverTapAPI,
    private val context: Context,
    private val platform: String?,
    private val logTag: String,
    private val kind: Int
) : Callable<Void?> {
    override fun call(): Void? {
        if (kind != 1) throw IllegalArgumentException("Unknown request kind $kind")
        try {
            api.coreState.baseEventQueueManager.flushQueueSync(context, EventGroup.PUSH_NOTIFICATION_VIEWED, platform)
        } catch (e: Exception) {
            Logger2.debug("$logTag: failed to flush push impressions on ct instance = ${api.coreState.config.accountId}")
        }
        return null
    }
}
