package app.files

import java.io.File

/**
 * A store's directory (named [name] under [parent]) that keeps one child directory per span: the
 * current span, which [createSpan] names (null when there is none), and the spans of earlier runs,
 * which [getOldSpans] lists. As a [FileQuery] it hands the two to the file selectors.
 */
abstract class BaseMonitoringSpan(parent: File, name: String) : ValidatedFile(parent, name), FileQuery {

    abstract fun createSpan(): ValidatedFile?

    abstract fun getOldSpans(): List<ValidatedFile>

    override fun currentDirectory(): File? = createSpan()

    override fun otherDirectories(): List<File> = getOldSpans()
}
