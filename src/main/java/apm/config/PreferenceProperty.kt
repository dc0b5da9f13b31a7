/*
 * Lets a setting serve as a delegated Kotlin property through PreferenceDelegate, passing every
 * read, write and reset to an inner PrefProperty built from the key, the default and the
 * preferences.
 */
package apm.config

import android.content.SharedPreferences
import app.channel.sync.PrefProperty
import app.channel.sync.PreferenceDelegate
import kotlin.reflect.KProperty

/**
 * A setting kept in [preferences] under [key]: read once (the default while nothing is stored),
 * written through.
 */
class PreferenceProperty<T>(
    preferences: SharedPreferences?,
    key: String,
    defaultValue: T
) : PreferenceDelegate<T> {

    private val property: PrefProperty = object : PrefProperty(key, defaultValue) {
        // Returns the preferences captured from the constructor, which may be null.
        override fun getPreferences(): SharedPreferences? = preferences
    }

    /**
     * The stored value is cast unchecked to T, the type the default fixed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T =
        this.property.getValue(thisRef, property) as T

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.property.setValue(thisRef, property, value)
    }

    override fun reset() {
        property.reset()
    }

    /**
     * Writes with no owning object, through the three-argument setValue above.
     */
    override fun setValue(value: T, property: KProperty<*>) {
        setValue(null, property, value)
    }
}
