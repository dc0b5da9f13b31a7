package app.config

import android.content.Context
import android.content.SharedPreferences
import util.ContextInitializer

/**
 * The performance-monitoring configuration: initialize() opens its settings once the SDK has a
 * context; a feature counts as on when the APM switch is stored on.
 */
open class ConfigRegistry {
    open fun isFeatureEnabled(): Boolean = preferences?.getBoolean("APM_ENABLED", false) ?: false

    companion object {
        @Volatile
        private var preferences: SharedPreferences? = null

        @JvmStatic
        fun initialize() {
            if (preferences != null) return
            preferences = ContextInitializer.getApplicationContext()
                ?.getSharedPreferences("instabug_apm", Context.MODE_PRIVATE)
        }
    }
}
