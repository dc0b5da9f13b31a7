package coroutines.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/** Passes every value downstream and records in [emitted] that at least one went through. */
internal class LogoutCollector(
    private val emitted: Ref.BooleanRef,
    private val downstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        emitted.element = true
        downstream.emit(value)
    }
}
