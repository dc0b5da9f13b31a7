package prefs

import android.content.SharedPreferences

/**
 * The chat SDK's accessors of its preference files (prefs.AppPreferences):
 * k reads a string, h a boolean, q and p write them, t removes
 * a key and d clears the whole file. A file not yet initialized reads null and drops writes.
 */
object PreferenceAccessors {

    @JvmStatic
    fun k(store: ChatPreferenceStore, key: String): String? = k(store.preferences, key)

    @JvmStatic
    fun k(preferences: SharedPreferences?, key: String): String? =
        if (preferences != null && preferences.contains(key)) preferences.getString(key, null) else null

    /** Null when the key was never written, so a stored false is told apart from none. */
    @JvmStatic
    fun h(store: ChatPreferenceStore, key: String): Boolean? {
        val preferences = store.preferences ?: return null
        return if (preferences.contains(key)) preferences.getBoolean(key, false) else null
    }

    @JvmStatic
    fun q(store: ChatPreferenceStore, key: String, value: String) {
        store.preferences?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun p(store: ChatPreferenceStore, key: String, value: Boolean) {
        store.preferences?.edit()?.putBoolean(key, value)?.apply()
    }

    @JvmStatic
    fun t(store: ChatPreferenceStore, key: String) {
        store.preferences?.edit()?.remove(key)?.apply()
    }

    @JvmStatic
    fun d(store: ChatPreferenceStore) {
        store.preferences?.edit()?.clear()?.apply()
    }

    // The session's background check: whether the app's process is out of the foreground
    @JvmStatic
    fun n(context: android.content.Context): Boolean {
        val manager = context.getSystemService(android.content.Context.ACTIVITY_SERVICE) as? android.app.ActivityManager
            ?: return true
        val pid = android.os.Process.myPid()
        val info = manager.runningAppProcesses?.firstOrNull { it.pid == pid } ?: return true
        return info.importance != android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    // the bug-report SDK's footer tint
    /** Tints a footer's texts and icons (the direct children of a ViewGroup) with the colour. */
    @JvmStatic
    fun b(color: Int, view: android.view.View?) {
        val footer = view as? android.view.ViewGroup ?: return
        for (i in 0 until footer.childCount) {
            when (val child = footer.getChildAt(i)) {
                is android.widget.TextView -> child.setTextColor(color)
                is android.widget.ImageView -> child.setColorFilter(color)
            }
        }
    }
}
