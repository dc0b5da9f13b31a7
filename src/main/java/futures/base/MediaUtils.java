package futures.base;

/**
 * The abstract base of the futures' callback and value kinds (futures.AbstractCallbackFuture,
 * futures.AbstractValueFuture); it adds nothing of its own.
 */
public abstract class MediaUtils {
}
