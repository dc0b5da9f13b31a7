package app.apm

/** Gives the performance-monitoring session running now (null between sessions). */
interface ApmSessionProvider {
    val currentSession: Any?
}
