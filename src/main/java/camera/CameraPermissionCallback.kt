package camera

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.telvavia.phone.advice.javaclass.ChatScreenActivity

/** The camera permission answer on the chat screen: granted opens the camera, refused says so. */
class CameraPermissionCallback(private val activity: ChatScreenActivity, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted == true) {
            activity.launchCamera()
        } else {
            Toast.makeText(activity, "Camera permission is needed to take a photo", Toast.LENGTH_SHORT).show()
        }
    }
}
