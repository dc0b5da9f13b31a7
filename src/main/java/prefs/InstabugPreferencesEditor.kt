package prefs

import android.content.SharedPreferences

/**
 * An editor of the SDK's preferences; writes go to the wrapped editor.
 */
class InstabugPreferencesEditor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor by editor {
    override fun putLong(key: String?, value: Long): SharedPreferences.Editor {
        editor.putLong(key, value)
        return this
    }
}
