package app.state

import android.content.Context
import app.device.DeviceInfoUtils as DeviceChecks

/** The device facts a session sync sends about the device itself. */
object DeviceStateUtils {
    /** "tablet" on a large screen, else "phone". */
    @JvmStatic
    fun getDeviceType(context: Context?): String = if (DeviceChecks.isTablet(context)) "tablet" else "phone"
}
