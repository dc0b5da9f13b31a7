/*
 * Walks the owner's listener list: kind 0 calls onAvailable on each NetworkListener, and any other
 * kind iterates without calling anything.
 */
package app.network3

import app.network.NetworkListener
import app.misc.MultiKindHolder

class ListenerNotifyAction(private val owner: MultiKindHolder, private val kind: Int) : Function0<Unit> {

    override fun invoke() {
        when (kind) {
            0 -> {
                // owner.c must be an ArrayList of NetworkListener or the casts throw; changing the
                // list during the loop makes the iterator throw ConcurrentModificationException.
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
