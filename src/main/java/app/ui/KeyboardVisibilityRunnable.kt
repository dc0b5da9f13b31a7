package app.ui

import app.bugreport.KeyboardVisibilityListener

/** Tells the listener (if any) whether the keyboard is showing, when run (on the main thread). */
class KeyboardVisibilityRunnable(
    private val listener: KeyboardVisibilityListener?,
    private val visible: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        listener?.onKeyboardVisibilityChanged(visible)
    }
}
