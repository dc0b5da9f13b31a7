/*
 * One no-argument callback whose handling is left to the implementer.
 */
package app.listeners4;

public interface PhoneEditListener {
    void onPhoneNoEditClick();
}
