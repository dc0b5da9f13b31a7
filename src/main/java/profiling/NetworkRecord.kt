/*
 * Samples the device's current network type for the profiler from ConnectivityManager.
 */
package profiling

import android.content.Context
import android.net.ConnectivityManager

/** The network the device was on ("WIFI", "MOBILE", ... or "no_connection"). */
class NetworkRecord(@JvmField val type: String) : ProfileRecord() {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromContext(context: Context): NetworkRecord {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
            val info = try {
                // Without the network-state permission this throws SecurityException, which is
                // then treated as no network.
                manager?.activeNetworkInfo
            } catch (e: SecurityException) {
                null
            }
            // A network that is present but not connected also yields "no_connection".
            return NetworkRecord(if (info != null && info.isConnected) info.typeName else "no_connection")
        }
    }
}
