package app.task

/** A task that runs on its own (posted to an executor or a handler). */
interface FunctionalTask {
    fun run()
}
