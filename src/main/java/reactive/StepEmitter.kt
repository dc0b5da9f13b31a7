package reactive

/**
 * Emits the user steps of a report.
 */
interface StepEmitter {
    fun onNext(step: Any?)

    fun onComplete()
}
