package app.push

import java.util.concurrent.atomic.AtomicReference

/** The push token's registration state, which a reconnect checks to retry a pending registration. */
object PushHelper {
    @JvmStatic
    val tokenStatus = AtomicReference(PushTokenStatus.Registered)
}
