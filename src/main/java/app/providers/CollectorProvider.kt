package app.providers

import app.holder.SdkSettings

/** The collectors of what a report carries about the SDK itself. */
object CollectorProvider {

    @JvmStatic
    val analyticsCollector: Lazy<SettingsCollector> = lazy { SettingsCollector() }

    /** The SDK settings in force when asked: which features are on and how the SDK looks. */
    class SettingsCollector {
        fun collect(): Map<String, Any?> {
            val settings = SdkSettings.getInstance()
            return linkedMapOf(
                "enabled" to settings.enabled,
                "crash_reporting" to settings.crashReporting,
                "user_steps" to settings.userSteps,
                "network_logging" to settings.networkLogging,
                "logging" to settings.logging,
                "screenshot_capturing" to settings.screenshotCapturing,
                "screen_recording" to settings.screenRecording,
                "auto_recording" to settings.autoRecordingEnabled,
                "primary_color" to settings.primaryColor,
                "locale" to settings.locale?.toString(),
            )
        }
    }
}
