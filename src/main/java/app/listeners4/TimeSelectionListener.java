/*
 * One callback with a type string, an hour, a minute and an AM/PM string.
 */
package app.listeners4;

public interface TimeSelectionListener {
    void selectedTime(String typeHr, int hr, int min, String amPm);
}
