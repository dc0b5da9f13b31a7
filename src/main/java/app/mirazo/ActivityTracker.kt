package app.mirazo

import android.app.Activity
import java.lang.ref.WeakReference
import settings.SettingsManager

/**
 * The activity the user last started or resumed, as ActivityCallbacks records it. Both references
 * are weak so that the tracker never keeps a finished activity alive; lastNonDialogRef skips the
 * SDK's own (PermissionExemptActivity) screens.
 */
class ActivityTracker private constructor() {
    @Volatile
    var lastActivityRef: WeakReference<Activity>? = null

    @Volatile
    var lastNonDialogRef: WeakReference<Activity>? = null

    val currentActivity: Activity?
        get() = lastActivityRef?.get()

    companion object {
        @JvmField
        val instance = ActivityTracker()

        @JvmStatic
        fun getInstance(): ActivityTracker = instance

        // The last recorded activity; get() gives null when there is none or it was collected.
        @JvmStatic
        val holder: WeakReference<Activity>
            get() = instance.lastActivityRef ?: WeakReference<Activity>(null)

        // The stored session count (0 before the first counted session), read as count
        @JvmStatic
        val countPreference: SettingsManager
            get() = SettingsManager.getInstance()
    }
}
