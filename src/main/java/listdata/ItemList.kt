package listdata

/** A loaded page of list items. */
class ItemList(@JvmField val items: List<*>) {
    fun count(): Int = items.size
}
