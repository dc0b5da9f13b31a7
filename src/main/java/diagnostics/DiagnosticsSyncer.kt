package diagnostics

import android.content.SharedPreferences
import com.instabug.library.networkv2.NetworkManager
import handlers.Dispatcher
import java.util.concurrent.ConcurrentHashMap
import net.ellazo.RequestBuilder
import org.json.JSONObject
import requests.RequestCallbacks
import settings.SettingsStore

/**
 * The non-fatal counts waiting to be synced (name to count). syncAll sends them to the SDK's
 * diagnostics endpoint and clears the ones it took.
 */
class DiagnosticsSyncer {

    /** The counts recorded since the last sync, or null when there are none. */
    val pendingItems: Map<String, Int>?
        get() = if (counts.isEmpty()) null else HashMap(counts)

    fun record(name: String) {
        counts.merge(name, 1, Int::plus)
    }

    companion object {
        private val counts = ConcurrentHashMap<String, Int>()

        /**
         * Sends the counts to the SDK's diagnostics endpoint through the dispatcher's network
         * manager; once they are answered it forgets them and keeps the sync time the due check
         * reads. A refused or failed send throws, and the counts stay for the next sync.
         */
        @JvmStatic
        fun syncAll(items: Map<String, Int>, dispatcher: Any?) {
            val network = (dispatcher as Dispatcher).dispatcher as NetworkManager
            val builder = RequestBuilder()
            builder.path = "/diagnostics"
            builder.method = "POST"
            builder.jsonBody = JSONObject().put("diagnostics", JSONObject(items))
            var failure: Any? = null
            network.doRequestOnSameThread(1, builder.build(), object : RequestCallbacks<Any?, Any?> {
                override fun onSucceeded(result: Any?) {}

                override fun onFailed(error: Any?) {
                    failure = error ?: "failed"
                }
            })
            failure?.let { throw it as? Throwable ?: IllegalStateException(it.toString()) }
            for ((name, count) in items) {
                counts.computeIfPresent(name) { _, now -> (now - count).takeIf { it > 0 } }
            }
            (SettingsStore.getInstance()?.preferences as SharedPreferences?)?.edit()
                ?.putLong("ib_non_fatals_last_sync", System.currentTimeMillis())?.apply()
        }
    }
}
