package app.writers;

/**
 * Common supertype of the writers (ResponseWriter, StreamWriter); it declares no members.
 */
public interface BaseWriter {
}
