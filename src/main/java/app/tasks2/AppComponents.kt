package app.tasks2

import android.content.Context
import android.util.Log
import app.measurement.ConfigFlags

/**
 * The measurement runtime's components: its context, its instance [identifier] (empty for the
 * default instance), its configuration flags, the app identity, the log and its one measurement client.
 */
class AppComponents(@JvmField val context: Context, @JvmField val identifier: String? = null, appId: String? = null) {
    private val client by lazy { EventDispatcher(this) }

    /** The one measurement client. */
    fun serviceClient(): EventDispatcher = client

    /** The configuration flags; a flag is on when its value (its default here) is not 0. */
    class Config {
        fun isEnabled(appId: String?, flag: ConfigFlags.Flag): Boolean = flag.defaultValue != 0L
    }

    /** The app the runtime measures. */
    class Identity(private val appId: String?) {
        fun appId(): String? = appId
    }

    /** The runtime's log: which levels it writes. */
    class RuntimeLog {
        fun isLoggable(level: Int): Boolean = Log.isLoggable("FA", level)
    }

    @JvmField
    val config = Config()

    @JvmField
    val diagnostics = RuntimeLog()

    private val identity = Identity(appId)

    fun identity(): Identity = identity

    companion object {
        /** Throws when a component the caller needs was not created. */
        @JvmStatic
        fun checkInitialized(component: Any?) {
            if (component == null) {
                throw IllegalStateException("Component not created")
            }
        }

        @JvmStatic
        fun requireInitialized(component: Any?) = checkInitialized(component)
    }
}
