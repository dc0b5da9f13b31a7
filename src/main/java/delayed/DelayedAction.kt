package delayed

/**
 * Work run later for a target; kind names the step. A Runnable target is run.
 */
class DelayedAction(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        (target as? Runnable)?.run()
    }
}
