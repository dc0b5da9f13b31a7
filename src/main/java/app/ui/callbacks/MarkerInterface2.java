/*
 * Declares an empty interface with no methods or constants.
 */
package app.ui.callbacks;

public interface MarkerInterface2 {
}
