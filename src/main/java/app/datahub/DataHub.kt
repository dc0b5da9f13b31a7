/*
 * Tracks the hub directory's launch subdirectories as spans under the "data-hub" key. createSpan
 * gives the current launch's directory, and getOldSpans lists the earlier ones.
 */
package app.datahub

import app.files.BaseMonitoringSpan
import app.files.ValidatedFile
import app.log.ErrorLogger
import app.sessionsync.DirNameFilter

class DataHub(
    val directoryName: String?,
    key: ValidatedFile
) : BaseMonitoringSpan(key, "data-hub") {

    /**
     * There is no current span while directoryName is null.
     */
    override fun createSpan(): ValidatedFile? =
        if (directoryName != null) LaunchDirectory(this, directoryName) else null

    @Suppress("UNCHECKED_CAST")
    override fun getOldSpans(): List<ValidatedFile> =
        ErrorLogger.report(
            12,
            runCatching {
                // listFiles returns null when the hub is not a directory or on an I/O error, and
                // that null becomes an empty list; any exception goes to ErrorLogger.report with
                // an empty-list fallback.
                listFiles(DirNameFilter(this, 2)
                )?.map { file ->
                    LaunchDirectory(this, file.name)
                } ?: emptyList()
            },
            emptyList<ValidatedFile>(),
            "Error while getting hub old directories.",
            null
        ) as List<ValidatedFile>
}
