/*
 * Wraps an upstream flow and applies a transform chosen by kind on each collect call. Kind 0 runs
 * the transform once on a safe collector, so its emissions come before upstream values, which then
 * pass straight through; the other kinds route every upstream value through a wrapping collector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package coroutines.flow

import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.SafeCollector as ScopedCollector

/**
 * Flow wrapping [upstream]; [kind] selects how [transform] is applied: 0 runs it on a
 * scoped collector before collecting upstream, the others route upstream values through
 * a collector built around it.
 */
internal class OperatorFlow(
    private val upstream: HomeEntityFlow,
    private val transform: Function2<Any?, Any?, Any?>,
    private val kind: Int = 0,
) : HomeEntityFlow {

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> {
                // The safe collector checks emissions against the caller's context; its
                // intercepted continuation is released in finally even if the transform throws.
                val scoped = ScopedCollector(collector, coroutineContext)
                try {
                    suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                        transform.invoke(scoped, continuation)
                    }
                } finally {
                    scoped.releaseIntercepted()
                }
                upstream.collect(collector)
            }
            1 -> {
                // A fresh flag is made on each collect, so repeated collections share no state.
                val shouldInterruptAtFirst = Ref.BooleanRef()
                val collector2 = FlowBooleanCollector(shouldInterruptAtFirst, collector, transform)
                upstream.collect(collector2)
            }
            2 -> {
                val collector2 = TransformCollector(collector, transform)
                try {
                    upstream.collect(collector2)
                } catch (e: AbortFlowException) {
                    // Only an abort raised by this collector ends collection quietly; any other
                    // abort propagates.
                    if (e.owner !== collector2) throw e
                }
            }
            else -> {
                val collector2 = TransformCollector(collector, transform, 1)
                upstream.collect(collector2)
            }
        }
    }
}
