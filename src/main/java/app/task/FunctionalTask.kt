package app.task

/**
 * A task that runs on its own (posted to an executor or a handler); one the SDK's call gate
 * (app.functional.FunctionalTask) also runs.
 */
interface FunctionalTask : app.functional.FunctionalTask {
    override fun run()
}
