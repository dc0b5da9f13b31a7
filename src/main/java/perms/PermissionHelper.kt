package perms

import android.Manifest
import android.app.Activity
import androidx.core.app.ActivityCompat

/** Reads the record-audio permission state before the chat asks for it again. */
object PermissionHelper {
    /** True when the system would show the rationale, that is after an earlier denial without "don't ask again". */
    @JvmStatic
    fun check(activity: Activity): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.RECORD_AUDIO)
}
