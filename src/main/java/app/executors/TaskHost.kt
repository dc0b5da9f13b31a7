package app.executors

/**
 * Something that runs its work on the given executors.
 */
interface TaskHost {
    val executors: Any
}
