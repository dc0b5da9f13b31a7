/*
 * Click callback that passes a position, an int month and a String name.
 */
package com.telvavia.phone.advice.interfaces;

public interface MonthClickLisner {
    void monthClick(int position, int month, String name);

}
