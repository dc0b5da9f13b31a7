package push

import android.content.Context
import android.os.Bundle
import com.clevertap.android.sdk.pushnotification.PushNotificationHandler

/** Hands a received push payload to the analytics SDK's notification handler. */
class PushHandler private constructor() {
    /** Whether the SDK rendered the payload (pushType names the push service, e.g. "fcm"). */
    fun handlePayload(context: Context, pushType: String, bundle: Bundle): Boolean =
        PushNotificationHandler.getPushNotificationHandler().onMessageReceived(context, bundle, pushType)

    companion object {
        @JvmField
        val instance = PushHandler()
    }
}
