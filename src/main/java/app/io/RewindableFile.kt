package app.io

/** The sink side of a source and sink pair that a CloseableChannel closes. */
interface RewindableFile<K, V>
