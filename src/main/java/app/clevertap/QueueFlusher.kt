package app.clevertap

import android.content.Context
import android.util.Log
import com.clevertap.android.sdk.CleverTapAPI

/** Sends an engagement SDK instance's queued events now (a push receiver's "flush", with who asked). */
object QueueFlusher {
    @JvmStatic
    fun flush(instance: CleverTapAPI, caller: String, source: String, context: Context) {
        Log.v("CTRM", "$caller: flushing queued events ($source)")
        instance.flush()
    }
}
