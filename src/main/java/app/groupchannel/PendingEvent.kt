package app.groupchannel

import handlers.ChannelEventHandler
import kotlin.jvm.internal.Lambda

/**
 * Callback queued for open-channel events that carry no channel; kind 1 is the predicate that
 * clears every queued command, the other kinds only reach the registered handlers.
 */
class PendingEvent(arity: Int, val kind: Int) : Lambda<Boolean>(arity), kotlin.jvm.functions.Function1<Any?, Boolean>, Function1<Any?, Boolean> {

    override fun invoke(receiver: Any?): Boolean {
        if (this.kind != 1) {
            receiver as ChannelEventHandler
        }
        return true
    }
}
