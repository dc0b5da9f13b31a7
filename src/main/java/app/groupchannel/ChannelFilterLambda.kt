/*
 * Defines a one-argument function object whose behaviour depends on an integer kind fixed at
 * construction, plus a shared kind-0 instance. invoke switches on kind. Kind 0 casts its argument
 * to GroupChannel and returns true, so as a predicate it keeps every group channel. Every other
 * kind, including any value past 12 through else, runs CastChecks.checkCast on the argument before
 * the null check noted below.
 */
package app.groupchannel

import casts.CastChecks
import chat.channel.BaseChannel
import chat.channel.GroupChannel
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.Lambda

/**
 * kind selects the invoke branch. arity goes to Lambda as the parameter count, and it is 1 for
 * both instances built here.
 */
internal class ChannelFilterLambda(arity: Int, @JvmField val kind: Int) : Lambda<Any>(arity), Function1<Any?, Any> {
    companion object {

        @JvmField
        val PASS_ALL = ChannelFilterLambda(1, 0)

    }

    /**
     * Every instance built here has arity 1 and kind 5. The body does not read targetChannel or
     * createdAfter.
     */
    constructor(targetChannel: BaseChannel, createdAfter: Long) : this(1, 5) {

    }

    override fun invoke(c: Any?): Any {
        return when (kind) {
            0 -> {
                // A null or non-GroupChannel argument throws here instead of yielding false, so
                // callers must pass group channels only.
                c as GroupChannel
                true
            }
            // The remaining handlers never get their argument, so they always fail the null check.
            1 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "it")
                throw NullPointerException()
            }
            2 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
            3 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
            4 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
            5 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastFeedInternal")
                throw NullPointerException()
            }
            6 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
            7 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
            8 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
            9 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
            10 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
            11 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastFeedChannel")
                throw NullPointerException()
            }
            12 -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
            else -> {
                CastChecks.checkCast(c)
                Intrinsics.checkNotNullParameter(null, "\$this\$broadcastOpenChannel")
                throw NullPointerException()
            }
        }
    }
}
