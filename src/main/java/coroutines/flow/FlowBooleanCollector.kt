package coroutines.flow

import kotlin.jvm.internal.Ref
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.FlowCollector

/**
 * Drops values while [predicate] holds; from the first value it rejects on, every value goes
 * downstream. [matched] records that the first rejected value was seen.
 */
internal class FlowBooleanCollector(
    private val matched: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
    private val predicate: Function2<Any?, Any?, Any?>,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        if (matched.element) {
            downstream.emit(value)
        } else if (!((predicate as suspend (Any?) -> Any?).invoke(value) as Boolean)) {
            matched.element = true
            downstream.emit(value)
        }
    }
}
