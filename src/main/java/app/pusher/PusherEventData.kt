/*
 * Pairs a pusher event's raw string data with its advice event type.
 */
package app.pusher

import com.telvavia.phone.advice.utils.AdviceEventType

data class PusherEventData(
    val data: String,
    val pusherType: AdviceEventType
)
