@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.flow

import kotlin.jvm.functions.Function2
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException

/**
 * Mode 0 passes values on while [transform] accepts them and aborts the flow at the first it
 * rejects (the abort is owned by this collector); mode 1 passes on what [transform] maps each
 * value to.
 */
internal class TransformCollector(
    private val downstream: FlowCollector<Any?>,
    private val transform: Function2<Any?, Any?, Any?>,
    private val mode: Int = 0,
) : FlowCollector<Any?> {
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        val result = (transform as suspend (Any?) -> Any?).invoke(value)
        if (mode == 1) {
            downstream.emit(result)
        } else if (result as Boolean) {
            downstream.emit(value)
        } else {
            throw AbortFlowException(this)
        }
    }
}
