package app.files

import java.io.File

/**
 * A root directory of the SDK's data stores (the data hub, the monitoring spans): one directory
 * per launch or session under it. As a [FileQuery] its current directory is the running one and
 * its other directories are those left from earlier runs, which the file steps trim and clean.
 * A subclass names the running directory and the old ones (as launch directories or as spans).
 */
abstract class BaseMonitoringSpan(parent: File, name: String) : ValidatedFile(parent, name), FileQuery {
    /** The running launch's directory, or null when there is none yet. */
    open fun getLaunchDirectory(): ValidatedFile? = null

    /** The directories of earlier launches. */
    open fun getOldDirectories(): List<ValidatedFile> = emptyList()

    /** The running session's directory, or null when there is none yet. */
    open fun createSpan(): ValidatedFile? = getLaunchDirectory()

    /** The directories of earlier sessions. */
    open fun getOldSpans(): List<ValidatedFile> = getOldDirectories()

    override fun currentDirectory(): File? = createSpan()

    override fun otherDirectories(): List<File> = getOldSpans()
}
