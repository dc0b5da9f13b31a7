package app.eventlog

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Logs a failed background request by kind; kind 13 is the place autocomplete search (its results
 * stay as they were).
 */
class CompletionCallback(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        val what = if (kind == 13) "Place autocomplete" else "Request $kind"
        Log.w("CompletionCallback", "$what failed", e)
    }
}
