package app.components

import app.crashes.CrashReportTask

/**
 * Creates a component from the container that resolves its dependencies.
 */
interface ResultListener {
    fun create(container: CrashReportTask): Any?
}
