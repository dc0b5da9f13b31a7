package anr

import app.callbacks.CommonUtils
import app.channel.MessageUpsertResult
import app.message.BaseMessage2
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import app.ui.callbacks.ChatEventHandler
import app.ui.callbacks.ChatStatusHandler

/**
 * Function over the captured [targets] list; [variant] selects what [invoke] does.
 */
class BroadcastLambda(
    val targets: MutableList<Any?>,
    val variant: Int,
) : (Any?) -> Any? {
    // Received-message role (variant 6): targets hold cacheExisted, the message, the channel
    // manager and the channel; invoke takes the group channel and answers whether it changed.
    constructor(cacheExisted: Boolean, message: BaseMessage2, manager: Any, channel: BaseChannel) :
        this(mutableListOf(cacheExisted, message, manager, channel), 6)

    /**
     * Every variant that returns normally yields Unit, so callers get no value back.
     */
    override fun invoke(p1: Any?): Any? {
        when (variant) {
            0 -> {
                val service = p1 as CoreService
                val number = service.b()
                // A null from b() adds nothing, so targets only ever gains non-null values, stored
                // as Long.
                if (number != null) {
                    val l = number.toLong()
                    targets.add(l)
                }
            }
            1 -> {
                CommonUtils.assertNull(p1)
                val iterator = targets.iterator()
                if (iterator.hasNext()) {
                    val upsertResult = iterator.next() as MessageUpsertResult
                    throw NullPointerException()
                }
            }
            2 -> {
                CommonUtils.assertNull(p1)
                throw NullPointerException()
            }
            3 -> {
                val handler = p1 as ChatStatusHandler
                // The whole captured list is passed through, with null as the second argument.
                handler.onOnlineStatusFetched(targets, null)
            }
            4 -> {
                CommonUtils.assertNull(p1)
                val iterator = targets.iterator()
                if (iterator.hasNext()) {
                    val upsertResult = iterator.next() as MessageUpsertResult
                    throw NullPointerException()
                }
            }
            5 -> {
                // Only the type is checked; any other argument fails here with ClassCastException.
                p1 as ChatEventHandler
            }
            6 -> {
                val channel = p1 as GroupChannel
                val message = targets[1] as BaseMessage2
                var changed = channel.updateLastMessage(message)
                // A message from another user that is not silent adds one to the unread count.
                if (!channel.canShowMessage(message) && !message.isSilent()) {
                    changed = channel.updateUnreadMessageCount(channel.unreadMessageCount + 1) || changed
                }
                return changed
            }
            else -> {
                CommonUtils.assertNull(p1)
                throw NullPointerException()
            }
        }
        return Unit
    }
}
