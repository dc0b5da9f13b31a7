/*
 * Callback that delivers a chosen time as a string, its hour and minute as ints, and a type
 * string.
 */
package com.telvavia.phone.advice.interfaces;

public interface TimeSetLisner {
    void selectedTime(String timeStr, int hour, int minute, String type);
}
