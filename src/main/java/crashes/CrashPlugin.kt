package crashes

import io.reactivex.disposables.Disposable

/**
 * The crash-reporting plugin's session hook: whether the plugin was stopped, its subscription to
 * session events, and whether a crash screen recording is going on.
 */
open class CrashPlugin {
    @Volatile
    var isStopped: Boolean = false
    var subscription: Disposable? = null

    companion object {
        @Volatile
        private var recordingActive = false

        @JvmStatic
        fun isRecordingActive(): Boolean = recordingActive

        @JvmStatic
        fun setRecordingActive(active: Boolean) {
            recordingActive = active
        }
    }
}
