package anrconfig

import app.anr.AnrSettings

/** Where the ANR features find their settings (one instance, built on first use). */
object AnrConfigLocator {
    private val settings by lazy { AnrSettings() }

    @JvmStatic
    fun configurationsProvider(): AnrSettings = settings
}
