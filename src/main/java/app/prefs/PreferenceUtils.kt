package app.prefs

import com.bumptech.glide.c_2
import prefs.ChatPreferenceStore

/** Preference helpers of the chat database upgrade. */
object PreferenceUtils {

    /** Drops the key from the file; nothing happens when the file is not open yet. */
    @JvmStatic
    fun removeKey(store: ChatPreferenceStore, key: String) = c_2.t(store, key)
}
