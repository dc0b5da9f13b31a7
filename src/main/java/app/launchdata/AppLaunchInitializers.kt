package app.launchdata

import app.launchconfig.LaunchConfigProviderImpl

/**
 * How the launch tracker's lazy parts are made: the config provider (from preferences set by the APM
 * setup) and the secondary provider.
 */
object AppLaunchInitializers {
    @Volatile
    @JvmField
    var preferences: android.content.SharedPreferences? = null

    @JvmField
    val configProvider: () -> Any? = { LaunchConfigProviderImpl(preferences, LaunchConfigProviderImpl.SdkConfig()) }

    @JvmField
    val secondaryProvider: () -> Any? = { null }
}
