package app.tasks

/**
 * A task run for its result: NamedThreadPoolExecutor.runAndGet runs one on its pool and waits for
 * what run returns.
 */
interface ReturnableTask<T> {
    fun run(): T
}
