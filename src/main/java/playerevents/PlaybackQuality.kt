package playerevents

/** The video player's playback quality, as the embedded player reports it. */
enum class PlaybackQuality {
    UNKNOWN, SMALL, MEDIUM, LARGE, HD720, HD1080, HIGH_RES, DEFAULT
}
