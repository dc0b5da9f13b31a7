/*
 * Holds key and default pairs for session replay settings, plus a builder for the upload request
 * of a session's zip file. createFileUploadRequest puts a session id into the endpoint, then gets
 * the zip's path and name from the file provider. It derives a MIME type from the file extension
 * and builds a multipart POST that carries the file. It returns null when the zip file cannot be
 * resolved.
 */
package app.sessionsync

import android.net.Uri
import android.webkit.MimeTypeMap
import com.google.android.gms.internal.firebase_auth_api.L3_2
import java.io.File
import app.callbacks.CommonUtils
import net.ellazo.RequestBuilder
import net.ellazo.ScreenshotResult

internal object SessionReplayDefaults {
    /**
     * Each field pairs a key string with its default value; the value type differs by field.
     */
    @JvmField val enabledDefault = "session_replay_enabled" to false
    @JvmField val syncIntervalDefault = "session_replay_sync_interval" to 360
    @JvmField val lastSyncTimeDefault = "session_replay_last_sync_time" to 0L
    @JvmField val networkDefault = "session_replay_network" to true
    @JvmField val networkLimitDefault = "session_replay_network_limit" to 10240
    @JvmField val instabugLogDefault = "session_replay_instabug_log" to true
    @JvmField val instabugLogLimitDefault = "session_replay_instabug_log_limit" to 500
    @JvmField val userStepsDefault = "session_replay_user_steps" to true
    @JvmField val screenshotsDefault = "session_replay_screenshots" to true
    @JvmField val screenshotsCompressionDefault = "session_replay_screenshots_compression" to 0.25f
    @JvmField val maxSdkMbDefault = "session_replay_max_sdk_mb" to 50f
    @JvmField val maxLogsDefault = "session_replay_max_logs" to 500
    @JvmField val samplingRateDefault = "session_replay_sampling_rate" to 30
    @JvmField val maxSessionMbDefault = "session_replay_max_session_mb" to 15f // 15MB
    @JvmField val maxSessionScreenshotsMbDefault = "session_replay_max_session_screenshots_mb" to 2f // 2MB
    @JvmField val dependSyncDefault = "depend_sync_v3" to true
    @JvmField val monitoringAvailableDefault = "session_replay_monitoring_available" to true
    @JvmField val sessionLinkDefault = "sr_session_link" to "broken_link"
    @JvmField val fallbackSink = NoopSink(0)

    @JvmStatic
    fun createFileUploadRequest(
        composite: Pair<SRSessionMetadata, SessionDir>,
        zipFileProvider: (SessionDir) -> File,
        endpoint: String
    ): ScreenshotResult? {
        val (metadata, sessionDir) = composite
        val resolvedEndpoint = run {
            val builder = StringBuilder()
            builder.append(CommonUtils.getInstance().idPrefix)
            builder.append("-")
            builder.append(metadata.startTime)
            builder.append("-")
            // toUInt prints a negative value as a large unsigned number, so the id has no minus
            // sign of its own. For example, prefix p, start time 1000 and partial id 5 give
            // p-1000-5.
            builder.append(metadata.partialId.toUInt())
            val s = builder.toString()
            // Every :session_id in the endpoint is replaced; /s/:session_id/f becomes
            // /s/p-1000-5/f. An endpoint without the placeholder stays unchanged.
            endpoint.replace(":session_id", s)
        }
        // Any exception from the provider or the parsing yields a null pair, and the method then
        // returns null.
        val zipFileData = runCatching {
            val zipFileMeta = zipFileProvider(sessionDir)
            val uri = Uri.parse(zipFileMeta.absolutePath)
            // For /data/x/session.zip, the path is the whole string and the last segment is
            // session.zip.
            uri.path to uri.lastPathSegment
        }.getOrDefault(null to null)
        val (zipFilePath, zipFileName) = zipFileData
        if (zipFilePath == null || zipFileName == null) {
            return null
        }

        val extension = MimeTypeMap.getFileExtensionFromUrl(zipFileName)
        // For session.zip, the extension is zip. An unknown extension gives a null type, and
        // orEmpty turns that into an empty string.
        val mimetype = extension?.run(MimeTypeMap.getSingleton()::getMimeTypeFromExtension).orEmpty()
        val method = "POST"
        return RequestBuilder().apply {
            this.method = method

            this.path = resolvedEndpoint

            // Content type 2: a multipart form
            multipart = true

            // The file goes under the form field name file, with the zip's name, its path and the
            // MIME type, which may be empty.
            attachment = L3_2(
                "file",
                zipFileName,
                zipFilePath,
                mimetype
            )

        }.build()
    }
}
