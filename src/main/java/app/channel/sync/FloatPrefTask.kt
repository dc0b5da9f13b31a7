/*
 * Runs one float preference step: opCode 0 puts the float under key into the editor and returns
 * that editor, while any other value reads key from the store, falling back to the float.
 */
package app.channel.sync

import app.tasks.ReturnableTask

class FloatPrefTask(
    val target: Any,
    val key: String,
    val opCode: Int,
    val default: Float
) : ReturnableTask<Any> {

    override fun run(): Any {
        if (opCode == 0) {
            val editor = target as PreferencesEditor
            editor.editor.putFloat(key, default)
            return editor
        }
        val store = target as PreferencesStore
        return store.preferences.getFloat(key, default)
    }
}
