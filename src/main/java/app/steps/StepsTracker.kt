package app.steps

import app.reprosteps.ReproStepsCaptor
import app.steps.settings.TrackerSettings

/**
 * The user's steps before a crash: its settings, an optional provider that supplies steps itself,
 * and the steps recorded so far (newest last, as text).
 */
object StepsTracker {
    @JvmField
    var provider: Any? = null

    private val settings = TrackerSettings()

    @JvmStatic
    fun getSettings(): TrackerSettings = settings

    @JvmStatic
    val steps: String?
        get() = ReproStepsCaptor.getInstance().getSteps()
}
