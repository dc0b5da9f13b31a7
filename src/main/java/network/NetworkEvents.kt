package network

import app.features2.CoreEvent

/** Core events about the network. */
object NetworkEvents {
    /** The device's connectivity changed; listeners read the current state themselves. */
    @JvmField
    val networkChanged = CoreEvent("network", "changed")
}
