/*
 * An empty interface: it declares no methods for implementers.
 */
package app.listeners4;

public interface LoginStateListener {
}
