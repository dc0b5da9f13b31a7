/*
 * Exposes two integer settings, mode (default 2, key "mode") and storeLimit (default 200, key
 * "limit"), each delegated to PreferenceFactory.preference.
 */
package app.config

import app.di3.PreferenceFactory

internal class CacheSettings: FeatureFlagsSettings {

    companion object {
        const val DEFAULT_MODE = 2
        const val DEFAULT_STORE_LIMIT = 200
    }

    override var mode: Int by PreferenceFactory.preference(DEFAULT_MODE, "mode")

    override var storeLimit: Int by PreferenceFactory.preference(DEFAULT_STORE_LIMIT, "limit")
}
