package app.events

import com.clevertap.android.sdk.CoreState
import org.json.JSONObject

/**
 * Holds one analytics event (with its event type) that is queued after a delay, for the account
 * whose state is [coreState].
 */
class EventQueueController(@JvmField val coreState: CoreState) {
    @JvmField
    var pendingEvent: JSONObject? = null

    @JvmField
    var eventType: Int = 0
}
