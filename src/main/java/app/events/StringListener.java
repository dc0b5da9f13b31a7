/*
 * Receives one string message; CompositeStringListener forwards each message to many listeners.
 */
package app.events;

public interface StringListener {
    void onMessage(String str);
}
