package app.prefs

import kotlin.properties.ReadWriteProperty

/** Hands out stored settings by key. */
interface ChannelType {
    fun booleanPreference(defaultValue: Boolean, key: String): ReadWriteProperty<Any?, Boolean>
}
