package playerview

import playerevents.PlaybackQuality
import playerevents.PlaybackRate
import playerevents.PlayerError
import playerevents.PlayerState

/** The embedded video player ([instance]) with the listeners its events go to. */
class CustomViewHolder(val instance: Any) {
    val listeners: MutableSet<Listener> = LinkedHashSet()

    fun addListener(listener: Listener): Boolean = listeners.add(listener)

    fun removeListener(listener: Listener): Boolean = listeners.remove(listener)

    /** Told of the player's events; each has a no-op default. */
    interface Listener {
        fun onPlaybackQualityChange(player: Any, quality: PlaybackQuality) {}
        fun onPlaybackRateChange(player: Any, rate: PlaybackRate) {}
        fun onVideoId(player: Any, videoId: String) {}
        fun onError(player: Any, error: PlayerError) {}
        fun onStateChange(player: Any, state: PlayerState) {}
    }
}
