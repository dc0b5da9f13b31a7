package app.bugreport

/** The capture of an activity's view hierarchy for a report; once cancelled, its images are not saved. */
class ViewInspectorTask {
    @Volatile
    var cancelled: Boolean = false
        private set

    fun cancel() {
        cancelled = true
    }
}
