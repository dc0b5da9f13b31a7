/*
 * Click callback that passes a position, an int day and a String named fullDate.
 */
package com.telvavia.phone.advice.interfaces;

public interface DayClicklinser {

    void dayClick(int pos, int day, String fullDate);
}
