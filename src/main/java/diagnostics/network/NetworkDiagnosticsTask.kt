/*
 * Runs one operation on a NetworkDiagnostics instance, chosen by an action code. Codes 0 and 1
 * count a failed or succeeded request, and 2 forwards the timed dump to taskRunner. Code 3 loads
 * the cached summary and rolls it over at a day change, and any other code writes the summary out.
 * Codes 0, 1 and 3 do nothing while network diagnostics are disabled. Codes 0 and 1 also do
 * nothing until code 3 has set a summary.
 */
package diagnostics.network

import android.content.SharedPreferences
import app.channels.ChannelManager
import app.converters.BoolConverter
import app.diagnostics2.NetworkDiagnosticsConfig
import app.pools.ExecutorPool
import app.session6.SessionStore
import diagnostics.NetworkDiagnostics as DailyNetworkDiagnostics
import diagnostics.NetworkDiagnosticsWrapper
import java.util.Calendar
import org.json.JSONException
import org.json.JSONObject

internal class NetworkDiagnosticsTask(val networkDiagnostics: NetworkDiagnostics, val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                if ((networkDiagnostics.networkState as NetworkDiagnosticsConfig).isNetworkDiagnosticsEnabled()) {
                    networkDiagnostics.summary?.let { summary ->
                        networkDiagnostics.requestCount = networkDiagnostics.requestCount + 1
                        val today = summary.today
                        // The summary is swapped for a copy, not changed in place. For example,
                        // failCount 1 becomes 2 and requestCount rises by one before scheduleDump
                        // decides between an immediate write and a delayed one.
                        networkDiagnostics.summary = summary.copy(
                            today = today.copy(failCount = today.failCount + 1)
                        )
                        SessionStore.logDebug("IBG-Core", "ND: Number of failed requests increased: " + networkDiagnostics.summary?.today)
                        networkDiagnostics.scheduleDump()
                    }
                }
            }
            1 -> {
                if ((networkDiagnostics.networkState as NetworkDiagnosticsConfig).isNetworkDiagnosticsEnabled()) {
                    networkDiagnostics.summary?.let { summary ->
                        networkDiagnostics.requestCount = networkDiagnostics.requestCount + 1
                        val today = summary.today
                        networkDiagnostics.summary = summary.copy(
                            today = today.copy(successCount = today.successCount + 1)
                        )
                        SessionStore.logDebug("IBG-Core", "ND: Number of succeeded requests increased: " + networkDiagnostics.summary?.today)
                        networkDiagnostics.scheduleDump()
                    }
                }
            }
            // Reached from scheduleDump's timer; action 4 goes to the else branch below.
            2 -> networkDiagnostics.taskRunner.execute("NetworkDiagnostics", NetworkDiagnosticsTask(networkDiagnostics, 4))
            3 -> {
                if ((networkDiagnostics.networkState as NetworkDiagnosticsConfig).isNetworkDiagnosticsEnabled()) {
                    SessionStore.logVerbose("IBG-Core", "Loading cached network diagnostics")
                    val cacheStore = networkDiagnostics.cacheStore.primary as SharedPreferences?
                    val json = cacheStore?.getString("network_diagnostics_wrapper", "")
                    var fromJsonString: NetworkDiagnosticsWrapper
                    // A null json means there is no primary store. A missing key or malformed JSON
                    // throws JSONException. In both cases the summary starts as two fresh
                    // DailyNetworkDiagnostics objects.
                    if (json != null) {
                        try {
                            val jsonObject = JSONObject(json)
                            fromJsonString = NetworkDiagnosticsWrapper(
                                BoolConverter.fromJsonString(jsonObject.getJSONObject("today").toString()),
                                BoolConverter.fromJsonString(jsonObject.getJSONObject("last_active_day").toString())
                            )
                        } catch (e: JSONException) {
                            fromJsonString = NetworkDiagnosticsWrapper(DailyNetworkDiagnostics(), DailyNetworkDiagnostics())
                        }
                    } else {
                        fromJsonString = NetworkDiagnosticsWrapper(DailyNetworkDiagnostics(), DailyNetworkDiagnostics())
                    }
                    networkDiagnostics.summary = fromJsonString
                    ExecutorPool.instance.post(ChannelManager(networkDiagnostics, 1))
                    networkDiagnostics.summary?.let { summary ->
                        val today = summary.today
                        val date = today.date
                        val calendar: Calendar = Calendar.getInstance()
                        // Setting the current time to local midnight gives the value that
                        // today.date must equal. Any other stored date, such as yesterday's
                        // midnight, counts as a new day.
                        calendar.set(Calendar.HOUR_OF_DAY, 0)
                        calendar.set(Calendar.MINUTE, 0)
                        calendar.set(Calendar.SECOND, 0)
                        calendar.set(Calendar.MILLISECOND, 0)
                        // A new day started: the cached "today" becomes the last active day
                        if (date != calendar.time) {
                            // The previous last_active_day is dropped and today's counters start
                            // over; requestCount is not touched.
                            networkDiagnostics.summary = NetworkDiagnosticsWrapper(DailyNetworkDiagnostics(), today)
                        }
                    }
                }
            }
            else -> {
                // dumpToCache still writes nothing if no request has been counted since the last
                // dump.
                SessionStore.logVerbose("IBG-Core", "Network diagnostics timed dumping to cache")
                SessionStore.logDebug("IBG-Core", "ND: " + networkDiagnostics.summary)
                networkDiagnostics.dumpToCache()
            }
        }
    }
}
