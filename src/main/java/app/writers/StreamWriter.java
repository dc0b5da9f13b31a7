package app.writers;

/**
 * Marker subtype of BaseWriter that adds no methods of its own.
 */
public interface StreamWriter extends BaseWriter {
	}
