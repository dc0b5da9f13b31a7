package app.sizing

import app.callbacks.CommonUtils
import app.di3.PreferenceFactory

/**
 * App implementation of the token mapping source.
 *
 * - When mapping is enabled and a mapped app token exists => uses that token.
 * - Otherwise falls back to the shared token from [CommonUtils].
 */
object AppTokenMapping : TokenMappingSource {

    var isTokenMappingEnabled by PreferenceFactory.create(
        defaultValue = false,
        key = "ib_is_token_mapping_enabled"
    )

    private var mappedAppToken by PreferenceFactory.create(
        defaultValue = "",
        key = "ib_mapped_app_token"
    )

    override fun getAppToken(): String? {
        // The mapped token is used only when mapping is on and the stored value is non-empty. The
        // empty default falls through to the shared token.
        return if (isTokenMappingEnabled && (mappedAppToken?.isNotEmpty() == true)) {
            mappedAppToken
        } else {
            null
        } ?: CommonUtils.getSharedInstance().token
    }
}
