package referrer

import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener

/**
 * Connects to the Play Store's install referrer service for an SDK config; reconnects until done.
 */
class InstallReferrerManager(@JvmField val config: Config, private val client: InstallReferrerClient) {
    /**
     * The SDK config: its log tag.
     */
    class Config(@JvmField val logTag: String) {
        fun getLogger(): String = logTag
    }

    /**
     * Whether the referrer was read (no more reconnects).
     */
    class State {
        @JvmField
        @Volatile
        var finished = false
    }

    @JvmField
    val state = State()

    @JvmField
    var listener: InstallReferrerStateListener? = null

    private var retries = 0

    companion object {
        private const val MAX_RETRIES = 3

        @JvmStatic
        fun reconnect(manager: InstallReferrerManager) {
            synchronized(manager) {
                if (manager.state.finished || manager.retries >= MAX_RETRIES) return
                manager.retries++
            }
            val listener = manager.listener ?: return
            try {
                manager.client.startConnection(listener)
            } catch (e: Exception) {
                Log.d(manager.config.logTag, "Install Referrer reconnect failed", e)
            }
        }
    }
}
