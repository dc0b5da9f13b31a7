package reportsync

import android.util.Base64
import app.threads.ExecutorHandle
import bugmodel.Bug
import org.json.JSONArray
import org.json.JSONObject
import reports.PendingReportsStore
import startup.CrashHandler
import java.io.File
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL

/**
 * Sends the pending bug reports to the SDK's /bugs endpoint in the background; a report leaves the
 * store once the server accepts it (2xx) and stays for the next sync otherwise. A report sent from
 * the report screen is queued with its attachments' files (base64) and synced at once.
 */
class ReportsSyncManager private constructor() {
    fun sync() {
        ExecutorHandle.execute {
            val store = PendingReportsStore.getPendingReports()
            for (report in store) {
                // The SDK API's address is read when the sync starts (ApiUrls keeps the one of its first use).
                if (post(CrashHandler.sdkBaseUrl() + "/bugs", report.toString()) in 200..299) store.remove(report)
            }
        }
    }

    companion object {
        private val instance = ReportsSyncManager()

        @JvmStatic
        fun getInstance(): ReportsSyncManager = instance

        /** Queues the report (its kind, message, email, attachments and the screens visited) and starts a sync. */
        @JvmStatic
        fun queue(bug: Bug, email: String?) {
            val attachments = JSONArray()
            for (attachment in bug.getAttachments()) {
                val file = File(attachment.localPath ?: continue)
                if (!file.isFile) continue
                attachments.put(JSONObject()
                    .put("name", attachment.name)
                    .put("type", attachment.type?.name)
                    .put("data", Base64.encodeToString(file.readBytes(), Base64.NO_WRAP)))
            }
            val report = JSONObject()
                .put("id", java.util.UUID.randomUUID().toString())
                .put("type", bug.type)
                .put("message", bug.message ?: "")
                .put("tags", JSONArray(bug.l))
                .put("attachments", attachments)
                .put("repro_steps", app.reprosteps.ReproStepsCaptor.getInstance().getSteps())
            if (!email.isNullOrBlank()) report.put("email", email)
            PendingReportsStore.getPendingReports().add(report)
            instance.sync()
        }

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
