package com.telvavia.phone.advice.interfaces;

/**
 * A year picked in the date-of-birth year grid or list: its position and the year.
 */
public interface yearclicklisner {
    void yearClick(int position, int year);
}
