package app.hang.report

import android.content.Context
import android.net.Uri
import app.crash2.CrashLogSource
import app.crash2.CrashType
import app.crash2.PackageSetterTask
import app.crash6.Crash
import app.report.ReportState
import storage.CacheDirs
import metadata.CrashMetadata
import java.io.File
import registry.Registry

class HangReportEntry(
    val id: String,
    private val cleanupTask: PackageSetterTask
) : CrashLogSource {

    private val type = CrashType.FatalHang
    var reportUri: Uri? = null
    var reportPath: String? = null
    val crashSyncTaskHolder = Registry(1)
    var retryCount = 1
    var stackTrace: String? = null
    var reportSender: CrashMetadata? = null
    var status = "NA"
    var fileName: String? = null
    var deviceInfo: String? = null

    // A fatal hang's report: its message, the main thread's and other threads' details, the last
    // screen, the device state (dropped once written to stateUri) and its attached files
    var message: String? = null
    var mainThreadData: String? = null
    var threadsDetails: String? = null
    var lastActivity: String? = null
    var state: ReportState? = null
    var stateUri: Uri? = null
    val attachments = Crash.AttachmentsHolder()

    /** The incident's own folder, where its state file and copied attachments go. */
    fun getSavingDirectory(ctx: Context): File = getCrashFile(ctx)

    /**
     * The file location depends only on the type name and id, so two entries with the same id
     * share one report file.
     */
    override fun getCrashFile(ctx: Context): File {
        return CacheDirs.reportFile(ctx, type.name, id)
    }

    override fun getCleanupTask(): PackageSetterTask = cleanupTask

    override fun getType(): CrashType = type
}
