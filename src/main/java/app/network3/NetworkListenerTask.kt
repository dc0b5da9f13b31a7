/*
 * Runnable form of the same listener walk, which NetworkStateCallback posts to the main thread.
 * Kind 0 fires onAvailable on each listener, and other kinds only iterate.
 */
package app.network3

import app.network.NetworkListener
import app.misc.MultiKindHolder

class NetworkListenerTask(private val owner: MultiKindHolder, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The casts fail unless owner.c is an ArrayList holding only NetworkListener
                // elements.
                val listeners = owner.c as ArrayList<*>

                for (element in listeners.iterator()) {
                    (element as NetworkListener).onAvailable()
                }
            }

            else -> {
                val listeners = owner.c as ArrayList<*>

                // no callback is dispatched on loss
                for (element in listeners.iterator()) {
                    (element as NetworkListener).javaClass
                }
            }
        }
    }
}
