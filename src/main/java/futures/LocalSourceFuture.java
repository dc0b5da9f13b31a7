/*
 * Adds nothing to BaseSourceFuture; it only sits between that class and subclasses.
 */
package futures;

public abstract class LocalSourceFuture extends BaseSourceFuture {

}
