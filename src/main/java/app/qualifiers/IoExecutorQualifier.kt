package app.qualifiers

/** Names the executor for blocking I/O among the SDK's registered executors. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class IoExecutorQualifier
