package handler

import com.sendbird.android.exception.SendbirdException
import push.PushResult

/** Told how a push token registration ended; [e] is set when it failed. */
fun interface PushTokenCallback {
    fun onResult(status: PushResult, e: SendbirdException?)
}
