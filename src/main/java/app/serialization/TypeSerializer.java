package app.serialization;

/**
 * A serializer for one type.
 */
public interface TypeSerializer {
}
