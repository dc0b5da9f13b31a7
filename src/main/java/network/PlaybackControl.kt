package network

/** A playback route that registers with a route set while it plays and leaves it when done. */
interface PlaybackControl
