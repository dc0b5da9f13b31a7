package app.reproconfig

import app.repro3.ConfigProvider

/**
 * The repro mode the server set: repro steps on, and fully on (steps with their screenshots).
 */
class ReproConfigurationsProvider : ConfigProvider {
    @Volatile
    private var reproEnabled = false

    @Volatile
    private var reproFullyEnabled = false

    override fun setReproEnabled(enabled: Boolean) {
        reproEnabled = enabled
    }

    override fun setReproFullyEnabled(enabled: Boolean) {
        reproFullyEnabled = enabled
    }

    override fun isReproStepsEnabled(): Boolean = reproEnabled

    override fun isReproScreenshotsCaptureEnabled(): Boolean = reproEnabled && reproFullyEnabled

    // what a crash attaches: interactions with repro steps on, screenshots when fully on
    override fun isInteractionsEnabled(): Boolean = isReproStepsEnabled()

    override fun isScreenshotEnabled(): Boolean = isReproScreenshotsCaptureEnabled()
}
