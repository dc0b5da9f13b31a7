/*
 * Supplies preferences from dependencies. Type 0 returns an editor for the lazily held
 * SharedPreferences, and any other type opens a private preferences file by its fixed name.
 */
package app.renlatro

import android.content.Context
import android.content.SharedPreferences
import app.dependencies.DependencyContainer
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class PrefsEditorProvider(
    val dependencies: DependencyContainer,
    val type: Int
) : Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        return when (this.type) {
            // Reading value forces the lazy on its first call, and a null preferences object
            // yields null instead of an editor.
            0 -> {
                ((dependencies.lazyPreferences as Lazy<*>).value as SharedPreferences?)?.edit()
            }
            else -> {
                (dependencies.context as Context?)?.getSharedPreferences("instabug_crash_minimal", Context.MODE_PRIVATE)
            }
        }
    }
}
