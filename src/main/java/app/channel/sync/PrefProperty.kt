/*
 * A property delegate that keeps one SharedPreferences value under a fixed key in a cache. The
 * first getValue loads the value from the preferences and later reads serve the cache. setValue
 * updates the cache under the lock, marks it loaded, and then applies an asynchronous edit.
 * Subclasses supply the preferences and may return null, in which case only the cache changes. The
 * runtime type of defaultValue decides how a stored value is read back.
 */
package app.channel.sync

import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

abstract class PrefProperty(
    val key: String,
    val defaultValue: Any?
) : ReadWriteProperty<Any?, Any?> {

    @Volatile
    var cachedValue: Any? = defaultValue

    /**
     * This is cleared by the first getValue or by any setValue, and nothing here sets it back to
     * true, so reset does not cause a reload.
     */
    @Volatile
    var needsLoad: Boolean = true

    abstract fun getPreferences(): SharedPreferences?

    open fun reset() {
        cachedValue = defaultValue
        (getPreferences() ?: return).edit()?.remove(key)?.apply()
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        synchronized(this) {
            // Marking the value as loaded stops a later getValue from replacing the value just set
            // with one read from the preferences.
            needsLoad = false
            cachedValue = value
        }
        getPreferences()?.edit()?.writeToEditor(value)?.apply()
    }

    open fun SharedPreferences.Editor.writeToEditor(value: Any?): SharedPreferences.Editor? {
        // null removes the stored key; unlisted types update the cache but write nothing, and the
        // editor is still returned and applied.
        when (value) {
            null -> remove(key)
            is String -> putString(key, value)
            is Float -> putFloat(key, value)
            is Int -> putInt(key, value)
            is Long -> putLong(key, value)
            is Boolean -> putBoolean(key, value)
            is Set<*> -> @Suppress("UNCHECKED_CAST") putStringSet(key, value as Set<String>)
        }
        return this
    }

    final override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        synchronized(this) {
            if (needsLoad) {
                needsLoad = false
                val prefs = getPreferences()
                // Keep the cached value when nothing could be read
                cachedValue = prefs?.readFromPrefs() ?: cachedValue
            }
            return cachedValue
        }
    }

    open fun SharedPreferences.readFromPrefs(): Any? {
        // The read is chosen by the default's runtime type, so a default of 5 reads with getInt,
        // and a null or unsupported default throws.
        return when (defaultValue) {
            is String -> getString(key, defaultValue as String?)
            is Float -> getFloat(key, defaultValue as Float)
            is Int -> getInt(key, defaultValue as Int)
            is Long -> getLong(key, defaultValue as Long)
            is Boolean -> getBoolean(key, defaultValue as Boolean)
            is Set<*> -> @Suppress("UNCHECKED_CAST") getStringSet(key, defaultValue as MutableSet<String>?) as Set<*>?
            else -> throw UnsupportedOperationException("can't persist non-primitive type")
        }
    }
}
