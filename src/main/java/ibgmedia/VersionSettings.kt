package ibgmedia

import app.di3.PreferenceFactory
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * The SDK's platform version setting in the core preferences: the cross-platform version the SDK
 * was built with, "IBG-CPV-NOT-SET" until a platform wrapper sets it. Each build resets it.
 */
object VersionSettings {
    /** A stored string setting that can also be written by its property. */
    class VersionPreference(key: String, defaultValue: String) : ReadWriteProperty<Any?, String> {
        private val preference = PreferenceFactory.CorePreference(key, defaultValue)

        override fun getValue(thisRef: Any?, property: KProperty<*>): String = preference.getValue(thisRef, property)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String) =
            preference.setValue(thisRef, property, value)

        fun update(value: String, property: KProperty<*>) = setValue(null, property, value)
    }

    @JvmField
    val versionDelegate = VersionPreference("ibg_cross_platform_version", "IBG-CPV-NOT-SET")

    var crossPlatformVersion: String by versionDelegate

    /** The delegated properties by index: 0 is the platform version. */
    @JvmField
    val delegatedProperties: Array<KProperty<*>> = arrayOf(VersionSettings::crossPlatformVersion)
}
