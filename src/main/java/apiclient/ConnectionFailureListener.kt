package apiclient

import android.os.Bundle
import com.google.android.gms.common.ConnectionResult

/** Follows a Google API client's connection: connected, suspended (cause, by the client), failed. */
interface ConnectionFailureListener {
    fun onConnected(connectionHint: Bundle?)
    fun onConnectionSuspended(cause: Int, byClient: Boolean)
    fun onConnectionFailed(result: ConnectionResult)
}
