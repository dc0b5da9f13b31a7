/*
 * One callback passing a single string value to the implementer.
 */
package app.listeners4;

public interface EmailChangeListener {
    void updateEmailChange(String emailChange);
}
