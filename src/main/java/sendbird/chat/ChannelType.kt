package sendbird.chat

import callback.ConnectCallback
import com.sendbird.android.exception.SendbirdException

/** Results the chat SDK's connect hands to its caller's callback. */
object ChannelType {
    /** Connecting without a user id fails with an invalid-parameter error. */
    @JvmField
    val emptyUserIdCallback: (ConnectCallback) -> Unit = {
        it.onConnected(null, SendbirdException("userId is empty.", 800110))
    }
}
