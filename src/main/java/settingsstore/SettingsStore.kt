package settingsstore

import appfeatures.FeaturesCache
import settings.SettingsManager

/**
 * The SDK's stored settings; the features cache is kept with the settings manager.
 */
class SettingsStore private constructor() {
    companion object {
        private val instance = SettingsStore()

        @JvmStatic
        fun getInstance(): SettingsStore = instance

        @JvmStatic
        fun saveFeaturesCache(cache: FeaturesCache) {
            SettingsManager.setFeaturesCache(cache)
        }
    }
}
