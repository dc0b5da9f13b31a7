/*
 * Decides whether repro steps may be recorded or reproduced by combining a stored availability
 * preference, the REPRO_STEPS feature flag, chat and recording checks from AppUtils, and two
 * in-memory toggles. The toggles are changed through the setters and read back by the getters.
 * Recording also needs AppUtils recording support; reproduction does not.
 */
package app.repro2

import app.crash4.CrashReportHelper
import app.features4.Providers
import app.flags.FeatureFlags
import app.util2.AppUtils

/**
 * Tracks whether repro steps can be recorded and reproduced, combining the stored
 * availability preference, the feature flag and the locally toggled states.
 */
internal class ReproStepsRecorder : PreferenceStore {
    private val isAvailableDelegate = Providers.preference(CrashReportHelper.TERMINATIONS_AVAILABILITY)
    private val thresholdDelegate = Providers.preference(CrashReportHelper.TERMINATIONS_THRESHOLD)
    private val stateRatioDelegate = Providers.preference(CrashReportHelper.TERMINATIONS_STATE_RATIO)

    /**
     * Each read goes through the preference delegate, so a changed stored value shows up on the
     * next check.
     */
    private var isAvailable: Boolean by isAvailableDelegate
    private var threshold: Long by thresholdDelegate
    private var stateRatio: Float by stateRatioDelegate
    /**
     * Plain fields that start as true and are not stored, so a new instance starts with both
     * enabled.
     */
    private var recordingEnabled = true
    private var reproStepsEnabled = true

    override fun isSupported() = AppUtils.isRecordingEnabled()

    /**
     * Whether chat is enabled and the stored availability preference is set.
     */
    fun isFeatureAvailable() = AppUtils.isChatEnabled() &&
        isAvailable

    /**
     * All five conditions must hold; && stops at the first false one, so later checks are skipped.
     */
    override fun canRecordReproSteps(): Boolean {
        return recordingEnabled && AppUtils.isRecordingEnabled() &&
            FeatureFlags.enabled("REPRO_STEPS") &&
            isAvailable && AppUtils.isChatEnabled()
    }

    override fun setRecordingEnabled(enabled: Boolean) {
        recordingEnabled = enabled
    }

    /**
     * Unlike canRecordReproSteps, this does not consult AppUtils.isRecordingEnabled or
     * recordingEnabled.
     */
    override fun canReproduceSteps(): Boolean {
        return reproStepsEnabled && isAvailable &&
            FeatureFlags.enabled("REPRO_STEPS") && AppUtils.isChatEnabled()
    }

    /**
     * Returns a fixed 8 regardless of any stored or toggled state.
     */
    override fun getFrameCount(): Int = 8

    override fun setReproStepsEnabled(enabled: Boolean) {
        reproStepsEnabled = enabled
    }

    override fun isRecordingEnabled(): Boolean = recordingEnabled

    override fun isReproStepsEnabled(): Boolean = reproStepsEnabled
}
