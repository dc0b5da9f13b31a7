package components

import app.util.fn.Supplier
import common.callbacks.ResultCallback2

/**
 * A background step queued by a handler: kind 1 reads the target's supplied value and hands it to
 * the callback, or hands the failure to its onError. With [rethrow] set the failure also propagates
 * to the executor.
 */
class OrderedTask(
    @JvmField val kind: Int,
    @JvmField val target: Any,
    @JvmField val callback: ResultCallback2,
    @JvmField val rethrow: Boolean,
) : Runnable {
    override fun run() {
        val value = try {
            (target as Supplier).get() as Comparable<*>?
        } catch (e: Exception) {
            callback.onError(e)
            if (rethrow) throw e
            return
        }
        callback.onSuccess(value)
    }
}
