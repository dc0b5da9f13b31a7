/*
 * Assembles a TerminationState with fresh metadata from MetadataProvider. When inputs allow, it
 * persists a state snapshot and moves a screen recording into the incident directory, then sets
 * the reference. It is declared to throw JSONException.
 */
package app.termination

import android.content.Context
import android.net.Uri
import app.core.misc.MultiPurposeHolder
import app.incident.CrashMetadata
import app.report.AttachmentType as ReportType
import app.metadata.MetadataFactory as MetadataProvider
import app.utils.CacheDirs
import org.json.JSONException
import java.io.File

object TerminationStateFactory {
    @JvmStatic
    @Throws(JSONException::class)
    fun create(
        context: Context?,
        id: Long,
        reference: String?,
        reportConfig: CrashMetadata?,
        screenRecordingFilePath: File?
    ): TerminationState {
        val termination = TerminationState(
            MetadataProvider.create(),
            id
        )

        // The snapshot is written only when both context and reportConfig are present. Otherwise
        // stateFile stays null.
        val stateFileUri: Uri? = if (context != null && reportConfig != null) {
            val stateFile = CacheDirs.childFile(termination.getCrashFile(context), "app_termination_state")
            MultiPurposeHolder(1, stateFile, reportConfig.stateSnapshot()).execute(context)
        } else null

        termination.stateFile = stateFileUri
        // The recording is moved into this incident's directory. It is registered as
        // VISUAL_USER_STEPS only when the move returns a path, and isConverted is recorded along
        // with it.
        if (screenRecordingFilePath != null && context != null) {
            val (path, isConverted) = CacheDirs.moveAttachment(
                context,
                id.toString(),
                termination.getCrashFile(context),
                screenRecordingFilePath
            )
            if (path != null) {
                termination.registry.add(Uri.parse(path), ReportType.VISUAL_USER_STEPS, isConverted)
            }
        }
        termination.reference = reference
        return termination
    }
}
