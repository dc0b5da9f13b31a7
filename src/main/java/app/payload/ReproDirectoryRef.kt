package app.payload

/**
 * Names the directory of a report's repro-step screenshots (by its directory name).
 */
data class ReproDirectoryRef(val directoryName: String)
