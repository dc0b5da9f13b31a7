package app.launch.state

import app.launch.metrics.LaunchStage
import app.timing.LaunchEvent

/**
 * What is known of the current app launch: its stages and whether it is cold, hot or warm.
 */
class AppLaunchState {
    @JvmField
    val stages: MutableMap<LaunchEvent, LaunchStage> = HashMap()

    @JvmField
    var trackLaunchOnStart: Boolean = false

    @JvmField
    var coldLaunch: Boolean = false

    @JvmField
    var appPreviouslyLaunched: Boolean = false

    @JvmField
    var hasStartedActivity: Boolean = false

    @JvmField
    var launchInProgress: Boolean = false
}
