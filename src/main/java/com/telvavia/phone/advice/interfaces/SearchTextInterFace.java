/*
 * Callback that hands the listener a FilterFieldsForAstroList object to search the astro list by.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;

public interface SearchTextInterFace {
    void searchAstroName(FilterFieldsForAstroList filterDto);
}
