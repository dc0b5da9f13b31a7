package app.features4

import app.bugreport.SharedPrefsValue
import kotlin.reflect.KProperty

/**
 * A feature setting stored under key (kind 0: the bug-reporting preferences, 1: the crash
 * preferences), read once and cached; the property's own type (Boolean, Long, ...) is the stored
 * value's.
 */
class BooleanPreference(key: String, defaultValue: Any?, kind: Int) {
    val property = SharedPrefsValue(key, defaultValue, kind)

    @Suppress("UNCHECKED_CAST")
    operator fun <T> getValue(thisRef: Any?, property: KProperty<*>): T =
        this.property.getValue(thisRef, property) as T

    operator fun <T> setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.property.setValue(thisRef, property, value)
    }
}
