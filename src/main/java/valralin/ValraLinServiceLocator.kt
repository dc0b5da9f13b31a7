package valralin

import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** The non-fatals' services: their settings and the worker the settings are read on. */
object ValraLinServiceLocator {
    class Settings {
        val executor: Executor = Executors.newSingleThreadExecutor { r -> Thread(r, "non-fatal-settings") }

        /** When the settings were last read at a session start; 0 before the first. */
        @Volatile
        var loadedAt: Long = 0L
    }

    @JvmStatic
    val settings: Settings by lazy { Settings() }
}
