/*
 * Keeps the repro-step and recording switches in memory and combines them with app-wide checks to
 * decide whether repro steps can be captured or are pending. Fatal-hang availability and
 * sensitivity are read and written through key-value providers, and hangs count as enabled only
 * when chat is enabled and hangs are available.
 */
package app.repro

import app.crash4.CrashReportHelper
import app.features4.Providers
import app.flags.FeatureFlags
import app.util2.AppUtils

internal class ReproStepsSettingsImpl : SurveyCallback {

    private var isFatalHangsAvailable: Boolean by Providers.fromKeyValue(CrashReportHelper.fatalHangsAvailability)

    override var fatalHangsSensitivity: Long by Providers.fromKeyValue(CrashReportHelper.fatalHangsSensitivity)

    /**
     * Both switches start true and are not persisted, so each new instance resets them.
     */
    private var reproStepsEnabled: Boolean = true
    private var recordingEnabled: Boolean = true

    override val isFatalHangsEnabled: Boolean
        get() = AppUtils.isChatEnabled() && isFatalHangsAvailable

    override fun getVersion(): Int = 7

    override fun isReproStepsSupported(): Boolean {
        return AppUtils.isRecordingEnabled()
    }

    /**
     * All four conditions must hold; with recording on but the REPRO_STEPS flag off, the result is
     * false.
     */
    override fun canCaptureReproSteps(): Boolean {
        return recordingEnabled && AppUtils.isRecordingEnabled() && FeatureFlags.isFeatureEnabled(
            "REPRO_STEPS"
        ) && isFatalHangsEnabled
    }

    override fun isRecordingEnabled(): Boolean {
        return recordingEnabled
    }

    override fun setRecordingEnabled(enabled: Boolean) {
        this.recordingEnabled = enabled
    }

    override fun isReproStepsEnabled(): Boolean {
        return reproStepsEnabled
    }

    override fun setReproStepsEnabled(enabled: Boolean) {
        this.reproStepsEnabled = enabled
    }

    /**
     * Uses the repro-steps switch instead of the recording switch and skips the app-level
     * recording check.
     */
    override fun isReproStepsPending(): Boolean {
        return reproStepsEnabled && FeatureFlags.isFeatureEnabled("REPRO_STEPS") && isFatalHangsEnabled
    }
}
