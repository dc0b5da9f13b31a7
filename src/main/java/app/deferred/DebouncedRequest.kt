package app.deferred

import app.ui.holder.ViewHolderBundle
import com.instabug.library.networkv2.NetworkManager

/**
 * A request handed to a debouncer: when it runs, the bundle's network manager sends it with the
 * callback. kind names the request type.
 */
class DebouncedRequest(
    private val kind: Int,
    private val bundle: ViewHolderBundle,
    private val request: Any?,
    private val callback: Any?,
    private val sameThread: Boolean,
) : Runnable {
    override fun run() {
        val manager = bundle.primary as NetworkManager
        if (sameThread) {
            manager.doRequestOnSameThread(1, request, callback)
        } else {
            manager.doRequest("CORE", 1, request, callback)
        }
    }
}
