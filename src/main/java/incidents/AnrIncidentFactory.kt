package incidents

import android.content.Context
import android.net.Uri
import anr.AnrTraces
import app.report.AttachmentType
import metadata.CrashMetadata
import reporting.PushService
import java.io.File
import java.io.InputStream
import java.util.UUID

/**
 * Builds the incident of an ANR found in a past session's trace file (an ANR-v2 session migrated at
 * start): the main thread's and the other threads' traces read from [traceStream], the session's
 * record (written to the incident's state file, with the repro screenshots found for it) and whether
 * the app was in the background then.
 */
object AnrIncidentFactory {
    private const val MESSAGE = "ANRError: Application Not Responding for at least 5000 ms."

    @JvmStatic
    fun create(
        context: Context,
        traceStream: InputStream,
        metadata: CrashMetadata?,
        id: Long,
        sessionId: String,
        reproScreenshots: File?,
        isBackground: Boolean,
    ): AnrIncident {
        val threads = traceStream.use { AnrTraces.buildThreadsReport(it, MESSAGE) }
        val incident = AnrIncident(
            id.toString(),
            threads.first.toString(),
            threads.second.toString(),
            MESSAGE,
            metadata,
            UUID.randomUUID().toString(),
        )
        incident.isBackground = isBackground
        if (metadata != null) {
            metadata.sessionId = sessionId
            PushService.attachMetadata(context, metadata, incident.getStateFile(context))
            if (reproScreenshots != null) {
                metadata.registry.add(Uri.fromFile(reproScreenshots), AttachmentType.VISUAL_USER_STEPS, false)
            }
        }
        return incident
    }
}
