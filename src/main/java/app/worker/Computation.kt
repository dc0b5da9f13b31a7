package app.worker

/**
 * A computation whose result is returned when it runs.
 */
interface Computation {
    fun run(): Any?
}
