package tasks

import com.android.installreferrer.api.InstallReferrerClient

/**
 * Reads the install referrer from a connected client and ends the connection; the referrer URL goes
 * to the owner when it is a (String?) -> Unit function. kind names the read.
 */
class ReferrerTask(private val kind: Int, private val owner: Any?, private val client: InstallReferrerClient) : Runnable {
    override fun run() {
        val referrer = try {
            client.installReferrer.installReferrer
        } catch (e: Exception) {
            null
        }
        @Suppress("UNCHECKED_CAST")
        (owner as? (String?) -> Unit)?.invoke(referrer)
        try {
            client.endConnection()
        } catch (e: Exception) {
        }
    }
}
