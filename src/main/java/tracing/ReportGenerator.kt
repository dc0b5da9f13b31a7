package tracing

/**
 * Builds the report of a traced session.
 */
interface ReportGenerator {
    fun generate(sessionId: Long): Any?
}
