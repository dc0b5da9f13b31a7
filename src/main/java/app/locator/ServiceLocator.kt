package app.locator

import app.anr.AnrSettings

/** Where the ANR feature finds its settings: one AnrSettings for the SDK, made on first use. */
object ServiceLocator {
    @get:JvmName("lazyAnrSettings")
    private val anrSettings by lazy { AnrSettings() }

    @JvmStatic
    fun getAnrSettings(): AnrSettings = anrSettings
}
