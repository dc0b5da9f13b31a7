package tls

/**
 * Told when a TLS handshake ends: exc is null on success. onCompleted follows the socket's close.
 */
interface HandshakeListener {
    fun onHandshakeCompleted(exc: Exception?)

    fun onCompleted()
}
