package app.connection

import callback.ConnectCallback
import com.sendbird.android.exception.SendbirdException

object ConnectionErrors {
    /** Tells a connect callback that there is no initialized chat instance to connect with. */
    @JvmField
    val unavailable: (ConnectCallback) -> Unit = {
        it.onConnected(null, SendbirdException("SendbirdChat instance hasn't been initialized yet. Try SendbirdChat.init().", 800100))
    }
}
