/*
 * Callback interface that receives a single string for each event.
 */
package app.threads;

public interface StringListener {
    void onEvent(String s);
}
