package anr

/**
 * Runnable that invokes [task]; [variant] does not change the behaviour.
 */
class TaskRunnable(val task: () -> Unit, val variant: Int) : Runnable {
    override fun run() {
        // Any exception from task propagates to whoever runs this Runnable.
        task.invoke()
    }
}
