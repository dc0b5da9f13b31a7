package app.data.migrations

/** The file handler a repro step's preview args may carry second. */
interface PreviewFileHandler
