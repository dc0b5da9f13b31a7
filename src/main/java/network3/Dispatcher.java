package network3;

/**
 * The dispatcher that owns a connection session (ExtendedSession.sessionOwner). The session only
 * holds it, so this names no method.
 */
public interface Dispatcher {
}
