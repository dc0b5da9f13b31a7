package app.helpers

import android.util.Log
import apicall.ApiCall
import com.google.android.gms.tasks.TaskCompletionSource
import support.ChannelType
import app.push.PushService
import dex.DexInstaller

/**
 * Many-role helper. Built on a channel it is the body of the services-availability call: the task
 * gets the availability status of the channel's context. Picked by CommonUtils for an API level it is
 * that level's dex installer (the path-entries one). The companion holds the shared helpers.
 */
class SdkHelper(@JvmField val kind: Int) : ApiCall.RemoteCall, DexInstaller by PushService(kind) {

    @JvmField
    var channel: ChannelType? = null

    constructor(channel: ChannelType) : this(0) {
        this.channel = channel
    }

    override fun run(client: Any?, source: TaskCompletionSource<Any?>) {
        val target = channel ?: client as ChannelType
        // 0 is ConnectionResult.SUCCESS; any other status is the task's result as it is.
        source.trySetResult(target.apiAvailability.isGooglePlayServicesAvailable(target.appContext, MIN_APK_VERSION))
    }

    companion object {
        private const val MIN_APK_VERSION = 212800000

        fun log(message: String) {
            if (Log.isLoggable("IBG-CR", Log.VERBOSE)) {
                Log.v("IBG-CR", message)
            }
        }

        /** "Prefix(a,b)" from a product's prefix and elements, e.g. "AutoLink(x,1)". */
        @JvmStatic
        fun formatSignature(product: Any): String {
            val type = product.javaClass
            val prefix = type.getMethod("productPrefix").invoke(product) as String
            val arity = type.getMethod("productArity").invoke(product) as Int
            val element = type.getMethod("productElement", Int::class.javaPrimitiveType)
            val parts = (0 until arity).map { element.invoke(product, it).toString() }
            return parts.joinToString(",", "$prefix(", ")")
        }

        /** The length of any array, primitive arrays included. */
        @JvmStatic
        fun arrayLength(value: Any): Int = java.lang.reflect.Array.getLength(value)
    }
}
