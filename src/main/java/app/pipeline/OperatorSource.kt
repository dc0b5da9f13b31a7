package app.pipeline

/** Builds the operator (stage) it contributes to a processing pipeline. */
interface OperatorSource {
    fun buildOperator(): Any?
}
