package app.tasks

import android.os.Bundle

/**
 * Told of an event of the selected tab, with its parameters.
 */
interface TabListener {
    fun handleEvent(bundle: Bundle?)
}
