package app.io

/** The source side of a source and sink pair that a CloseableChannel closes. */
interface StreamableChannel
