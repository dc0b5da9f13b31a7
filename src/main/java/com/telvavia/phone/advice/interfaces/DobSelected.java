/*
 * Callback that passes year, month, day, hour and minute as Strings, followed by an int timezone.
 */
package com.telvavia.phone.advice.interfaces;

public interface DobSelected
{
    void selectedDob(String year, String month, String day, String hour, String min, int timezone);
}
