package app.async;

/** A holder of the fixed key names a session request carries. */
public interface KeyProvider {
}
