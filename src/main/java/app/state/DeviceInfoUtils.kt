package app.state

import android.content.Context
import app.device.DeviceInfoUtils as DeviceChecks

/** The app facts a session sync sends: which app (its package) the sessions belong to. */
object DeviceInfoUtils {
    @JvmStatic
    fun getAppIdentifier(context: Context?): String? = DeviceChecks.getAppPackageName(context)
}
