package app.codec;

/**
 * Converts a value in both directions; both methods take and return Object, so callers cast
 * results.
 */
public interface Codec {

    Object encode(Object object);

    Object decode(Object object);
}
