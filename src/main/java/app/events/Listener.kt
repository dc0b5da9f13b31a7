package app.events

/** Told when a watched on/off state changes. */
interface Listener {
    fun onStateChanged(enabled: Boolean)
}
