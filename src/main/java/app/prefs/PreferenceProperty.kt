package app.prefs

import android.content.SharedPreferences
import app.channel.sync.PrefProperty
import kotlin.reflect.KProperty

/**
 * A setting kept in [preferences] under [key]: read once (the default while nothing is stored),
 * written through. The property it backs gives the value's type.
 */
class PreferenceProperty(
    preferences: SharedPreferences?,
    key: String,
    defaultValue: Any?
) {
    private val property: PrefProperty = object : PrefProperty(key, defaultValue) {
        override fun getPreferences(): SharedPreferences? = preferences
    }

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T =
        this.property.getValue(thisRef, property) as T

    operator fun <T> setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.property.setValue(thisRef, property, value)
    }

    /** Back to the default; the stored value is removed. */
    fun reset() {
        property.reset()
    }

    /** Writes [value] as the setting of [property]. */
    fun setValue(value: Any?, property: KProperty<*>) {
        this.property.setValue(null, property, value)
    }
}
