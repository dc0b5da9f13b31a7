package location

import concurrency.AttachmentsView

/** The pending entries by key, in the order they came; read and changed only under [lock]. */
class ManualLocationRunnable {
    @JvmField
    val lock = Any()

    @JvmField
    val pending = LinkedHashMap<Any?, AttachmentsView>()
}
