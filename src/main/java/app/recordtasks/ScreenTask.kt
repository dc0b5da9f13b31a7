package app.recordtasks

/**
 * Recorder work run on the executor; kind names it. A Runnable recorder step is run.
 */
class ScreenTask(private val recorder: Any?, private val kind: Int) : Runnable {
    override fun run() {
        (recorder as? Runnable)?.run()
    }
}
