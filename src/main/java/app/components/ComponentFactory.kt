package app.components

import app.crashes.CrashReportTask

/**
 * Builds one component from the container that resolves its dependencies.
 */
interface ComponentFactory<T> {
    fun create(container: CrashReportTask): T
}
