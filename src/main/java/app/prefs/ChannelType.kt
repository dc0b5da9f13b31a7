package app.prefs

import app.channel.sync.PreferenceDelegate

/** Hands out stored settings by key. */
interface ChannelType {
    fun booleanPreference(defaultValue: Boolean, key: String): PreferenceDelegate<Boolean>
}
