package app.codec;

/**
 * Converts a value in both directions; raw users take and return Object, so callers cast
 * results.
 */
public interface Codec<A, B> {

    B encode(A object);

    A decode(B object);
}
