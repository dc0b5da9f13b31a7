/*
 * Reads the system's low-memory flag through ActivityManager, answering false when no context or
 * no activity manager is available.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

/**
 * Whether the device is short of memory (the system's low-memory flag).
 */
public final class MemoryUtils {
    private MemoryUtils() {
    }

    public static boolean isLowMemory(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // Fills the MemoryInfo in place; lowMemory is set once available memory falls to the
        // system's threshold.
        manager.getMemoryInfo(info);
        return info.lowMemory;
    }
}
