package app.screenshot.config

import app.di3.PreferenceFactory

class ManualUserStepsSettings : ScreenshotConfigProvider {
    /**
     * Stored under key_manual_user_steps_enabled, and false when never set.
     */
    private var enabled by PreferenceFactory.booleanPreference(false, "key_manual_user_steps_enabled")

    /** Whether manual screenshots are on: stored under key_manual_screenshot_enabled, false when never set. */
    var isManualScreenshotEnabled by PreferenceFactory.booleanPreference(false, "key_manual_screenshot_enabled")
}
