/*
 * Holds a process-wide synchronized set that references its members weakly, plus one lazily
 * computed value.
 */
package weak.registry

import java.util.Collections
import java.util.WeakHashMap

object WeakRegistry {
    /**
     * Entries drop out once their objects are garbage collected, and iterating the set still
     * requires synchronizing on it by hand.
     */
    @JvmField
    val weakSet: MutableSet<Any> = Collections.synchronizedSet(
        Collections.newSetFromMap(
            WeakHashMap(),
        ),
    )
    /**
     * Computed once, on first access, by invoking LazyInitializer.
     */
    private val lazyValue by lazy(LazyInitializer)
}
