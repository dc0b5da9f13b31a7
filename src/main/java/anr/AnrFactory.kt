/*
 * A callable factory whose id picks what each call builds: 0 builds an ANR session cache
 * directory, 1 a handler given the locator's availability provider, and any other id a new
 * availability check.
 */
package anr

import anrconfig.AnrConfigLocator
import app.features4.Providers
import commons.CommonsLocator
import handling.AnrHandler

class AnrFactory(private val factoryId: Int) : () -> Any {
    companion object {
        @JvmField
        val sessionDirectoryFactory = AnrFactory(0)
        @JvmField
        val presenterFactory = AnrFactory(1)
        @JvmField
        val availabilityFactory = AnrFactory(2)
    }

    /**
     * The companion fields only fix the id, and the object is built on each invoke.
     */
    override fun invoke(): Any = when (factoryId) {
        0 -> AnrCacheDirectory(CommonsLocator.sessionCacheDirectory(), 0)
        1 -> AnrHandler(AnrLocator.availabilityProvider())
        else -> AnrAvailability(
            Providers.getDefaultConfig(),
            AnrConfigLocator.configurationsProvider()
        )
    }
}
