package app.database2

/** Deletes the rows of table matching whereClause from the diagnostics database (all without one). */
fun SdkEventsReporter.deleteRows(table: String, whereClause: String? = null): Int =
    delete(table, whereClause, null)
