package app.qualifiers

/** Names the executor for CPU-bound background work among the SDK's registered executors. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultExecutorQualifier
