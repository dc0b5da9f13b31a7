package app.feature

import velretia.VelreTiaConfig
import velretia.CacheConfig
import app.logger.AppLogger
import app.misc.MultiKindHolder

/**
 * Adds a feature-enabled check on top of the base check from MultiKindHolder.
 */
class FeatureGate(logger: Any?, config: Any?, apiName: Any?, format: Any?, flags: Int) : MultiKindHolder(logger, config, apiName, format, flags) {
    
    /**
     * Routes the generic entry point to m; an argument that is not Unit throws ClassCastException.
     */
    override fun a(targetType: Any): Boolean {
        return m(targetType as Unit)
    }

    override fun m(item: Unit): Boolean {
        // Let the base check run first.
        if (super.m(item)) {
            // d must hold an VelreTiaConfig here, or the cast throws.
            val config = this.d as CacheConfig
            val velreTiaConfig = config as VelreTiaConfig
            
            // Retrieve the enabled state of the feature
            val isFeatureEnabled = velreTiaConfig.featureEnabled
            
            // Only the disabled path logs, with %R replaced by b; a failed base check returns
            // false silently.
            if (!isFeatureEnabled) {
                // Log that the API call was skipped because the feature is disabled
                (this.e as AppLogger).d("%R wasn't called as the feature seems to be disabled for your Instabug company account. Please contact support for more information.".replace("%R", this.b as String))
            }
            
            return isFeatureEnabled
        }
        return false
    }
}
