package app.apiclient

import android.content.Context
import android.os.Bundle
import app.apis.ApiDescriptor
import com.google.android.gms.common.ConnectionResult
import java.util.concurrent.locks.Lock

/**
 * The client is connecting: each API connection is started; calls wait until all are connected.
 */
class ConnectingState(
    private val manager: ClientStateManager,
    private val clientSettings: Any?,
    private val apiFlags: Map<*, *>,
    private val availability: Any?,
    private val clientBuilder: Any?,
    private val lock: Lock,
    private val context: Context,
) : ClientState {
    private val pending = ArrayList<ApiCall>()

    override fun onConnected(connectionHint: Bundle?) {
    }

    override fun onCreateDelegate(call: ApiCall): ApiCall {
        pending.add(call)
        return call
    }

    override fun connect() {
        for (connection in manager.clients.values) {
            connection.connect()
        }
    }

    override fun disconnect() {
        disconnectAll()
        for (connection in manager.clients.values) {
            connection.disconnect()
        }
    }

    override fun onConnectionSuspended(i1: Int) {
    }

    override fun disconnectAll() {
        pending.clear()
    }

    override fun isReady(): Boolean = manager.clients.values.all { it.isConnected() }

    override fun onConnectionFailed(connectionResult: ConnectionResult?, api: ApiDescriptor?, z5: Boolean) {
        disconnectAll()
    }
}
