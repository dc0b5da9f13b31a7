package app.steps.record

import app.steps.ReproStep

/** Keeps the steps of the user's session. */
fun interface StepRecorder {
    fun record(step: ReproStep)
}
