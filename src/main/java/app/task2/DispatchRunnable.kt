/*
 * Runs a BlockTask in one of two modes. Mode 0 catches any failure: it rethrows
 * InterruptedException and reports everything else, with OutOfMemoryError reported a second time.
 * Any other mode lets exceptions escape and then feeds getResult back into setResult.
 */
package app.task2

import app.eventlog.ErrorReporter

class DispatchRunnable(
    @JvmField val mode: Int,
    @JvmField val task: BlockTask
) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                var exception: Throwable? = null
                try {
                    task.execute()
                } catch (t: Throwable) {
                    exception = t
                }
                // Reporting happens after the try block, so an error thrown while reporting is not
                // caught by it.
                exception?.let {
                    if (it is InterruptedException) {
                        throw it
                    }
                    ErrorReporter.reportError(it)
                    if (it is OutOfMemoryError) {
                        ErrorReporter.reportOutOfMemory(it)
                    }
                }
            }
            else -> {
                task.execute()
                task.setResult(task.getResult())
            }
        }
    }
}
