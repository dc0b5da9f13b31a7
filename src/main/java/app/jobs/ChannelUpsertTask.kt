package app.jobs

import app.capture2.CaptureManager
import app.prefs2.InstabugFeaturesManager
import app.session.SessionManager
import lifecycle.SessionState

/**
 * A job posted to the background dispatcher, picked by kind. Kind 19, posted by the extra
 * screenshot side when it is made: it follows the session's states, so a capture still waiting
 * when a session finishes is released.
 */
class ChannelUpsertTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            19 -> {
                val captureManager = (target as InstabugFeaturesManager).secondary as CaptureManager
                SessionManager.getInstance().subscribe({ state: Any? ->
                    if (state == SessionState.FINISH) {
                        captureManager.release()
                    }
                })
            }
            else -> throw IllegalStateException("No job of kind $kind")
        }
    }
}
