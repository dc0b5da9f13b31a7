package connection.state

/**
 * Work the connection state manager runs on its handler executor, by kind. Kind 4 reconnects when
 * the connection is still disconnected (the current state decides, as on resume).
 */
internal class ReconnectTask(private val manager: ConnectionStateManager, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 4) throw IllegalArgumentException("Unknown reconnect task $kind")
        manager.state.get().onResume(manager)
    }
}
