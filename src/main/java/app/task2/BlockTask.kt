package app.task2

/**
 * A unit of work that DispatchRunnable runs: execute does the work; in the rethrowing mode the
 * result it produced is read and written back once execute succeeded.
 */
interface BlockTask {
    fun execute()

    fun getResult(): Any?

    fun setResult(result: Any?)
}
