package listscreen

import java.lang.ref.WeakReference

/** Hands a list screen its loaded items; it holds the screen weakly, so [view] is null once the screen is gone. */
class ListPresenter(view: ItemsFragment) {
    private val viewReference = WeakReference(view)

    val view: ItemsFragment?
        get() = viewReference.get()
}
