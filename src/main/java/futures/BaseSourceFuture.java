/*
 * Adds nothing to SourceFuture, so instances still create their ChainedFuture during construction.
 */
package futures;

public abstract class BaseSourceFuture extends SourceFuture {
}
