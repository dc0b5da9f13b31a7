/*
 * Receives events from a bound Pusher channel and passes them on to EventBus subscribers.
 */
package com.telvavia.phone.advice.baseclass

import org.greenrobot.eventbus.EventBus
import app.pusher.PusherEventData
import com.telvavia.phone.advice.utils.AdviceEventType
import com.pusher.client.channel.PusherEvent
import com.pusher.client.channel.SubscriptionEventListener

// Forwards Pusher events: kind 0 serves BaseActivtiyPusher, any other kind the location fragment
class PusherSubscriptionListener internal constructor(
    private val activity: Any,
    private val pusherType: AdviceEventType?,
    private val kind: Int = 0,
) : SubscriptionEventListener {
    override fun onEvent(event: PusherEvent) {
        when (kind) {
            // Kind 0 requires activity to be a BaseActivtiyPusher, or the cast throws. Other kinds
            // post directly without storing the event, and null event data or type throws
            // NullPointerException.
            0 -> BaseActivtiyPusher.postPusherEvent(activity as BaseActivtiyPusher, pusherType, event)
            else -> EventBus.getDefault().post(PusherEventData(event.data!!, pusherType!!))
        }
    }
}
