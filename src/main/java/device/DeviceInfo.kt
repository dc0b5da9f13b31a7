package device

import android.os.Build

/** The device as reports name it: manufacturer and model. */
object DeviceInfo {
    @JvmStatic
    fun getDevice(): String = Build.MANUFACTURER + " " + Build.MODEL
}
