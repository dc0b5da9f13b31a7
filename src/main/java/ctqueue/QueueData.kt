package ctqueue

/**
 * One batch of queued events read from a table: the table, the id of the batch's last event and the
 * events. kind tells which queue built it.
 */
class QueueData(@JvmField val kind: Int) {
    @JvmField
    var table: Any? = null

    @JvmField
    var lastId: Any? = null

    @JvmField
    var data: Any? = null
}
