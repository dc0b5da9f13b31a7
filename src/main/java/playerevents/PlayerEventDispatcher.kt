package playerevents

import android.os.Handler
import android.os.Looper
import com.telvavia.phone.advice.panchang.fragments.DispatchRunnable

/**
 * Takes the embedded player's events (from its page script, on any thread) and hands each to the
 * listeners of [holder] on the main thread.
 */
class PlayerEventDispatcher(val holder: Any) {
    private val mainHandler = Handler(Looper.getMainLooper())

    fun sendPlaybackQuality(quality: PlaybackQuality) = post(17, quality)

    fun sendPlaybackRate(rate: PlaybackRate) = post(18, rate)

    fun sendVideoId(videoId: String) = post(19, videoId)

    fun sendError(error: PlayerError) = post(20, error)

    fun sendState(state: PlayerState) = post(21, state)

    private fun post(type: Int, argument: Any) {
        mainHandler.post(DispatchRunnable(type, this, argument))
    }
}
