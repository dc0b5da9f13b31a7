package app.crashdi

import app.crash5.CrashFeatureFlags

/** Service locator of the crash feature: its feature flags, built once on first use. */
object CrashServiceLocator {

    private val crashFeatureFlags by lazy { CrashFeatureFlags() }

    @JvmStatic
    fun getCrashFeatureFlags(): Any = crashFeatureFlags
}
