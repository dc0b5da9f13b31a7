package platform

import android.os.Build

/** Which Android release the device runs. */
object PlatformCheck {
    /** Android 8.0 (API 26) or later, where background starts of services are restricted. */
    @JvmStatic
    fun isModernOs(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
}
