package app.launchdata

import app.launchmodel.AppLaunchData
import java.util.concurrent.ConcurrentHashMap

/**
 * The stages of the launch in progress (by launch event), the launch being recorded, and whether
 * tracking is inactive.
 */
class AppLaunchDataRepository {
    @JvmField
    val appLaunchStages: MutableMap<Any, Any?> = ConcurrentHashMap()

    @JvmField
    @Volatile
    var currentAppLaunch: AppLaunchData? = null

    @JvmField
    @Volatile
    var isInactive: Boolean = false
}
