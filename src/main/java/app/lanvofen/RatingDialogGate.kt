package app.lanvofen

import app.rating.LanvoFenConfigs
import app.rating.SessionConfigs
import java.util.concurrent.Executor

/** Decides whether the rating dialog may be handled, based on session and rating detection configurations. */
internal class RatingDialogGate(
    private val rateDetectionConfigurations: LanvoFenConfigs,
    private val sessionConfigurations: SessionConfigs,
    private val executor: Executor
) {

    internal var lastTimestamp: Long? = null

    fun canShowRatingDialog(): Boolean {
        // All three must hold; disabled sessions alone block the dialog, even with detection and
        // the custom store API enabled.
        return sessionConfigurations.isSessionEnabled() && rateDetectionConfigurations.isEnabled() && rateDetectionConfigurations.customStoreRateApiEnabled
    }

}
