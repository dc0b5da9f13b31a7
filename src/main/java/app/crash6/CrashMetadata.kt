/*
 * Immutable record of one crash occurrence; only the id and error type are non-null.
 */
package app.crash6

internal data class CrashMetadata(
    val occurrenceId: String,
    val errorCode: String?,
    val errorType: String,
    val errorDescription: String?,
    val userAttributes: Map<String, String>?
)
