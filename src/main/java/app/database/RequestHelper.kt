package app.database

import net.ellazo.Header2
import net.ellazo.RequestBuilder

/**
 * Adds a report's device state to its request: each state value with a key becomes a parameter.
 */
object RequestHelper {
    @JvmStatic
    fun applyState(builder: RequestBuilder, state: Any?) {
        val params = state as? Map<*, *> ?: return
        for ((key, value) in params) {
            if (key is String && value != null) {
                builder.addParam(Header2(key, value))
            }
        }
    }
}
