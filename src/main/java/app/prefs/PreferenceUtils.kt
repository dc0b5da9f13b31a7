package app.prefs

import prefs.PreferenceAccessors
import prefs.ChatPreferenceStore

/** Preference helpers of the chat database upgrade. */
object PreferenceUtils {

    /** Drops the key from the file; nothing happens when the file is not open yet. */
    @JvmStatic
    fun removeKey(store: ChatPreferenceStore, key: String) = PreferenceAccessors.t(store, key)
}
