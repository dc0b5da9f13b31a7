package lifecycle

/**
 * Passes background changes to a target that is itself a listener; kind names the target's role.
 */
class StateListener(private val target: Any?, private val kind: Int) : BackgroundWatcher.Listener {
    override fun onBackgroundStateChanged(background: Boolean) {
        (target as? BackgroundWatcher.Listener)?.onBackgroundStateChanged(background)
    }
}
