package reportsync

import app.threads.ExecutorHandle
import net.ellazo.ApiUrls
import reports.PendingReportsStore
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the pending bug reports to the SDK's /bugs endpoint in the background; a report leaves the
 * store once the server accepts it (2xx) and stays for the next sync otherwise.
 */
class ReportsSyncManager private constructor() {
    fun sync() {
        ExecutorHandle.execute {
            val store = PendingReportsStore.getPendingReports()
            for (report in store) {
                if (post(ApiUrls.BASE_URL + "/bugs", report.toString()) in 200..299) store.remove(report)
            }
        }
    }

    companion object {
        private val instance = ReportsSyncManager()

        @JvmStatic
        fun getInstance(): ReportsSyncManager = instance

        /** POSTs a JSON body; the response code, or -1 when the server can't be reached. */
        @JvmStatic
        fun post(url: String, body: String): Int = try {
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.connectTimeout = 15000
            connection.readTimeout = 15000
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json; charset=utf-8")
            connection.outputStream.use { it.write(body.toByteArray(Charsets.UTF_8)) }
            val code = connection.responseCode
            (if (code < 400) connection.inputStream else connection.errorStream)?.close()
            connection.disconnect()
            code
        } catch (e: IOException) {
            -1
        }
    }
}
