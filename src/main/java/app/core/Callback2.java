/*
 * A contract for a single callback that takes no arguments and returns nothing.
 */
package app.core;

public interface Callback2 {
    void call();
}
