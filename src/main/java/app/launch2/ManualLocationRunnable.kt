package app.launch2

import app.timing.LaunchEvent
import app.timing.LaunchStageData
import java.util.Collections
import java.util.EnumMap

/**
 * The state of the app launch being measured: its stages so far, whether the app is still being
 * created, whether the current activity is the launch's first one, and whether a launch is
 * pending (an activity other than the first one started it).
 */
class ManualLocationRunnable {
    @JvmField
    val launchStages: MutableMap<LaunchEvent, LaunchStageData> =
        Collections.synchronizedMap(EnumMap(LaunchEvent::class.java))

    @Volatile
    @JvmField
    var isCreating: Boolean = true

    @Volatile
    @JvmField
    var isActive: Boolean = false

    @Volatile
    @JvmField
    var pending: Boolean = false
}
