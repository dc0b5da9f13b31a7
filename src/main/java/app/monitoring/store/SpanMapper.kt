package app.monitoring.store

import app.files.ValidatedFile
import files.FileSelector
import monitoring.AnalyticsFileProvider
import java.io.File

/** Picks a monitoring span's counters file (the one the monitoring log writer writes), when it exists. */
internal class SpanMapper : FileSelector {
    override fun invoke(span: ValidatedFile): File? =
        (AnalyticsFileProvider().invoke(span) as File).takeIf { it.exists() }
}
