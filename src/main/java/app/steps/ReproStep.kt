package app.steps

/**
 * One step of the user's session as the steps recorder keeps it (an activity or dialog event):
 * when it happened, its step type (which is also its tag), its message and the view it concerns.
 */
class ReproStep {
    var timestamp: Long = 0L
    var type: String? = null
        private set
    var message: String? = null
    var view: StepView? = null

    /** The step's tag: its step type. */
    val tag: String?
        get() = type

    fun setStepType(stepType: String) {
        type = stepType
    }
}
