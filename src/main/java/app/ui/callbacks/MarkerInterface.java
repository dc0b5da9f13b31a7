/*
 * Declares an interface with no members; implementers gain no methods.
 */
package app.ui.callbacks;

public interface MarkerInterface {

}
