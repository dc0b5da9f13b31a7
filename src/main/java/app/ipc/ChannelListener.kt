package app.ipc

import android.os.Binder
import android.os.Parcel
import com.google.android.gms.common.api.internal.TaskUtil
import com.google.android.gms.internal.location.zzl
import com.google.android.gms.tasks.TaskCompletionSource

/**
 * The fused location provider's callback binder: the service's result (code 1) completes the
 * source from its status, and its removal notice (code 2) goes to the listener, if any.
 */
class ChannelListener(private val listener: Runnable?, private val source: TaskCompletionSource<*>) : Binder() {
    init {
        attachInterface(null, DESCRIPTOR)
    }

    override fun onTransact(code: Int, data: Parcel, reply: Parcel?, flags: Int): Boolean {
        if (code > LAST_CALL_TRANSACTION) {
            return super.onTransact(code, data, reply, flags)
        }
        data.enforceInterface(DESCRIPTOR)
        when (code) {
            1 -> {
                val result = if (data.readInt() != 0) zzl.CREATOR.createFromParcel(data) else null
                @Suppress("UNCHECKED_CAST")
                result?.let { TaskUtil.setResultOrApiException(it.status, source as TaskCompletionSource<Void>) }
            }
            2 -> listener?.run()
            else -> return false
        }
        return true
    }

    companion object {
        const val DESCRIPTOR = "com.google.android.gms.location.internal.IFusedLocationProviderCallback"
    }
}
