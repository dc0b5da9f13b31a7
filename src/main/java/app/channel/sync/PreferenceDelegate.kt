package app.channel.sync

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/** A setting kept in preferences that a property delegates to. */
interface PreferenceDelegate<T> : ReadWriteProperty<Any?, T> {
    /** Back to the default; the stored value is removed. */
    fun reset()

    /** Writes [value] as the setting of [property]. */
    fun setValue(value: T, property: KProperty<*>)
}
