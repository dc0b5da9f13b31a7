package debuglog

import android.util.Log

/** Debug lines of the chat SDK's internals. */
object DebugLog {
    @JvmStatic
    fun log(message: String?) {
        Log.d("ChatSdk", message ?: "")
    }
}
