package extension

/** Runs [block] on this item and returns the item. */
inline fun <T> T.applyToItem(block: (T) -> Unit): T {
    block(this)
    return this
}
