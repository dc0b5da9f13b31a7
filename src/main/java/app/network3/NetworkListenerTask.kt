package app.network3

import app.network.NetworkListener
import com.google.firebase.messaging.m_2

class NetworkListenerTask(private val owner: m_2, private val kind: Int) : Runnable {

    /**
     * owner.c must be an ArrayList of NetworkListener, or the casts throw. Kind 0 notifies every
     * listener that the network is available.
     */
    override fun run() {
        when (kind) {
            0 -> {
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
