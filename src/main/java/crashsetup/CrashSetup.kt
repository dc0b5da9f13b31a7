package crashsetup

import app.features4.Providers
import renlatro.CrashListener

/**
 * Crash reporting's setup: the crash-mode handler (the providers' CrashModesListener) and the
 * crash listener, each built on first use, and the start of crash reporting.
 */
class CrashSetup {
    val crashModes: Lazy<Any> = Providers.thirdProvider
    val crashListener: Lazy<Any> = lazy { object : CrashListener {} }

    companion object {
        /** Whether crash reporting has been started. */
        @Volatile
        @JvmStatic
        var started = false

        @JvmStatic
        fun start() {
            started = true
        }
    }
}
