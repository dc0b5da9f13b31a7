/*
 * Predicate that ignores its pair and passes while the shared counter is at most max.
 */
package anr

import kotlin.jvm.internal.Ref

class StackFilter(
    private val depth: Ref.IntRef,
    private val max: Int,
) : (Pair<*, *>) -> Boolean {
    override fun invoke(p1: Pair<*, *>): Boolean = depth.element <= max
}
