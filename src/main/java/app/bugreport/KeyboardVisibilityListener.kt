package app.bugreport

/** Told whether the soft keyboard is showing. */
fun interface KeyboardVisibilityListener {
    fun onKeyboardVisibilityChanged(visible: Boolean)
}
