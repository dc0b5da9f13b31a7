package network3;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

/**
 * Makes and prepares the SSL engine of a connection: createEngine may give one for the peer (null leaves it to the
 * context), configureEngine adjusts the engine for the session's host and port before the handshake.
 */
public interface SslEngineFactory {
    SSLEngine createEngine(SSLContext context, String peerHost, int peerPort);

    void configureEngine(SSLEngine engine, Session session, String peerHost, int peerPort);
}
