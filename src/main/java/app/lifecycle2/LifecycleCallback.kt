package app.lifecycle2

/**
 * A feature's activity lifecycle callbacks, which the feature turns on and off with its state.
 */
interface LifecycleCallback : SnackBarDismissTask {
    fun enable()

    fun disable()
}
