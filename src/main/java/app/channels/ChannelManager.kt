package app.channels

import app.velranix.EventCallbackAdapter
import diagnostics.network.NetworkDiagnostics
import events.CoreEventBus

/**
 * Main-thread step of the network diagnostics, by [kind]. Kind 1 runs once the cached summary is
 * loaded: the diagnostics start following the core events (a session's end dumps them to the
 * cache, EventCallbackAdapter callback 1).
 */
internal class ChannelManager(private val networkDiagnostics: NetworkDiagnostics, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 1) {
            val adapter = EventCallbackAdapter(networkDiagnostics, 1)
            CoreEventBus.subscribe { event -> adapter.accept(event) }
        }
    }
}
