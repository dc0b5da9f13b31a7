/*
 * Counts settings that switch from on to off between checks, keyed by error code, and adds those
 * counts onto the snapshot taken from the wrapped AnalyticsCollector. Each NoneState event reads
 * the REPRO_STEPS feature flag and the steps, recording and capture settings from the
 * ConfigProvider, and compares each with the value remembered from the previous check. ResetEvent
 * clears the counts and remembers every setting as on again; every other event is ignored.
 */
package app.analytics4

import app.flags.FeatureFlags
import app.callbacks2.Consumer
import app.repro3.ConfigProvider
import java.util.concurrent.atomic.AtomicInteger

/*
 * ReproAnalyticsCollector is responsible for counting transitions of Repro steps related configurations and binds its data with its AnalyticsHolder.
 * Note, transitioning ON is not counted, but only transitioning OFF.
 */
internal class ReproAnalyticsCollector(
    analyticsHolder: AnalyticsCollector,
    private val reproConfigurations: ConfigProvider
) : StateProvider, Consumer {
    /**
     * Kept only as a StateProvider, since getState is the one call made on it.
     */
    private val analyticsHolder: StateProvider = analyticsHolder

    private val productsErrorCodes = linkedMapOf<String, AtomicInteger>()

    /**
     * Each remembered value starts true, so a setting that is already off at the first NoneState
     * counts as one transition.
     */
    private var lastStepsEnabled = true
    private var lastRecordingEnabled = true
    private var lastCaptureEnabled = true
    private var lastReproStepsEnabled = true

    override fun accept(event: Any) {
        when (event as AnalyticsEvent) {
            is NoneState -> {
                FeatureFlags.isFeatureEnabled("REPRO_STEPS").also {
                    countTransition(
                        errorCode = "587",
                        current = it,
                        previous = lastReproStepsEnabled
                    )

                    lastReproStepsEnabled = it
                }

                reproConfigurations.isStepsEnabled().also {
                    // A getMode() of 1 picks the code ending in 1 and any other mode picks the one
                    // ending in 2; recording and capture split their codes the same way.
                    countTransition(
                        errorCode = if (reproConfigurations.getMode() == 1) "5881" else "5882",
                        current = it,
                        previous = lastStepsEnabled
                    )

                    lastStepsEnabled = it
                }

                // Recording transitions are counted only while steps are on, but
                // lastRecordingEnabled is still updated below, so a recording change made while
                // steps are off is taken in without a count.
                if (lastStepsEnabled) {
                    reproConfigurations.isRecordingEnabled().also {
                        countTransition(
                            errorCode = if (reproConfigurations.getMode() == 1) "5861" else "5862",
                            current = it,
                            previous = lastRecordingEnabled
                        )
                    }
                }

                lastRecordingEnabled = reproConfigurations.isRecordingEnabled()

                reproConfigurations.isCaptureEnabled().also {
                    countTransition(
                        errorCode = if (reproConfigurations.getMode() == 1) "5851" else "5852",
                        current = it,
                        previous = lastCaptureEnabled
                    )

                    lastCaptureEnabled = it
                }
            }

            is ResetEvent -> {
                productsErrorCodes.clear()

                // After a reset, the next NoneState compares against all-on, just as after
                // construction.
                lastReproStepsEnabled = true
                lastStepsEnabled = true
                lastRecordingEnabled = true
                lastCaptureEnabled = true
            }

            else -> { /* no-op */
            }
        }
    }

    /**
     * Merges the data from analytics holder with the providerState collected with this instance.
     * @return [AnalyticsSnapshot]
     */
    override fun getState(): AnalyticsSnapshot {
        return when {
            // When analytics is off, the holder's counts are dropped and only this collector's
            // transition counts are returned. When it is on, the holder returns a fresh copy, so
            // the += below leaves the holder's own map untouched; keys present in both maps take
            // this collector's counter.
            reproConfigurations.isAnalyticsEnabled() -> analyticsHolder.getState()
            else -> AnalyticsSnapshot()
        }.apply { capturedErrorCodes += productsErrorCodes }
    }

    /**
     * Only on-to-off counts: capture starting on, then read as off, on and off again gives its
     * code a count of 2, while off-to-on and unchanged values add nothing.
     */
    private fun countTransition(errorCode: String, current: Boolean, previous: Boolean) {
        if (!current && previous) {
            productsErrorCodes.getOrPut(errorCode) { AtomicInteger() }.incrementAndGet()
        }
    }
}
