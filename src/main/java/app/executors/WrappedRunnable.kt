package app.executors

/** A task handed to an executor with its [tag]; an exception it throws stops at this wrapper. */
class WrappedRunnable(@JvmField val tag: Int, private val task: Runnable) : Runnable {
    override fun run() {
        try {
            task.run()
        } catch (e: Exception) {
            android.util.Log.e("WrappedRunnable", "task $tag failed", e)
        }
    }
}
