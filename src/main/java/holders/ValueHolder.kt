package holders

import android.content.Context
import lazyvalues.LazyValue
import java.util.concurrent.atomic.AtomicReference

/**
 * Holds one value for a task, with a slot for work still pending on it. Kind 6 holds, for a
 * Context, a lazily opened editor of the SDK's "instabug" preferences; any other kind holds the
 * source in an AtomicReference (the latest value of something that changes).
 */
class ValueHolder(source: Any?, val kind: Int) {
    val content: Any? = when (kind) {
        6 -> LazyValue {
            (source as Context?)?.getSharedPreferences("instabug", Context.MODE_PRIVATE)?.edit()
        }
        else -> AtomicReference(source)
    }

    @Volatile
    var pending: Any? = null
}
