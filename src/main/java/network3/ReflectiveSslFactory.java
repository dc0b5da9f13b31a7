/*
 * Engine factory that creates no engine itself. When its reflected fields are set, it writes the
 * peer host and port straight into an SSLEngine and sets a flag on an object read from the engine.
 * An IllegalAccessException is ignored, which can leave the engine unchanged or only partly
 * updated.
 */
package network3;

import java.lang.reflect.Field;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;

/**
 * An SslEngineFactory that reflectively sets the hostname on an engine
 */
public final class ReflectiveSslFactory implements SslEngineFactory {
    public Field flagField;
    public Field hostField;
    public Field paramsField;
    public Field portField;

    @Override
    public final SSLEngine createEngine(SSLContext context, String peerHost, int peerPort) {
        return null;
    }

    @Override
    public final void configureEngine(SSLEngine engine, Session session, String peerHost, int peerPort) {
        // Only flagField is checked, but all four fields are used below, so they must be set
        // together.
        if (flagField != null) {
            try {
                this.hostField.set(engine, peerHost);
                this.portField.set(engine, peerPort);
                this.flagField.set(this.paramsField.get(engine), Boolean.TRUE);
            } catch (IllegalAccessException ignored) {
            }
        }
    }
}
