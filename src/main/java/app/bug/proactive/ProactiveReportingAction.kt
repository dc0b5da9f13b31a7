package app.bug.proactive

/**
 * Runs a step of proactive reporting for the task's owner on the thread it is posted to. Kind 2
 * opens the reporting screen (and closes the dialog), as a task of any type other than 0 and 1 does.
 */
class ProactiveReportingAction(private val task: ProactiveReportingTask, private val kind: Int) : Runnable {
    override fun run() {
        ProactiveReportingTask(task.owner, kind).run()
    }
}
