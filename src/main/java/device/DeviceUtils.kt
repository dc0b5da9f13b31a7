package device

import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.BatteryManager

/** Device state sampled for reports: battery, power source, orientation and memory. */
object DeviceUtils {
    private fun batteryIntent(context: Context): Intent? =
        context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

    /** Battery charge in percent, or -1 when unknown. */
    @JvmStatic
    fun getBatteryLevel(context: Context): Int {
        val intent = batteryIntent(context) ?: return -1
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        return if (level < 0 || scale <= 0) -1 else level * 100 / scale
    }

    /** "AC", "USB", "Wireless" or "Unplugged". */
    @JvmStatic
    fun getPlugStatus(context: Context): String =
        when (batteryIntent(context)?.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) ?: 0) {
            BatteryManager.BATTERY_PLUGGED_AC -> "AC"
            BatteryManager.BATTERY_PLUGGED_USB -> "USB"
            BatteryManager.BATTERY_PLUGGED_WIRELESS -> "Wireless"
            else -> "Unplugged"
        }

    /** "landscape" or "portrait". */
    @JvmStatic
    fun getOrientation(context: Context): String =
        if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) "landscape" else "portrait"

    private fun memoryInfo(context: Context): ActivityManager.MemoryInfo {
        val info = ActivityManager.MemoryInfo()
        (context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager?)?.getMemoryInfo(info)
        return info
    }

    /** Memory in use on the device, in MB. */
    @JvmStatic
    fun getUsedMemory(context: Context): Long {
        val info = memoryInfo(context)
        return (info.totalMem - info.availMem) / 1048576L
    }

    /** Memory still available on the device, in MB. */
    @JvmStatic
    fun getFreeMemory(context: Context): Long = memoryInfo(context).availMem / 1048576L

    /** The memory this process may use, in MB. */
    @JvmStatic
    fun getTotalMemory(): Long = Runtime.getRuntime().maxMemory() / 1048576L

    // ANR incidents' state files
    /** Deletes the incident's state file once its attachments are uploaded. */
    @JvmStatic
    fun deleteStateFile(context: Context, incident: incidents.AnrIncident) {
        incident.getStateFile(context).delete()
    }
}
