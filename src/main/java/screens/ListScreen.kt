package screens

import android.view.View

/** A screen of one list: its items, the view shown when there are none, and the list's own view. */
interface ListScreen {
    val items: List<*>?
    val emptyView: View?
    val contentView: View?
}
