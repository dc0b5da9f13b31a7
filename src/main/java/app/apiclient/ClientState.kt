package app.apiclient

import android.os.Bundle
import app.apis.ApiDescriptor
import com.google.android.gms.common.ConnectionResult

/**
 * One state of an API client (disconnected, connecting, connected): what connect, disconnect and the
 * connection callbacks do in it.
 */
interface ClientState {
    fun onConnected(connectionHint: Bundle?)

    fun onCreateDelegate(call: ApiCall): ApiCall

    fun connect()

    fun disconnect()

    fun onConnectionSuspended(i1: Int)

    fun disconnectAll()

    fun isReady(): Boolean

    fun onConnectionFailed(connectionResult: ConnectionResult?, api: ApiDescriptor?, z5: Boolean)
}
