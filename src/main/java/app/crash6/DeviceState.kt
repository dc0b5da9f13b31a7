package app.crash6

import app.state.StateItem

/**
 * The device state captured with a crash: its values by key and its logs by key, when it was
 * taken ([timestamp], ms; 0 when unknown) and whether only a minimal set was captured.
 */
class DeviceState {
    @JvmField
    var minimal: Boolean = false

    @JvmField
    var timestamp: Long = 0L

    @JvmField
    val values = LinkedHashMap<String, Any?>()

    @JvmField
    val logs = LinkedHashMap<String, Any?>()

    /** The user's repro steps attached to the crash (null when not captured). */
    @JvmField
    var reproInteractions: String? = null

    /** The values under [keys]; every value when no key is given. */
    fun getStateParams(keys: List<String>): Map<String, Any?> =
        if (keys.isEmpty()) LinkedHashMap(values) else values.filterKeys { it in keys }

    /** Each value as an item; with [includeLogs] the logs follow them. */
    fun getStateItems(includeLogs: Boolean): ArrayList<StateItem> {
        val items = ArrayList<StateItem>()
        values.forEach { (key, value) -> items.add(StateItem(key, value)) }
        if (includeLogs) logs.forEach { (key, value) -> items.add(StateItem(key, value)) }
        return items
    }
}
