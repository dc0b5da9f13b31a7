package launches

import app.launchmodel.AppLaunchData

/** The launch settings: the data of the app's current launch, recorded when a session starts. */
class AppLaunchSettings private constructor() {
    private val appLaunchData = AppLaunchData()

    fun getAppLaunchData(): AppLaunchData = appLaunchData

    companion object {
        @JvmStatic
        val instance: AppLaunchSettings by lazy { AppLaunchSettings() }
    }
}
