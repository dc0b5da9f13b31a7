/*
 * Session for one connection attempt, adding the error it ended with and a data source.
 */
package network3;

import app.selector.DataEmitter;

public final class ConnectionAttempt extends ExtendedSession {
    public Exception error;
    public DataEmitter source;
}
