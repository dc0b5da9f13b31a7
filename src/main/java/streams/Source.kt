package streams

import java.io.Closeable

/**
 * A readable stream of a transport, closed when the transport is done with it.
 */
interface Source : Closeable
