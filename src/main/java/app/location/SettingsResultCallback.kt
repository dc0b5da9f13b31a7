package app.location

import android.os.Binder
import android.os.Parcel
import app.tasks.CompletionSource

/**
 * Receives the location-settings result from the service and completes the source with it (the
 * parcel's status code).
 */
class SettingsResultCallback(private val kind: Int, private val source: CompletionSource) : Binder() {
    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code == 1) {
            source.setResult(if (data.dataAvail() >= 4) data.readInt() else null)
            return true
        }
        return super.onTransact(code, data, reply, flags)
    }
}
