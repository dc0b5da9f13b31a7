/*
 * Runs completion checks when a completion event arrives. It tests the channel predicate and, for
 * every mode other than 1, tests target only when the channel passes. The constructors keep only
 * the binding, the predicate and the callback; the other arguments are accepted but not stored.
 */
package app.flow

import app.log.AppLogger
import app.completion.CompletionPredicate
import app.events.CompletionEvent
import app.functional.Predicate
import app.functional.Transformer
import appflow.AppFlowRepository
import app.misc.MultiKindHolder
import sessionstore.SessionStoreHandler

class DeferredCompletion : ActivityTabListener<Any?, Any?> {
    val mode: Int
    val channel: Predicate
    val target: Predicate
    val callback: Transformer

    constructor(
        repo: AppFlowRepository,
        logger: AppLogger,
        binding: MultiKindHolder,
        completion: CompletionPredicate,
        handler: SessionStoreHandler,
        listener: ActivityTabListener<Any?, Any?>,
    ) {
        this.mode = 0
        this.channel = binding
        this.target = completion
        this.callback = handler
    }

    constructor(
        repo: AppFlowRepository,
        logger: AppLogger,
        binding: MultiKindHolder,
        target: Predicate,
        callback: Transformer,
        extra: Any?,
        listener: ActivityTabListener<Any?, Any?>,
        i: Int,
    ) {
        this.mode = i
        this.channel = binding
        this.target = target
        this.callback = callback
    }

    override fun invoke(param: Any?): Any {
        // param must be a CompletionEvent or the cast throws; the event itself is not read
        // afterwards.
        param as CompletionEvent
        when (mode) {
            0 -> {
                if (channel.test(Unit)) {
                    target.test(null)
                }
            }
            // Mode 1 only tests the channel and ignores its result.
            1 -> channel.test(Unit)
            else -> {
                if (channel.test(Unit)) {
                    target.test(null)
                }
            }
        }
        return Unit
    }
}
