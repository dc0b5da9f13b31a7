package app.services

import app.gestures.TouchCaptureManager
import com.instabug.library.core.plugin.Plugin
import com.instabug.library.core.plugin.PluginsManager
import org.json.JSONObject

/**
 * Where the SDK core's shared pieces are found: the holder of the screen's touch listeners, the
 * loaded plugins and the mapper that turns collected settings into a report's settings JSON.
 */
object ServiceLocator {

    /** The touch listeners the screen's touches go to (one holder for the process). */
    @JvmStatic
    val touchCapture: TouchCaptureManager? = TouchCaptureManager()

    @JvmStatic
    val reportMapper: Lazy<SettingsMapper> = lazy { SettingsMapper() }

    /** The plugins the SDK's build loaded, copied under the plugins manager's lock; none before it loads them. */
    @JvmStatic
    fun getPlugins(): List<Plugin> = synchronized(PluginsManager.LOCK) { PluginsManager.plugins?.toList() ?: emptyList() }

    /** Collected settings as one JSON object, in their order. */
    class SettingsMapper {
        fun map(settings: Map<String, Any?>): JSONObject =
            JSONObject().apply { settings.forEach { (key, value) -> put(key, value) } }
    }
}
