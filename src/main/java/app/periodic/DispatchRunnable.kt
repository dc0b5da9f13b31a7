package app.periodic

/**
 * Periodic work for a target; kind names it. A Runnable target is run each time.
 */
class DispatchRunnable(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        (target as? Runnable)?.run()
    }
}
