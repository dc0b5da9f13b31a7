/*
 * Adapts BaseLocationFragment's activity-result callback and its task-failure callback into one
 * class, where kind decides how an incoming result is read.
 */
package com.telvavia.phone.advice.baseclass

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.tasks.FailureListener

class ActivityResultListener internal constructor(
    private val owner: BaseLocationFragment,
    private val kind: Int = 0,
) : ActivityResultCallback<Any?>, FailureListener {
    @Suppress("UNCHECKED_CAST")
    override fun onActivityResult(result: Any?) {
        when (kind) {
            // Kind 0 expects a map from permission name to granted flag. Any other kind expects an
            // ActivityResult and starts location tracking only on RESULT_OK. A result that does
            // not match the kind throws ClassCastException.
            0 -> owner.onPermissionResult(result as Map<String, Boolean>)
            else -> { val activityResult = result as ActivityResult; if (activityResult.resultCode == Activity.RESULT_OK) owner.startLocationTracking() }
        }
    }

    /**
     * The exception is passed on unchanged so the fragment can attempt a resolution.
     */
    override fun onFailure(e: Exception) {
        owner.launchResolution(e)
    }
}
