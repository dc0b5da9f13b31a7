package settings

import app.crash6.CrashMetadata

/**
 * Told of a report the server took: the crash metadata (its id, error and user attributes) read
 * from the server's answer.
 */
internal fun interface SettingsHandler {
    fun handle(metadata: CrashMetadata)
}
