package common

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/** A failed background task of the screens (kind 12: a Google place fetch): the failure is logged. */
class SharedTaskListener(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("SharedTaskListener", "task $kind failed", e)
    }
}
