package storage

import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import com.telvavia.phone.advice.javaclass.ChatScreenActivity

/** The storage permission answer on the chat screen: granted opens the gallery, refused says so. */
class StoragePermissionCallback(private val activity: ChatScreenActivity, private val kind: Int) : ActivityResultCallback<Boolean> {
    override fun onActivityResult(granted: Boolean) {
        if (granted == true) {
            activity.openGallery()
        } else {
            Toast.makeText(activity, "Storage permission is needed to pick a photo", Toast.LENGTH_SHORT).show()
        }
    }
}
