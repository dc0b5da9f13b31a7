package app.log

/**
 * Takes each item of a stream of logs or steps as it is made (LogDistributor hands every item to
 * each of its receivers in turn).
 */
interface Consumer<in T> {
    operator fun invoke(value: T)
}
