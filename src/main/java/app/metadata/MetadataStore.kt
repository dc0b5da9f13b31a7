package app.metadata

/**
 * Stores the crash metadata (keys and values) of a session.
 */
interface MetadataStore {
    fun write(sessionId: String, values: Map<String, String>)
}
