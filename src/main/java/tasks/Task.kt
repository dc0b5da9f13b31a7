package tasks

/**
 * Work that runs and may give a result.
 */
interface Task {
    fun run(): Any?
}
