/*
 * Exposes rating-dialog flags as properties delegated to PreferenceFactory, each keyed by a string
 * with a default, and both flags default to false.
 */
package app.rating

import app.di3.PreferenceFactory

object RatingConfig : ActivityTabListener, LanvoFenConfigs {

    private const val defaultValue: Boolean = false
    var enabled by PreferenceFactory.preference(defaultValue,"rating_dialog_detection")
    override fun isEnabled(): Boolean = enabled
    private var isCustomStoreRateApiEnabled by PreferenceFactory.preference(defaultValue,"custom_store_rate_api_enabled")
    override val customStoreRateApiEnabled: Boolean get() = isCustomStoreRateApiEnabled
    /**
     * Defaults to 10 * 1000L, which is 10000.
     */
    private var allowedIntervalBeforeRedirection by PreferenceFactory.preference(10 * 1000L,"allowed_interval_before_redirection")
    
}
