package sendbird.chat

import listeners.ChatConnectionListener

/**
 * How the chat SDK's init ended, delivered to the caller's listener: with an error the listener
 * hears the failure; LOCAL_CACHE_NOT_STARTED and WITHOUT_LOCAL_CACHE are successful inits
 * (the local cache could not start, or was not asked for).
 */
class InitResult(val error: Exception?, val usesLocalCache: Boolean = false) : (ChatConnectionListener) -> Unit {
    override fun invoke(listener: ChatConnectionListener) {
        if (error != null) listener.onConnectFailed() else listener.onConnected()
    }

    companion object {
        @JvmField
        val LOCAL_CACHE_NOT_STARTED = InitResult(null, false)

        @JvmField
        val WITHOUT_LOCAL_CACHE = InitResult(null, false)

        @JvmField
        val WITH_LOCAL_CACHE = InitResult(null, true)
    }
}
