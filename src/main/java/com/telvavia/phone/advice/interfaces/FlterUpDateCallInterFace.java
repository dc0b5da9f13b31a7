/*
 * Callback that hands one FilterFieldsForAstroList object to the implementer.
 */
package com.telvavia.phone.advice.interfaces;

import com.telvavia.phone.advice.beans.FilterFieldsForAstroList;

public interface FlterUpDateCallInterFace {
    void updateFilterChange(FilterFieldsForAstroList astrologer);
}
