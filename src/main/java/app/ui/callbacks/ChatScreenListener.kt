package app.ui.callbacks

import android.app.Activity
import android.util.Log
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.Task

/**
 * Callbacks of the chat screen's background work: whether a (group) chat connection came up,
 * and the end of the in-app review flow it started (kind 6 completed, kind 7 failed).
 */
open class ChatScreenListener(val activity: Activity?, val kind: Int) : OnCompleteListener<Any?>, OnFailureListener {

    /** Told whether the chat's channel connection is usable. */
    open fun onBooleanResult(result: Boolean) {
        if (!result) Log.w(TAG, "chat connection not available")
    }

    /** Told the outcome of connecting the chat to its server. */
    open fun onConnectionResult(connected: Boolean) = onBooleanResult(connected)

    override fun onComplete(task: Task<Any?>) {
        Log.d(TAG, "in-app review flow finished (kind $kind)")
    }

    override fun onFailure(e: Exception) {
        Log.w(TAG, "in-app review flow failed", e)
    }

    companion object {
        private const val TAG = "ChatScreenListener"
    }
}
