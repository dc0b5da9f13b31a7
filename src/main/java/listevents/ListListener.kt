package listevents

/** Told which item of a shown list the user picked. */
fun interface ListListener {
    fun onItemSelected(item: Any?)
}
