/*
 * Callback that delivers one int position to the implementer and returns nothing.
 */
package com.telvavia.phone.advice.interfaces;

public interface FilterSelectedInterface {
    void onFilterSelected(int position);
}
