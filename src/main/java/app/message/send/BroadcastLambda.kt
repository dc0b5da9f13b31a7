/*
 * A one-argument function object that passes its argument to ArgumentChecks.checkNotNull and then
 * runs Kotlin's parameter null check, with the receiver name in that check chosen by kind.
 */
package app.message.send

import app.checks.Checks as ArgumentChecks
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

class BroadcastLambda(arity: Int, val kind: Int) :
    Lambda<Any?>(arity),
    (Any?) -> Any? {

    // The receiver handed to the check is always null, so every call fails.
    override operator fun invoke(target: Any?): Any? {
        when (kind) {
            // Kind 0 reports the receiver as broadcastInternal, and any other kind reports it as
            // broadcast.
            0 -> {
                ArgumentChecks.checkNotNull(target)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastInternal")
                throw NullPointerException()
            }

            else -> {
                ArgumentChecks.checkNotNull(target)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcast")
                throw NullPointerException()
            }
        }
    }
}
