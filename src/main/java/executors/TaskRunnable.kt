package executors

/**
 * Work handed to an executor.
 */
interface TaskRunnable : Runnable
