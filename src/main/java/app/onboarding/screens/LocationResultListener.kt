package app.onboarding.screens

import android.app.Activity
import android.content.IntentSender
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.IntentSenderRequest
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.tasks.OnFailureListener

class LocationResultListener(private val owner: NotificationFragment) : ActivityResultCallback<ActivityResult>, OnFailureListener {
    override fun onActivityResult(result: ActivityResult) {
        // Any result other than RESULT_OK, including a cancelled dialog, sends the user to the
        // welcome screen.
        if (result.resultCode == Activity.RESULT_OK) owner.startLocationTracking() else owner.navigateToWelcome()
    }

    override fun onFailure(e: Exception) {
        // Only resolvable failures open a settings dialog; other exceptions send the user to the welcome screen.
        if (e is ResolvableApiException) {
            try {
                owner.settingsLauncher.launch(IntentSenderRequest.Builder(e.resolution).build())
            } catch (t: IntentSender.SendIntentException) {
                owner.navigateToWelcome()
            }
        } else {
            owner.navigateToWelcome()
        }
    }
}
