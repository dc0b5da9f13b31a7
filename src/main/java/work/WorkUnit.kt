package work

/** One unit of work handed to an executor. */
interface WorkUnit : Runnable
