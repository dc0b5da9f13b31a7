package anr

import app.callbacks.CommonUtils
import app.channel.MessageUpsertResult
import app.ui.callbacks.ChatEventHandler
import app.ui.callbacks.ChatStatusHandler

/**
 * Function over the captured [targets] list; [variant] selects what [invoke] does.
 */
class BroadcastLambda(
    val targets: MutableList<Any?>,
    val variant: Int,
) : (Any?) -> Any? {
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
            else -> {
                CommonUtils.assertNull(p1)
                throw NullPointerException()
            }
        }
        return Unit
    }
}
