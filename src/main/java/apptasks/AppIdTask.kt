package apptasks

import com.facebook.appevents.codeless.CodelessManager

/**
 * Start-up work of the social SDK for one app id; [kind] 1 checks the app's codeless event session
 * with the server (the served CodelessManager's own private step, run by reflection).
 */
class AppIdTask(private val appId: String, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> CodelessManager::class.java.getDeclaredMethod("checkCodelessSession\$lambda-1", String::class.java)
                .apply { isAccessible = true }.invoke(null, appId)
            else -> throw IllegalArgumentException("Unknown app id task $kind")
        }
    }
}
