package app.task

/**
 * A piece of work that yields a result when executed.
 */
interface Executable {
    fun execute(): Any?
}
