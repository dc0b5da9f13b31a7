/*
 * Exposes the keyword sanitization switch and the keyword set as properties that are read and
 * written through PreferenceProperty delegates over the attachment handler's SharedPreferences.
 */
package app.settings

import android.content.SharedPreferences
import apm.config.AttachmentHandler
import apm.config.FeatureFlagsProvider
import apm.config.PreferenceProperty

internal class SanitizationPreferences(
    featureFlagsProvider: FeatureFlagsProvider,
    attachmentHandler: AttachmentHandler,
) : SanitizationSettings {

    private val preferences: SharedPreferences = attachmentHandler.preferences;

    /**
     * Defaults to enabled when the key has not been stored.
     */
    var keywordSanitizationFeatureEnabled: Boolean by PreferenceProperty(
            preferences,
            "IS_KW_SANITIZATION_FEATURE_ENABLED",
            defaultValue = true
    );

    var iBGSanitizationKeywords: Set<String> by PreferenceProperty(
            preferences,
            "SANITIZATION_KEYWORDS",
            defaultValue = SanitizationDefaults.defaultKeywords
    )

}
