/*
 * Handles both outcomes of the location-settings check for LocationFragment: the result of the
 * system settings dialog, and the failure of the settings task. An OK result starts location
 * tracking. A cancelled dialog, a failure that cannot be resolved, or a dialog that fails to
 * launch all end the flow through exitFlow.
 */
package app.onboarding.screens

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import app.binding.LocationPromptBinding
import com.google.android.gms.common.api.ResolvableApiException
import com.telvavia.phone.advice.R
import com.google.android.gms.tasks.OnFailureListener as e_2

class LocationSettingsResultHandler(
    private val owner: LocationFragment
) : ActivityResultCallback<ActivityResult>, e_2 {

    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            owner.startLocationTracking()
        } else {
            // Setting canceled, exit flow
            owner.exitFlow()
        }
    }

    override fun onFailure(e: Exception) {
        // Only a resolvable failure can show the system dialog; other exceptions leave the flow.
        if (e is ResolvableApiException) {
            try {
                val intentSenderRequest = IntentSenderRequest.Builder(e.resolution).build()
                val launcher = owner.settingsLauncher
                // Without a registered settings launcher it shows the location-not-found snackbar
                // instead, and the flow is left open rather than exited.
                if (launcher != null) {
                    launcher.launch(intentSenderRequest)
                } else {
                    val root = (owner.binding as LocationPromptBinding).rootLayout
                    if (root != null) {
                        val msg = owner.getString(R.string.location_not_found)
                        owner.showSnackbar(root, msg)
                    }
                }
            } catch (ignored: IntentSender.SendIntentException) {
                // Dialog could not be shown, exit flow
                owner.exitFlow()
            }
        } else {
            owner.exitFlow()
        }
    }
}
