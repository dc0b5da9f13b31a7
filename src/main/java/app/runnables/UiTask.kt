package app.runnables

/**
 * Work posted to the UI thread for a holder; kind names the step. A Runnable target is run.
 */
class UiTask(private val target: Any?, private val kind: Int) : Runnable {
    override fun run() {
        (target as? Runnable)?.run()
    }
}
