package device

import android.app.ActivityManager
import android.content.Context

/** The device's RAM as the performance-class check reads it. */
object DeviceMemory {
    /** Total RAM in MB, or 0 without a context. */
    @JvmStatic
    fun getTotalRamMb(context: Context?): Long {
        val manager = context?.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return 0L
        val info = ActivityManager.MemoryInfo()
        manager.getMemoryInfo(info)
        return info.totalMem / 1048576L
    }
}
