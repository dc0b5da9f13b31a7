/*
 * Stores the sent user message and error as a pair in the shared ref, then counts down the latch
 * to release a thread awaiting the send.
 */
package chat.channel

import app.callbacks.UserMessageCallback
import app.message.UserMessage
import com.sendbird.android.exception.SendbirdException
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

class PairResultCallback(
    private val result: Ref.ObjectRef<Pair<UserMessage?, SendbirdException?>>,
    private val lock: CountDownLatch
) : UserMessageCallback {

    // region UserMessageCallback
    override fun onMessageSent(message: UserMessage?, error: SendbirdException?) {
        result.element = Pair(message, error)
        lock.countDown()
    }

    // endregion
}
