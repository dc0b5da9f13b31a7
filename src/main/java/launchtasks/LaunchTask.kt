package launchtasks

import app.launchmodel.AppLaunchData

/** Records the launch a session starts in (kind 1): its start time is stamped once, by the first session. */
class LaunchTask(private val data: AppLaunchData, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1 && data.startTime == 0L) data.startTime = System.currentTimeMillis()
    }
}
