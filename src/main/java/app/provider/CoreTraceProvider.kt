package app.provider

import app.crash5.CrashFeatureFlags
import app.features4.Providers
import kotlin.jvm.functions.Function0

/**
 * Reads the availability flag from the default configuration.
 */
internal class CoreTraceProvider : Function0<Boolean> {

    override fun invoke(): Boolean {
        val config = Providers.getDefaultConfig()
        // The cast throws ClassCastException when the default config is not a CrashFeatureFlags.
        return (config as CrashFeatureFlags).isCrashReportingAvailable
    }

    companion object {
        /** Shared instance. */
        val INSTANCE: CoreTraceProvider = CoreTraceProvider()
    }
}
