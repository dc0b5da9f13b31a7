package app.assets

import java.lang.ref.WeakReference

/**
 * The callbacks waiting for one asset, held weakly.
 */
class CallbackEntry {
    @JvmField
    val listeners: MutableList<WeakReference<AssetCallback>?> = ArrayList()

    fun add(callback: AssetCallback) {
        listeners.add(WeakReference(callback))
    }
}
