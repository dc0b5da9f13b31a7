package app.qualifiers

/** Names the executor for the main (UI) thread among the SDK's registered executors. */
@Target(AnnotationTarget.CLASS, AnnotationTarget.FIELD, AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class UiExecutorQualifier
