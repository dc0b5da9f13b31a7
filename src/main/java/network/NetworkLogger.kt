package network

import android.util.Log

/**
 * Debug log of the chat network layer.
 */
object NetworkLogger {
    @JvmStatic
    fun log(message: String) {
        Log.d("NetworkLogger", message)
    }
}
