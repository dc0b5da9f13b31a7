package ibgcore

import app.core.FeatureState
import app.holder.ConfigProvider
import java.util.concurrent.ConcurrentHashMap

/**
 * The SDK features: their on/off state (kept in the core settings), and which ones the account
 * has (availability) and may try (experimental availability), as the server last said.
 */
class FeaturesManager private constructor() {
    val availability: MutableMap<Any, Any> = ConcurrentHashMap()
    val experimentalAvailability: MutableMap<Any, Any> = ConcurrentHashMap()

    fun setState(feature: String, state: FeatureState) {
        ConfigProvider.setFeatureEnabled(feature, state == FeatureState.ENABLED)
    }

    fun getState(feature: String): FeatureState = ConfigProvider.getFeatureState(feature, true)

    companion object {
        private val INSTANCE = FeaturesManager()

        @JvmStatic
        fun getInstance(): FeaturesManager = INSTANCE
    }
}
