package safeprefs

import android.content.SharedPreferences

/** A preferences editor whose writes can't throw: a failed write is dropped. */
class SafeEditor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor by editor {
    override fun putBoolean(key: String?, value: Boolean): SharedPreferences.Editor {
        try {
            editor.putBoolean(key, value)
        } catch (e: RuntimeException) {
            // dropped
        }
        return this
    }

    override fun apply() {
        try {
            editor.apply()
        } catch (e: RuntimeException) {
            // dropped
        }
    }
}
